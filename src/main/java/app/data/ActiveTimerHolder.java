package app.data;

import android.os.CountDownTimer;

/**
 * The running countdown of the UPI collect QR, so that a new QR, a reset or closing the sheet can
 * stop it before it writes to views that are gone.
 */
public final class ActiveTimerHolder {
    public static CountDownTimer timer;

    private ActiveTimerHolder() {
    }

    /** Stops the running countdown, if any, and forgets it. */
    public static void cancel() {
        CountDownTimer running = timer;
        if (running != null) {
            running.cancel();
        }
        timer = null;
    }

    public static void stop() {
        cancel();
    }
}
