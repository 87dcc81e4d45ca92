/*
 * Carries an integer level with notice text that starts empty rather than null.
 */
package app.model;

public final class NoticeInfo {
    public int level;
    public String notice = "";
}
