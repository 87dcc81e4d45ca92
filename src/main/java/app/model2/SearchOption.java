/*
 * Mutable holder whose two texts start empty and whose sortOrder starts null.
 */
package app.model2;

public final class SearchOption {
    public String displayText = "";
    public String secondaryText = "";
    public Integer sortOrder;
}
