/*
 * Builds threads that all share one fixed name and one daemon setting, so every thread an executor
 * gets from this factory looks the same.
 */
package app.concurrent;

import intrinsics.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.threadName;
        Intrinsics.checkNotNullParameter(str, "$name");
        Thread thread = new Thread(runnable, str);
        // Set before the thread is returned and started; daemon threads do not keep the JVM
        // running once all other threads have ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
