package app.network;

import okhttp3.Response;

/**
 * Stand-in for the networking library's error: the HTTP code (0 when no answer came), the body of
 * an unsuccessful answer, what went wrong, and the answer itself when there was one.
 */
public final class LoadError extends Exception {
    public final int errorCode;
    public final String errorBody;
    public final String errorDetail;
    public final Response response;

    public LoadError(int errorCode, String errorBody, String errorDetail, Response response, Throwable cause) {
        super(errorDetail, cause);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
        this.response = response;
    }
}
