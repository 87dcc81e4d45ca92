package style;

/** How the transaction chart draws its entries; the chart view branches on the ordinal. */
public enum ChartType {
    BAR,
    LINE,
    LINE_AREA,
    CURVED_LINE
}
