package gestures;

import android.view.ScaleGestureDetector;

import com.galvilix.chartView.view.AnimatedTransactionChartView;

import kotlin.ranges.RangesKt;

/** Pinch zoom of the transaction chart, kept between the view's minZoom and maxZoom. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final AnimatedTransactionChartView view;
    public final int kind;

    public ScaleListener(AnimatedTransactionChartView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoomFactor = RangesKt.coerceIn(view.zoomFactor * detector.getScaleFactor(), view.minZoom, view.maxZoom);
        view.clampScrollOffset();
        view.invalidate();
        return true;
    }
}
