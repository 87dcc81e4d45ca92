package app.report;

import app.menu.ScreenType;

import java.util.HashMap;

public interface ReportListener {
    /**
     * Delivers the chosen filter map together with its ScreenType.
     */
    void onResult(HashMap filters, ScreenType screenType);

    default void onFilterSubmitted(HashMap filters, ScreenType screenType) {
        onResult(filters, screenType);
    }
}
