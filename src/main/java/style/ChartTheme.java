package style;

/**
 * Colours and sizes of the transaction chart. Two themes are equal when all their values are, so
 * the chart view can find a theme in its list.
 */
public final class ChartTheme {
    public final ChartType type;
    public final int backgroundColor;
    public final int primaryColor;
    public final int secondaryColor;
    public final int barColor;
    public final int gridColor;
    public final int axisTextColor;
    public final int titleColor;
    public final float labelTextSize;
    public final float axisTextSize;
    public final int highlightColor;
    public final int tooltipBackgroundColor;
    public final int tooltipTextColor;
    public final int headerColor;
    public final int subtitleColor;
    public final float cornerRadius;
    public final float lineWidth;
    public final float pointRadius;
    public final float barWidthRatio;
    public final boolean showGrid;
    public final int gridSteps;
    public final long animationDuration;

    public ChartTheme(ChartType type, int backgroundColor, int primaryColor, int secondaryColor, int barColor, int gridColor, int axisTextColor, int titleColor, float labelTextSize, float axisTextSize, int highlightColor, int tooltipBackgroundColor, int tooltipTextColor, int headerColor, int subtitleColor, float cornerRadius, float lineWidth, float pointRadius, float barWidthRatio, boolean showGrid, int gridSteps, long animationDuration) {
        this.type = type;
        this.backgroundColor = backgroundColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.barColor = barColor;
        this.gridColor = gridColor;
        this.axisTextColor = axisTextColor;
        this.titleColor = titleColor;
        this.labelTextSize = labelTextSize;
        this.axisTextSize = axisTextSize;
        this.highlightColor = highlightColor;
        this.tooltipBackgroundColor = tooltipBackgroundColor;
        this.tooltipTextColor = tooltipTextColor;
        this.headerColor = headerColor;
        this.subtitleColor = subtitleColor;
        this.cornerRadius = cornerRadius;
        this.lineWidth = lineWidth;
        this.pointRadius = pointRadius;
        this.barWidthRatio = barWidthRatio;
        this.showGrid = showGrid;
        this.gridSteps = gridSteps;
        this.animationDuration = animationDuration;
    }

    /**
     * The type, colours 1 to 7 and the highlight and tooltip colours (values 10 to 12); bit i of
     * defaults set means value i takes its default (the label and axis text sizes, values 8 and 9,
     * and everything from value 13 on always do).
     */
    public ChartTheme(ChartType type, int backgroundColor, int primaryColor, int secondaryColor, int barColor, int gridColor, int axisTextColor, int titleColor, int highlightColor, int tooltipBackgroundColor, int tooltipTextColor, int defaults) {
        this((defaults & 1) != 0 ? ChartType.BAR : type,
                (defaults & 2) != 0 ? 0xFFFFFFFF : backgroundColor,
                (defaults & 4) != 0 ? 0xFF6C5CE7 : primaryColor,
                (defaults & 8) != 0 ? 0xFF00CEC9 : secondaryColor,
                (defaults & 16) != 0 ? 0xFFE6E6EE : barColor,
                (defaults & 32) != 0 ? 0x1F000000 : gridColor,
                (defaults & 64) != 0 ? 0xFF757575 : axisTextColor,
                (defaults & 128) != 0 ? 0xFF212121 : titleColor,
                30.0F,
                28.0F,
                (defaults & 1024) != 0 ? 0xFFFDCB6E : highlightColor,
                (defaults & 2048) != 0 ? 0xE6212121 : tooltipBackgroundColor,
                (defaults & 4096) != 0 ? 0xFFFFFFFF : tooltipTextColor,
                0xFF212121,
                0xFF757575,
                12.0F,
                3.0F,
                10.0F,
                0.6F,
                true,
                4,
                900L);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChartTheme)) {
            return false;
        }
        ChartTheme theme = (ChartTheme) other;
        return type == theme.type && backgroundColor == theme.backgroundColor && primaryColor == theme.primaryColor
                && secondaryColor == theme.secondaryColor && barColor == theme.barColor && gridColor == theme.gridColor
                && axisTextColor == theme.axisTextColor && titleColor == theme.titleColor
                && Float.compare(labelTextSize, theme.labelTextSize) == 0 && Float.compare(axisTextSize, theme.axisTextSize) == 0
                && highlightColor == theme.highlightColor && tooltipBackgroundColor == theme.tooltipBackgroundColor
                && tooltipTextColor == theme.tooltipTextColor && headerColor == theme.headerColor
                && subtitleColor == theme.subtitleColor && Float.compare(cornerRadius, theme.cornerRadius) == 0
                && Float.compare(lineWidth, theme.lineWidth) == 0 && Float.compare(pointRadius, theme.pointRadius) == 0
                && Float.compare(barWidthRatio, theme.barWidthRatio) == 0 && showGrid == theme.showGrid
                && gridSteps == theme.gridSteps && animationDuration == theme.animationDuration;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = result * 31 + backgroundColor;
        result = result * 31 + primaryColor;
        result = result * 31 + secondaryColor;
        result = result * 31 + barColor;
        result = result * 31 + gridColor;
        result = result * 31 + axisTextColor;
        result = result * 31 + titleColor;
        result = result * 31 + Float.floatToIntBits(labelTextSize);
        result = result * 31 + Float.floatToIntBits(axisTextSize);
        result = result * 31 + highlightColor;
        result = result * 31 + tooltipBackgroundColor;
        result = result * 31 + tooltipTextColor;
        result = result * 31 + headerColor;
        result = result * 31 + subtitleColor;
        result = result * 31 + Float.floatToIntBits(cornerRadius);
        result = result * 31 + Float.floatToIntBits(lineWidth);
        result = result * 31 + Float.floatToIntBits(pointRadius);
        result = result * 31 + Float.floatToIntBits(barWidthRatio);
        result = result * 31 + (showGrid ? 1 : 0);
        result = result * 31 + gridSteps;
        return result * 31 + Long.hashCode(animationDuration);
    }
}
