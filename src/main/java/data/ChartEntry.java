package data;

/**
 * One bar or point of the transaction chart: the label under it (the transaction date), the
 * amount and the service name shown in its tooltip.
 */
public final class ChartEntry {
    public final String title;
    public final float value;
    public final String subtitle;

    public ChartEntry(String title, float value, String subtitle) {
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
    }
}
