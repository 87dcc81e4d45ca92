/*
 * Carries an integer code with message text that starts empty rather than null.
 */
package app.model;

public final class MessageInfo {
    public int code;
    public String message = "";
}
