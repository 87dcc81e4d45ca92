package app.tasks;

/**
 * Told when a background request fails, so the screen can close its progress dialog.
 */
public interface ErrorListener {
    void onRequestFailed(Exception exception);
}
