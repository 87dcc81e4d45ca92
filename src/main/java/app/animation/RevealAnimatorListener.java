package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when an animation ends, e.g. the receipt reveal once the printing animation is
 * over.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Function0 onEnd;

    public RevealAnimatorListener(int kind, Function0 onEnd) {
        this.kind = kind;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.invoke();
    }
}
