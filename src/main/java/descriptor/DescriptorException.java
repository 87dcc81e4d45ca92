/*
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
package descriptor;

public final class DescriptorException extends RuntimeException {
    public DescriptorException(String message) {
        super(message);
    }

    public DescriptorException(String message, Throwable cause) {
        super(message, cause);
    }
}
