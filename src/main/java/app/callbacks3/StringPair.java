/*
 * Mutable holder that pairs a name string with a value string; both fields start null.
 */
package app.callbacks3;

public final class StringPair {

    public String value;
    public String name;
}
