package status;

import validation.Checks;

public final class StatusException extends Exception {
    public final int statusCode;

    /* Creates a {@code StatusException} with given code and message.
     * The message must not be empty.
     */
    public StatusException(int statusCode, String message) {
        super(message);
        // Runs after super() has taken the message, so an empty message throws and no instance is
        // produced.
        Checks.checkNotEmpty(message, "Provided message must not be empty.");
        this.statusCode = statusCode;
    }

    // Wraps another exception; the status code is always 13
    public StatusException(String message, Exception cause) {
        // The cause stays available through getCause().
        super(message, cause);
        Checks.checkNotEmpty(message, "Provided message must not be empty.");
        statusCode = 13;
    }
}
