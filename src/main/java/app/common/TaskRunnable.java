/*
 * Performs one deferred cancellation, completion, reset or close on the stored target, chosen by
 * kind. Any kind without a case does nothing.
 */
package app.common;

import com.galvilix.chartView.view.AnimatedTransactionChartView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Future;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.Job;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // cancel(true) also interrupts the task if it is already running.
            case 7:
                ((Future) target).cancel(true);
                return;
            case 8:
                ((ScheduledFuture) target).cancel(true);
                return;
            case 9:
                ((CallbackToFutureAdapter.Completer) target).set(null);
                return;
            case 10:
                AnimatedTransactionChartView animatedTransactionChartView = (AnimatedTransactionChartView) target;
                // -1 clears the selected entry, and invalidate() schedules a redraw so the chart
                // stops showing the selection.
                animatedTransactionChartView.selectedEntryIndex = -1;
                animatedTransactionChartView.invalidate();
                return;
            case 21:
                ((Job) target).cancel(null);
                return;
            case 24:
                // Any IOException from close() is swallowed, so this runnable never throws it.
                try {
                    ((ByteArrayInputStream) target).close();
                } catch (IOException ignored) {
                }
                return;
        }
    }
}
