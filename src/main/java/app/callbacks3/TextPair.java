/*
 * Holds a mutable key and value string pair, both starting null.
 */
package app.callbacks3;

public final class TextPair {
    public String key;
    public String value;
}
