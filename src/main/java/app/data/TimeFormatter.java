/*
 * Formats task log lines at FINE level and renders nanosecond durations as rounded, fixed-width
 * text in s, ms or µs.
 */
package app.data;

import java.util.Arrays;
import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;

public abstract class TimeFormatter {
    public static final void logWithTag(Task entry, TaskQueue level, String tag) {
        StringBuilder builder = new StringBuilder();
        builder.append(level.name);
        builder.append(" ");
        // The tag is left-justified to 22 columns; longer tags are not cut.
        builder.append(String.format("%-22s", Arrays.copyOf(new Object[]{tag}, 1)));
        builder.append(": ");
        builder.append(entry.name);
        TaskRunner.logger.fine(builder.toString());
    }

    public static final String formatDuration(long nanos) {
        // Adding or subtracting half a unit before truncating division rounds half away from zero.
        // For example, 999500 ns gives (999500+500000)/1000000 = 1 ms rather than 1000 µs.
        String str = nanos <= -999500000L ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500L ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500L ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000L ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s ";
        // %6s right-aligns the text, so "1 ms" becomes "  1 ms". The trailing space in " s " keeps
        // every unit three chars wide.
        String format = String.format("%6s", Arrays.copyOf(new Object[]{str}, 1));
        return format;
    }
}
