package app.ui;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

/**
 * A restartable delay: whoever restarts it cancels the running countdown, runs onStart at once and
 * starts a new countdown, after which onFinish runs. Restarting again before the end postpones
 * onFinish.
 */
public final class RepeatTimer {
    public static final long DELAY_MILLIS = 1000L;

    public final Function0 onStart;
    public final Function0 onFinish;
    public CountDownTimer timer;

    public RepeatTimer(Function0 onStart, Function0 onFinish) {
        this.onStart = onStart;
        this.onFinish = onFinish;
    }
}
