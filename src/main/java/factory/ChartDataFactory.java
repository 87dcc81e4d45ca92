package factory;

import java.util.ArrayList;

import data.ChartData;

public final class ChartDataFactory {
    private ChartDataFactory() {
    }

    /** No entries and no texts: the chart draws its empty state (or the loading skeleton). */
    public static ChartData emptyData() {
        return new ChartData(new ArrayList(), "", "", 20);
    }
}
