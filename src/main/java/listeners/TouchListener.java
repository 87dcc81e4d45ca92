package listeners;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.galvilix.chartView.view.AnimatedTransactionChartView;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Touches on the transaction chart: pinches go to its scale detector, a horizontal drag scrolls the
 * zoomed chart, and a tap either switches the theme (the arrows at the top corners) or selects the
 * bar or point under the finger and reports it to onEntryClicked.
 */
public final class TouchListener implements View.OnTouchListener {
    private static final float DRAG_SLOP = 12.0f;

    public final int kind;
    public final AnimatedTransactionChartView view;
    private float downX;
    private float lastX;

    public TouchListener(int kind, AnimatedTransactionChartView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                view.isDragging = false;
                view.dragOffset = 0.0f;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    view.isDragging = true;
                    return true;
                }
                float dx = lastX - event.getX();
                lastX = event.getX();
                if (!view.isDragging && Math.abs(event.getX() - downX) > DRAG_SLOP * view.density) {
                    view.isDragging = true;
                }
                if (view.isDragging) {
                    view.dragOffset += dx;
                    view.scrollOffset += dx;
                    view.clampScrollOffset();
                    view.invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!view.isDragging) {
                    onTap(event.getX(), event.getY());
                    v.performClick();
                }
                view.isDragging = false;
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on the drag from where it is.
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.isDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        int themeCount = view.themes.size();
        if (view.leftEdgeRect.contains(x, y) && themeCount > 0) {
            Pair theme = view.themes.get((view.selectedIndex - 1 + themeCount) % themeCount);
            view.applyTheme(view.getContext(), (style.ChartTheme) theme.getSecond(), true);
            return;
        }
        if (view.rightEdgeRect.contains(x, y) && themeCount > 0) {
            Pair theme = view.themes.get((view.selectedIndex + 1) % themeCount);
            view.applyTheme(view.getContext(), (style.ChartTheme) theme.getSecond(), true);
            return;
        }
        int index = -1;
        for (int i = 0; i < view.barRects.size(); i++) {
            RectF rect = (RectF) view.barRects.get(i);
            if (x >= rect.left && x <= rect.right) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            float best = view.minTouchSize;
            for (int i = 0; i < view.linePoints.size(); i++) {
                PointF point = (PointF) view.linePoints.get(i);
                float distance = Math.abs(point.x - x);
                if (distance <= best) {
                    best = distance;
                    index = i;
                }
            }
        }
        view.selectedEntryIndex = index == view.selectedEntryIndex ? -1 : index;
        Function2 callback = view.onEntryClicked;
        if (callback != null && view.selectedEntryIndex >= 0 && view.selectedEntryIndex < view.chartData.entries.size()) {
            callback.invoke(view.selectedEntryIndex, view.chartData.entries.get(view.selectedEntryIndex));
        }
        view.invalidate();
    }
}
