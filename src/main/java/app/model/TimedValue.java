/*
 * Pairs a string value with a boxed Long timestamp, which stays null until set.
 */
package app.model;

public final class TimedValue {
    public String value;
    public Long timestamp;
}
