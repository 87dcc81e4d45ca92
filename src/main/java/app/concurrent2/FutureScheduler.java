/*
 * Schedules a SessionCloseCallback and returns the ScheduledFuture that controls its pending run.
 */
package app.concurrent2;

import java.util.concurrent.ScheduledFuture;

import app.callbacks3.SessionCloseCallback;

public interface FutureScheduler {
    ScheduledFuture schedule(SessionCloseCallback callback);
}
