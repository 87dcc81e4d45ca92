/*
 * Pairs a title string with an integer count in public mutable fields.
 */
package app.model;

public final class ItemInfo {
    public String title;
    public int count;
}
