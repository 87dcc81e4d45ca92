package app.model2;

/**
 * Plain holder for an option shown in a list; sortOrder may stay null, the two texts start empty.
 */
public final class SortedOption {
    public String displayText = "";
    public String secondaryText = "";
    public Integer sortOrder;
}
