package themes;

import style.ChartTheme;
import style.ChartType;

public final class ChartThemes {
    private ChartThemes() {
    }

    /** The light theme: every colour and size at its default. */
    public static ChartTheme defaultTheme() {
        return new ChartTheme(ChartType.BAR, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7FFFFE);
    }
}
