/*
 * Enum singleton Executor that runs each command on the Android main thread.
 */
package app.concurrent2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // Always queues the command, even when called from the main thread.
        mainHandler.post(command);
    }
}
