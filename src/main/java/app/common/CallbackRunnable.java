/*
 * Defers releasing a Releasable until run() is called. Every kind calls release() on the stored
 * handle, but only kind 1 checks for null first, so kind 0 and all other kinds throw a
 * NullPointerException if they were built with a null handle.
 */
package app.common;

import camera.Releasable;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Releasable target;

    public CallbackRunnable(Releasable handle, int kind) {
        this.kind = kind;
        this.target = handle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Releasable handle = this.target;
        switch (kind) {
            case 0:
                handle.release();
                return;
            case 1:
                Releasable current = handle;
                if (current != null) {
                    current.release();
                    return;
                }
                return;
            default:
                handle.release();
                return;
        }
    }
}
