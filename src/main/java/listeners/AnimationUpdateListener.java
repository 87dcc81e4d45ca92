package listeners;

import android.animation.ValueAnimator;

import com.galvilix.chartView.view.AnimatedTransactionChartView;

/**
 * Update listener of the transaction chart's animators: kind 0 moves the loading skeleton's
 * shimmer, kind 1 grows the bars and lines towards their new values.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedTransactionChartView view;
    public final int kind;

    public AnimationUpdateListener(AnimatedTransactionChartView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = ((Float) animation.getAnimatedValue()).floatValue();
        if (kind == 0) {
            view.shimmerPhase = value;
        } else {
            view.animationProgress = value;
        }
        view.invalidate();
    }
}
