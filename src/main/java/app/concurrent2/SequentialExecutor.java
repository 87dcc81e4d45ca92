/*
 * Runs submitted commands one at a time by keeping them in a shared queue and handing a single
 * drain task to an underlying executor. The queue object also serves as the lock for state and
 * runCount. In states 3 and 4 a command is only appended and nothing is submitted. Otherwise the
 * command is wrapped, queued, and the drain task is submitted. A delegate failure is handled
 * afterwards by taking the wrapper back out where possible.
 */
package app.concurrent2;

import util.Checks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import tasks.QueuedTask;
import e0.SequentialRunnable;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public int state = 1;
    public long runCount = 0;
    public final SequentialRunnable drainTask = new SequentialRunnable(this);

    public SequentialExecutor(Executor executor) {
        Checks.checkNotNull(executor);
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable command) {
        boolean removed;
        Checks.checkNotNull(command);
        // Snapshot of runCount taken under the lock, compared after submission to see whether it
        // has changed meanwhile.
        long oldRunCount = -1;
        QueuedTask queuedTask = null;
        synchronized (this.queue) {
            int i = this.state;
            if (i == 4 || i == 3) {
                this.queue.add(command);
                return;
            }
            oldRunCount = this.runCount;
            queuedTask = new QueuedTask(command, 4);
            this.queue.add(queuedTask);
            // Set under the lock before submitting; only state 2 is promoted to 3 below.
            this.state = 2;
        }
        try {
            this.delegate.execute(this.drainTask);
        } catch (Error | RuntimeException e) {
            // A rejection is swallowed only when the task could not be taken back out of the queue.
            synchronized (this.queue) {
                int i2 = this.state;
                // Removal is attempted only in states 1 and 2; other states leave the wrapper
                // queued.
                if (i2 == 1 || i2 == 2) {
                    removed = this.queue.removeLastOccurrence(queuedTask);
                } else {
                    removed = false;
                }
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // Unlocked check first, then rechecked under the lock. State becomes 3 only when both
        // runCount and state are unchanged since this command was queued.
        if (this.state == 2) {
            synchronized (this.queue) {
                if (this.runCount == oldRunCount) {
                    int i3 = this.state;
                    if (i3 == 2) {
                        this.state = 3;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
