package app.common;

import android.os.CountDownTimer;

import app.ui.RepeatTimer;

/**
 * The countdown of a RepeatTimer: when it runs out, the owner's onFinish runs and the owner
 * forgets it.
 */
public final class RepeatCountDownTimer extends CountDownTimer {
    public final RepeatTimer owner;

    public RepeatCountDownTimer(RepeatTimer owner) {
        super(RepeatTimer.DELAY_MILLIS, RepeatTimer.DELAY_MILLIS);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        owner.timer = null;
        owner.onFinish.invoke();
    }
}
