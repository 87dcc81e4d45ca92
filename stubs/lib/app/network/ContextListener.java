package app.network;

/**
 * Stand-in for the networking library's string listener: receives the body of the answer, or the
 * error, on the main thread.
 */
public interface ContextListener {
    void onResponse(String response);

    void onError(LoadError error);
}
