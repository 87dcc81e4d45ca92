/*
 * Ties a future to a task scheduled through a FutureScheduler. The constructor schedules a
 * callback that holds this object. Cancellation, ordering and remaining delay are all forwarded to
 * the ScheduledFuture that the scheduler returned.
 */
package app.concurrent2;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.callbacks3.SessionCloseCallback;

import future.CancellationState;
import future.FutureBase;

public final class ScheduledTaskFuture extends FutureBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledTaskFuture(FutureScheduler scheduler) {
        // The callback gets this before delegate is assigned, so delegate is set only after
        // schedule returns.
        this.delegate = scheduler.schedule(new SessionCloseCallback(6, this));
    }

    @Override
    public final void onCancel() {
        boolean b;
        ScheduledFuture future = this.delegate;
        Object value = this.kind;
        // Interrupts only when kind holds a CancellationState asking for it; any other kind value
        // cancels without interrupting.
        if (value instanceof CancellationState && ((CancellationState) value).mayInterrupt) {
            b = true;
        } else {
            b = false;
        }
        future.cancel(b);
    }

    @Override
    public final int compareTo(Object other) {
        Delayed threshold = (Delayed) other;
        return this.delegate.compareTo((Delayed) threshold);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return this.delegate.getDelay(unit);
    }
}
