package data;

import java.util.List;

/**
 * What the transaction chart shows: its entries, the title above them, the footer below (the date
 * range) and the prefix of every value (the rupee sign unless given).
 */
public final class ChartData {
    public final List entries;
    public final String title;
    public final String subtitle;
    public final String footer;
    public final String valueFormat;

    public ChartData(List entries, String title, String subtitle, String footer, String valueFormat) {
        this.entries = entries;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.valueFormat = valueFormat;
    }

    /**
     * Entries, title and footer, with subtitle and value prefix left at their defaults; bit 2 and
     * bit 4 of defaults name those two (the other bits are not read).
     */
    public ChartData(List entries, String title, String footer, int defaults) {
        this(entries, title, "", footer, "\u20B9");
    }
}
