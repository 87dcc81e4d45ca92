/*
 * Checked exception that only carries a message, for this package's failures.
 */
package app.codec.galois;

public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }
}
