/*
 * Draws an animated transaction chart as bars, straight lines, curved lines or a filled line area.
 * Around the plot it draws a theme-name selector and title above, value grid labels at the left,
 * and a footer and totals line below, plus a tooltip over the selected entry. applyData turns
 * entries into fractions of a rounded-up maximum, sets animationProgress to 0 and starts a 0-to-1
 * animator. onDraw reads previousValues, targetValues and animationProgress on each frame to place
 * shapes, and rebuilds barRects or linePoints from that geometry. applyTheme restyles the shared
 * Paint objects and is first run by the constructor; touch and pinch input go to TouchListener and
 * ScaleListener, each given this view.
 */
package com.galvilix.chartView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.res.ResourcesCompat;

import com.galvilix.R;

import app.common.CommonUtils;
import app.common.TaskRunnable;

import data.ChartData;
import data.ChartEntry;

import factory.ChartDataFactory;

import gestures.ScaleListener;

import listeners.AnimationUpdateListener;
import listeners.TouchListener;

import style.ChartTheme;
import style.ChartType;

import themes.ChartThemes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimatedTransactionChartView extends View {
    public static final int initialIndex = 0;
    public static final int DEFAULT_FLAG = 0;

    public static final int INITIAL_SELECTED_INDEX = 0;

    /**
     * Each pair's first element is the label drawn in the header selector, read through
     * selectedIndex; applyTheme matches the second element by equality to update selectedIndex.
     */
    public final List<Pair<String, ChartTheme>> themes = CollectionsKt.listOf(
            new Pair<>("Light", ChartThemes.defaultTheme()),
            new Pair<>("Dark", new ChartTheme(ChartType.CURVED_LINE, Color.parseColor("#121212"), Color.parseColor("#00CEC9"), Color.parseColor("#0984E3"), Color.parseColor("#2A2A2A"), Color.parseColor("#33FFFFFF"), Color.parseColor("#B3FFFFFF"), Color.parseColor("#FFFFFFFF"), Color.parseColor("#FDCB6E"), Color.parseColor("#F2FFFFFF"), Color.parseColor("#121212"), 8381184)),
            new Pair<>("Ocean", new ChartTheme(ChartType.LINE_AREA, 0, Color.parseColor("#0093E9"), Color.parseColor("#80D0C7"), 0, 0, 0, 0, Color.parseColor("#FF6B6B"), 0, 0, 8387570)),
            new Pair<>("Sunset", new ChartTheme(ChartType.BAR, 0, Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371"), 0, 0, 0, 0, Color.parseColor("#6C5CE7"), 0, 0, 8387570)),
            new Pair<>("Forest", new ChartTheme(ChartType.LINE_AREA, 0, Color.parseColor("#11998E"), Color.parseColor("#38EF7D"), 0, 0, 0, 0, Color.parseColor("#F368E0"), 0, 0, 8387570)),
            new Pair<>("Purple Dusk", new ChartTheme(ChartType.CURVED_LINE, Color.parseColor("#17152B"), Color.parseColor("#8B7CFF"), Color.parseColor("#5B8CFF"), 0, Color.parseColor("#26FFFFFF"), Color.parseColor("#B8B5CC"), Color.parseColor("#F7F5FF"), Color.parseColor("#62E6D9"), Color.parseColor("#F5F3FF"), Color.parseColor("#17152B"), 8381200))
    );

    /**
     * Index into themes of the theme drawn in the header; it changes only when applyTheme finds
     * its theme in the list.
     */
    public int selectedIndex;

    /**
     * Header tap areas beside the selector arrows, each minTouchSize wide and topPadding tall,
     * rewritten on every draw that has entries and is not loading.
     */
    public final RectF leftEdgeRect = new RectF();
    public final RectF rightEdgeRect = new RectF();

    /**
     * 44 dp in pixels; it sets the width of the edge rectangles and places each arrow at the
     * middle of that width.
     */
    public final float minTouchSize;

    @NotNull
    public ChartData chartData;

    @NotNull
    public ChartTheme theme;

    /**
     * Per-entry fractions of maxValue that the current animation starts from; its length may
     * differ from targetValues, so readers fall back to 0 past its end.
     */
    @NotNull
    public float[] previousValues;

    /**
     * Per-entry fractions of maxValue that the animation ends at, one per entry in chartData; each
     * is entry value divided by maxValue, or 0 when maxValue is not positive.
     */
    @NotNull
    public float[] targetValues;

    /**
     * Multiplies each slot width, so 2 doubles the total plot width and lets scrollOffset grow;
     * getMaxHorizontalOffset derives the scroll limit from it.
     */
    public float zoomFactor;

    public final float minZoom;

    public final float maxZoom;

    public final ScaleGestureDetector scaleDetector;

    public float animationProgress;

    /**
     * Index of the highlighted entry, or -1 for none; it picks highlight colours, a larger point
     * and the tooltip, and applyData resets it to -1.
     */
    public int selectedEntryIndex;

    @Nullable
    public Function2 onEntryClicked;

    public final Handler mainHandler;

    @Nullable
    public TaskRunnable pendingTask;

    /**
     * Bar rectangles from the last bar draw, one per entry in entry order, including bars scrolled
     * out of view, so an entry index maps straight to its rectangle.
     */
    @NotNull
    public final ArrayList barRects;

    /**
     * Point positions from the last line draw, one per entry in entry order, in view pixels after
     * scrollOffset is subtracted.
     */
    @NotNull
    public final ArrayList linePoints;

    public final Paint gridPaint;
    public final Paint barPaint;
    public final Paint barGradientPaint;
    public final Paint axisTextPaint;

    @NotNull
    public final Paint labelPaint;

    public final Paint linePaint;
    public final Paint areaPaint;
    public final Paint pointFillPaint;
    public final Paint pointStrokePaint;
    public final Paint tooltipBackgroundPaint;
    public final Paint tooltipTextPaint;
    public final Paint skeletonPaint;

    @NotNull
    public final Paint emptyTextPaint;

    /**
     * Display density; every dp measure in the layout is multiplied by it, for example 16 dp
     * becomes 48 px at density 3.
     */
    public final float density;
    public final float leftPadding;
    public final float bottomPadding;
    public final float innerPadding;

    @NotNull
    public final Paint titlePaint;

    @NotNull
    public final Paint subtitlePaint;

    @NotNull
    public final Paint crosshairPaint;

    /**
     * Vertical layout bands: the selector row fills 0..topPadding, the title fills the next
     * titleHeight, and the plot begins after verticalGap, so its top sits at 80 dp.
     */
    public final float topPadding;
    public final float titleHeight;
    public final float verticalGap;

    public float maxValue;

    public boolean isLoading;

    @Nullable
    public ValueAnimator growAnimator;

    @Nullable
    public ValueAnimator flingAnimator;

    /**
     * Horizontal pixels subtracted from every bar and point x; clampScrollOffset keeps it between
     * 0 and getMaxHorizontalOffset.
     */
    public float scrollOffset;

    public float dragOffset;

    public boolean isDragging;

    /**
     * Shimmer alpha for skeleton bars is ALPHA_BASE plus ALPHA_RANGE times a 0..1 wave, so it runs
     * 80..170 before the 60..170 clamp.
     */
    private static final int ALPHA_BASE = 80;
    private static final int ALPHA_RANGE = 90;
    private static final int ALPHA_MIN = 60;
    private static final int ALPHA_MAX = 170;
    private static final int ALPHA_FACTOR = 2;

    /**
     * Phase of the skeleton shimmer; onDraw adds it to each bar's offset and takes the fractional
     * part, so only its value modulo 1 matters for positive phases.
     */
    public float shimmerPhase;

    /**
     * Fields are filled in before applyTheme runs because applyTheme writes into the Paint objects
     * and reads density; the view starts with empty data and progress 1, so nothing animates until
     * applyData.
     */
    public AnimatedTransactionChartView(Context context, AttributeSet set) {
        super(context, set, 0);
        chartData = ChartDataFactory.emptyData();
        theme = ChartThemes.defaultTheme();
        previousValues = new float[0];
        targetValues = new float[0];
        zoomFactor = 1.0F;
        minZoom = 1.0F;
        maxZoom = 3.0F;
        animationProgress = 1.0F;
        selectedEntryIndex = -1;
        mainHandler = new Handler(Looper.getMainLooper());
        barRects = new ArrayList<>();
        linePoints = new ArrayList<>();

        // Grid lines use a fixed 2 px stroke, not scaled by density, unlike the crosshair and
        // point strokes.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.0F);
        gridPaint = paint;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barGradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setTextAlign(Align.CENTER);
        labelPaint = paint1;

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        linePaint = paint2;

        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStyle(Paint.Style.FILL);
        areaPaint = paint3;

        pointFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint4.setStyle(Paint.Style.STROKE);
        pointStrokePaint = paint4;

        tooltipBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tooltipTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skeletonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint5.setTextAlign(Align.CENTER);
        emptyTextPaint = paint5;

        // Padding values below are taken from display metrics once, so they stay fixed for the
        // life of the view.
        density = getResources().getDisplayMetrics().density;
        leftPadding = 56 * density;
        bottomPadding = 60.0F * density;
        innerPadding = 16 * density;

        Paint paint6 = new Paint(Paint.ANTI_ALIAS_FLAG);
        float titleTextSize = 16.0F * density;
        paint6.setTextSize(titleTextSize);
        paint6.setTextAlign(Align.CENTER);
        paint6.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint = paint6;

        Paint paint7 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint7.setTextAlign(Align.CENTER);
        paint7.setTypeface(Typeface.DEFAULT_BOLD);
        paint7.setTextSize(titleTextSize);
        subtitlePaint = paint7;

        Paint paint8 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint8.setStyle(Paint.Style.STROKE);
        paint8.setStrokeWidth(2.0F * density);
        paint8.setStrokeCap(Paint.Cap.ROUND);
        paint8.setStrokeJoin(Paint.Join.ROUND);
        crosshairPaint = paint8;

        topPadding = 40.0F * density;
        titleHeight = 32.0F * density;
        verticalGap = 8.0F * density;
        minTouchSize = density * 44.0F;

        // false skips invalidate, since the view has not been drawn yet.
        applyTheme(context, ChartThemes.defaultTheme(), false);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 1));
        setOnTouchListener(new TouchListener(0, this));
    }

    /**
     * Replaces the top byte of an ARGB colour with alpha clamped to 0..255; for example 0xFF112233
     * with alpha 128 gives 0x80112233, and alpha 300 keeps 0xFF.
     */
    public static int withAlpha(int color, int alpha) {
        return color & 0xffffff | RangesKt.coerceIn(alpha, 0, 255) << 24;
    }

    public final void setOnEntryClicked(@Nullable Function2 receiver) {
        this.onEntryClicked = receiver;
    }

    @Nullable
    public final Function2 getOnEntryClicked() {
        return this.onEntryClicked;
    }

    /**
     * Installs new data and animates from what is on screen to the new shape. It stops fling and
     * grow animators, clears loading and selection, drops any pending task, rescales values
     * against a rounded maximum, and starts a fresh grow animator whose duration comes from the
     * current theme.
     */
    public static void applyData(AnimatedTransactionChartView view, ChartData chartData) {
        ValueAnimator valueAnimator = view.flingAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        view.flingAnimator = null;

        // Clearing isLoading switches onDraw from the skeleton to real data, and the old selection
        // is dropped because its index may not exist in the new entries.
        view.isLoading = false;
        view.selectedEntryIndex = -1;
        view.cancelPendingTask();

        // The largest entry value is found by a single scan; with no entries maxValue stays null
        // and becomes 0 below.
        List entries = chartData.entries;
        Float maxValue = null;
        Iterator iterator = entries.iterator();
        if (iterator.hasNext()) {
            float max = ((ChartEntry) iterator.next()).value;
            while (iterator.hasNext()) {
                max = Math.max(max, ((ChartEntry) iterator.next()).value);
            }
            maxValue = max;
        }
        float maxValue2 = maxValue == null ? 0.0F : maxValue;
        float calculateNiceMax;

        // Round the largest value up to 1, 2, 5 or 10 times a power of ten
        if (maxValue2 > 0.0F) {
            // For a largest value of 347: log10 is about 2.54, floor gives 2, magnitude is 100,
            // fraction is 3.47, so the nice maximum is 500; a largest value of exactly 100 stays
            // 100.
            float magnitude = (float) Math.pow(10.0D, (double) (int) Math.floor(Math.log10((double) maxValue2)));
            float fraction = maxValue2 / magnitude;
            if (fraction <= 1.0F) {
                calculateNiceMax = magnitude;
            } else if (fraction <= 2.0F) {
                calculateNiceMax = 2.0F * magnitude;
            } else if (fraction <= 5.0F) {
                calculateNiceMax = 5.0F * magnitude;
            } else {
                calculateNiceMax = 10.0F * magnitude;
            }
        } else {
            calculateNiceMax = 0.0F;
        }
        float actualCalculatedMax = calculateNiceMax;

        final int dataSize = entries.size();
        final float[] newTargets = new float[dataSize];

        for (int index = 0; index < dataSize; index++) {
            ChartEntry chartEntry = (ChartEntry) entries.get(index);
            // Each target is the entry's fraction of the nice maximum, for example 347 / 500 =
            // 0.694; a non-positive maximum makes every target 0 to avoid dividing by zero.
            newTargets[index] = actualCalculatedMax <= 0.0F ? 0.0F : chartEntry.value / actualCalculatedMax;
        }

        float[] newPrevious;

        // Continuing from the on-screen state only makes sense when the entry count is unchanged;
        // otherwise every bar grows from zero.
        if (view.targetValues.length == dataSize) {
            final int length = dataSize;
            float[] localArray = new float[length];

            // Start from the values currently shown on screen
            for (int pos = 0; pos < length; pos++) {
                // Indexes past either array read as 0, so the blend below always has both inputs.
                float previous = pos < view.previousValues.length ? view.previousValues[pos] : 0.0F;
                float target = pos < view.targetValues.length ? view.targetValues[pos] : 0.0F;
                localArray[pos] = CommonUtils.scaleOffset(target, previous, view.animationProgress, previous);
            }

            newPrevious = localArray;
        } else {
            // With a different entry count the start values are all zero, so every bar or point
            // rises from the baseline.
            final int length = dataSize;
            float[] arr = new float[length];
            for (int index = 0; index < length; index++) {
                arr[index] = 0.0F;
            }
            newPrevious = arr;
        }

        final float updatedMax = actualCalculatedMax;
        view.previousValues = newPrevious;
        view.targetValues = newTargets;
        view.maxValue = updatedMax;
        view.chartData = chartData;

        // The old grow animator is cancelled before progress is reset, so it cannot push
        // animationProgress back up while the new one runs.
        ValueAnimator valueAnimator2 = view.growAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }

        // Progress 0 makes the first frame show previousValues, so each new data set animates from
        // its start state rather than jumping.
        view.animationProgress = 0.0F;
        ValueAnimator localAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);

        // The animation length follows the theme of the moment; themes applied later do not change
        // a running animator.
        localAnimator.setDuration(view.theme.animationDuration);
        localAnimator.setInterpolator(new DecelerateInterpolator(1.4F));

        // The listener is handed this view and receives each animator frame; onDraw takes its
        // progress from animationProgress.
        localAnimator.addUpdateListener(new AnimationUpdateListener(view, 1));
        localAnimator.start();

        view.growAnimator = localAnimator;
    }

    /**
     * Values of a million or more show one decimal and M, for example 1500000 becomes 1.5M; from
     * 1000 they use K, for example 2500 becomes 2.5K; smaller values use a format built from
     * chartData.valueFormat and "%.0f".
     */
    public final String formatValue(float value) {
        return value >= 1E06F ? String.format("%.1fM", value / 1E06F) : (value >= 1000.0F ? String.format("%.1fK", value / 1000.0F) : String.format(CommonUtils.concat2(this.chartData.valueFormat, "%.0f"), value));
    }

    /**
     * The horizontal scroll limit: total plot width is visibleWidth times zoomFactor, so the limit
     * is visibleWidth times (zoomFactor minus 1). For example, 800 px at zoom 2 gives 800, while
     * zoom 1 or no entries give 0.
     */
    private final float getMaxHorizontalOffset() {
        int itemCount = this.chartData.entries.size();
        if (itemCount <= 0) {
            return 0.0F;
        } else {
            float visibleWidth = (float)this.getWidth() - this.leftPadding - this.innerPadding;
            // Dividing by itemCount and multiplying back cancels, so slotWidth here is the whole
            // zoomed plot width, not the width of one slot.
            float slotWidth = visibleWidth / (float)itemCount * this.zoomFactor * (float)itemCount;
            return Math.max((float)0, slotWidth - visibleWidth);
        }
    }

    /**
     * Pulls scrollOffset back into 0..getMaxHorizontalOffset, for example after zooming out
     * shrinks the scrollable width.
     */
    public final void clampScrollOffset() {
        this.scrollOffset = RangesKt.coerceIn(this.scrollOffset, 0.0F, this.getMaxHorizontalOffset());
    }

    /**
     * Removes the pending task from the main-thread queue if one is set, then clears the field so
     * a second call does nothing.
     */
    public final void cancelPendingTask() {
        TaskRunnable it = this.pendingTask;
        if (it != null) {
            this.mainHandler.removeCallbacks(it);
        }

        this.pendingTask = null;
    }

    /**
     * Stores the theme, finds its index in themes, sets the background and recolours and resizes
     * the shared paints. When recalculate is true it requests a redraw; otherwise the next regular
     * draw picks up the changes.
     */
    public final void applyTheme(@NotNull Context context, @NotNull ChartTheme newTheme, boolean recalculate) {
        final float labelTextSize = newTheme.labelTextSize;
        final float axisTextSize = newTheme.axisTextSize;
        final int primaryColor = newTheme.axisTextColor;

        this.theme = newTheme;

        // Linear search by equality; index ends at -1 when no listed theme matches, and the check
        // below then leaves selectedIndex unchanged.
        Iterator<Pair<String, ChartTheme>> iterator = this.themes.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(iterator.next().getSecond(), newTheme)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            this.selectedIndex = index;
        }

        // Background colour is set on the View itself, so onDraw never paints a background.
        this.setBackgroundColor(newTheme.backgroundColor);
        this.axisTextPaint.setColor(primaryColor);

        this.axisTextPaint.setTextSize(axisTextSize);
        this.axisTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        this.titlePaint.setColor(newTheme.headerColor);
        this.titlePaint.setTextAlign(Align.CENTER);
        this.titlePaint.setTextSize(this.density * 16.0F);
        this.titlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        this.subtitlePaint.setColor(newTheme.subtitleColor);
        this.subtitlePaint.setTextAlign(Align.CENTER);
        this.subtitlePaint.setTextSize(this.density * 16.0F);
        this.subtitlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        this.labelPaint.setColor(newTheme.titleColor);
        this.labelPaint.setTextSize(labelTextSize);
        this.labelPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));

        this.gridPaint.setColor(newTheme.gridColor);
        this.barPaint.setColor(newTheme.barColor);
        this.tooltipBackgroundPaint.setColor(newTheme.tooltipBackgroundColor);
        this.tooltipTextPaint.setColor(newTheme.tooltipTextColor);
        this.tooltipTextPaint.setTextSize(labelTextSize);
        this.tooltipTextPaint.setTypeface(ResourcesCompat.getFont(context, R.font.semi_bold));
        this.pointStrokePaint.setColor(newTheme.secondaryColor);
        this.pointStrokePaint.setStrokeWidth(this.density * 4.0F);
        this.emptyTextPaint.setColor(primaryColor);
        this.emptyTextPaint.setTextSize(axisTextSize);

        // Theme lineWidth is taken in dp and scaled by density, for example 2 at density 3 gives a
        // 6 px stroke.
        this.linePaint.setStrokeWidth(newTheme.lineWidth * this.density);

        if (recalculate) {
            this.invalidate();
        }
    }

    /**
     * Stops both animators and any pending task so none of them keeps running after detach;
     * progress is forced to 1 so a later draw shows final values, not a half-grown state.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ValueAnimator valueAnimator = this.growAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animationProgress = 1.0F;

        valueAnimator = this.flingAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        this.cancelPendingTask();
    }

    /**
     * Draws one of three states: a shimmering skeleton while loading, a message when there are no
     * entries, or the full chart with header, grid, series, footer, totals and tooltip. Nothing is
     * drawn before the view has a positive width and height.
     */
    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        float width = (float)this.getWidth();
        float height = (float)this.getHeight();
        if (!(width <= 0.0F) && !(height <= 0.0F)) {
            // Plot box: left after the value-label gutter, right innerPadding from the edge, top
            // below the selector and title bands, bottom bottomPadding above the view bottom.
            float left = this.leftPadding;
            float top = this.topPadding + this.titleHeight + this.verticalGap;
            float rightPadding = width - this.innerPadding;
            float bottom = height - this.bottomPadding;

            int index;
            if (this.isLoading) {
                // Skeleton loading state rendering
                final int numBars = 6;
                // Six fixed-height placeholder bars are spread evenly over the plot, each 55% of
                // its slot width.
                float slotWidth = (rightPadding - left) / (float)numBars;
                float barWidth = slotWidth * 0.55F;
                float[] heights = new float[]{0.5F, 0.8F, 0.35F, 0.65F, 0.9F, 0.45F};

                for (int index2 = 0; index2 < numBars; index2++) {
                    float barHeight = (bottom - top) * heights[index2];
                    float centerX = left + slotWidth * ((float) index2 + 0.5F);
                    RectF rect = new RectF(
                            centerX - barWidth / 2.0F,
                            bottom - barHeight,
                            centerX + barWidth / 2.0F,
                            bottom);

                    // Compute shimmer alpha effect based on phase
                    int alpha = RangesKt.coerceIn(
                            (int) (ALPHA_BASE + ALPHA_RANGE * (1.0F - Math.abs(((float) index2 * 0.15F + shimmerPhase) % 1.0F - 0.5F) * (float) ALPHA_FACTOR)),
                            ALPHA_MIN, ALPHA_MAX
                    );

                    // The wave peaks where offset plus phase has a fractional part of 0.5: bar 2
                    // at phase 0.2 gives 0.5, so alpha is 80 + 90 = 170; a fractional part of 0
                    // gives 80.
                    this.skeletonPaint.setColor(withAlpha(this.theme.barColor, alpha));
                    canvas.drawRoundRect(rect, this.theme.cornerRadius, this.theme.cornerRadius, this.skeletonPaint);
                }
            } else if (this.chartData.entries.isEmpty()) {
                float centerX = width / 2.0F;
                float centerY = height / 2.0F;
                canvas.drawText("No transactions in this range", centerX, centerY, this.emptyTextPaint);
            } else {
                // themes is a fixed non-empty list, so the selector row is drawn whenever there
                // are entries.
                if (!this.themes.isEmpty()) {
                    float edgePadding = this.density * 6.0F; // arrow size
                    float availablePlotLeft = left;
                    float availablePlotRight = rightPadding;

                    float selectorCenterY = this.topPadding / 2.0F;
                    float texCenterX = (availablePlotLeft + availablePlotRight) / 2.0F;

                    // The label is centred vertically in the topPadding strip: shifting the
                    // baseline by half of ascent plus descent puts the middle of the text on
                    // selectorCenterY.
                    String text = this.themes.get(this.selectedIndex).getFirst();
                    this.subtitlePaint.setColor(this.theme.axisTextColor);
                    float textAscent = this.subtitlePaint.ascent();
                    float textDescent = this.subtitlePaint.descent();
                    canvas.drawText(text, texCenterX, selectorCenterY - (textAscent + textDescent) / 2.0F, this.subtitlePaint);

                    this.crosshairPaint.setColor(this.theme.axisTextColor);

                    // Arrows sit at the middle of a 44 dp touch width and span 6 dp to each side;
                    // at density 3 the left arrow centre is left + 66 px and its tips reach 18 px
                    // up and down.
                    float touchPadding = minTouchSize;
                    float visualPadding = edgePadding;

                    float leftTapCenterX = availablePlotLeft + touchPadding / 2.0F;

                    float leftLineStartX = leftTapCenterX - visualPadding / 2.0F;
                    // Two strokes from the upper right to a point and back to the lower right form
                    // a left-pointing chevron.
                    canvas.drawLine(leftTapCenterX + visualPadding / 2.0F, selectorCenterY - visualPadding, leftLineStartX, selectorCenterY, this.crosshairPaint);
                    canvas.drawLine(leftLineStartX, selectorCenterY, leftTapCenterX + visualPadding / 2.0F, selectorCenterY + visualPadding, this.crosshairPaint);

                    float rightTapCenterX = availablePlotRight - touchPadding / 2.0F;

                    float rightLineStartX = rightTapCenterX - visualPadding / 2.0F;
                    float rightLineEndX = rightTapCenterX + visualPadding / 2.0F;
                    // Mirrored strokes form a right-pointing chevron at the right edge of the
                    // plot.
                    canvas.drawLine(rightLineStartX, selectorCenterY - visualPadding, rightLineEndX, selectorCenterY, this.crosshairPaint);
                    canvas.drawLine(rightLineEndX, selectorCenterY, rightLineStartX, selectorCenterY + visualPadding, this.crosshairPaint);

                    // The tap rectangles are stored after drawing, so they always match the arrows
                    // last drawn.
                    this.leftEdgeRect.set(left, 0.0F, left + touchPadding, this.topPadding);
                    this.rightEdgeRect.set(rightPadding - touchPadding, 0.0F, rightPadding, this.topPadding);
                }

                // A blank title hides the title line; otherwise " Statistics" is appended and the
                // baseline sits 70% down the title band.
                String trimmedTitle = StringsKt.isBlank(this.chartData.title) ? null : this.chartData.title;
                if (trimmedTitle != null) {
                    this.titlePaint.setColor(this.theme.titleColor);
                    canvas.drawText(trimmedTitle + " Statistics", (left + rightPadding) / 2.0F, this.topPadding + this.titleHeight * 0.7F, this.titlePaint);
                }

                // With gridSteps of 4 the loop draws 5 lines, from the plot top at i = 0 to the
                // bottom at i = 4, with labels maxValue, 0.75, 0.5, 0.25 and 0 times maxValue.
                if (this.theme.showGrid && this.theme.gridSteps >= 0) {
                    int gridStep = 0;
                    while (true) {
                        float yPos = top + (bottom - top) * (float) gridStep / (float) this.theme.gridSteps;
                        canvas.drawLine(left, yPos, rightPadding, yPos, this.gridPaint);
                        if (this.maxValue > 0.0F) {
                            float labelValue = this.maxValue * (float) (this.theme.gridSteps - gridStep) / (float) this.theme.gridSteps;
                            // Labels are drawn 4 dp from the view edge and shifted down a third of
                            // the text size to sit roughly centred on the line.
                            canvas.drawText(this.formatValue(labelValue), this.density * 4.0F, yPos + this.axisTextPaint.getTextSize() / (float) 3, this.axisTextPaint);
                        }
                        if (gridStep == this.theme.gridSteps) {
                            break;
                        }
                        gridStep++;
                    }
                }

                // Chart drawing
                ChartType chartType = this.theme.type;
                int entryCount;
                // Ordinal 0 builds and draws barRects, ordinals 1 to 3 build and draw linePoints,
                // and any other ordinal throws.
                switch (chartType.ordinal()) {
                    case 0:
                        this.barRects.clear();
                        entryCount = this.chartData.entries.size();
                        if (entryCount != 0) {
                            // Slot width is the plot width shared by all entries and then widened
                            // by zoomFactor, so at zoom above 1 some bars fall outside the plot
                            // and scrollOffset chooses which are shown.
                            float slotWidth = (rightPadding - left) / (float)entryCount * this.zoomFactor;
                            float barWidth = slotWidth * this.theme.barWidthRatio;
                            float plotHeight = bottom - top;

                            for (index = 0; index < entryCount; index++) {
                                float previous = index < this.previousValues.length ? this.previousValues[index] : 0.0F;
                                float target = index < this.targetValues.length ? this.targetValues[index] : 0.0F;
                                // The displayed fraction comes from CommonUtils.scaleOffset with
                                // the previous and target fractions and animationProgress, and it
                                // is scaled by plot height.
                                float targetValue = CommonUtils.scaleOffset(target, previous, this.animationProgress, previous);
                                float centerX = left + slotWidth * ((float) index + 0.5F) - this.scrollOffset;
                                RectF rect = new RectF(
                                        centerX - barWidth / 2.0F,
                                        bottom - targetValue * plotHeight,
                                        centerX + barWidth / 2.0F,
                                        bottom
                                );
                                // The rectangle is stored before the visibility test, so barRects
                                // stays aligned with entry indexes even for hidden bars.
                                this.barRects.add(rect);

                                if (!(rect.right < left) && !(rect.left > rightPadding)) {
                                    // A full-height track in the theme bar colour is drawn behind
                                    // each visible bar.
                                    canvas.drawRoundRect(new RectF(rect.left, top, rect.right, bottom), this.theme.cornerRadius, this.theme.cornerRadius, this.barPaint);
                                    // The selected bar is filled with a flat highlight colour;
                                    // others get a vertical gradient from primaryColor at the bar
                                    // top to secondaryColor at its bottom.
                                    boolean isSelected = index == this.selectedEntryIndex;
                                    this.barGradientPaint.setShader(new LinearGradient(
                                            0.0F, rect.top, 0.0F, rect.bottom,
                                            isSelected ? this.theme.highlightColor : this.theme.primaryColor,
                                            isSelected ? this.theme.highlightColor : this.theme.secondaryColor,
                                            Shader.TileMode.CLAMP
                                    ));
                                    // Bars under half a pixel tall are skipped, so a zero value
                                    // shows only the track.
                                    if (rect.height() > 0.5F) {
                                        canvas.drawRoundRect(rect, this.theme.cornerRadius, this.theme.cornerRadius, this.barGradientPaint);
                                    }
                                }
                            }
                            // The shader is cleared after the loop so no gradient stays on the
                            // shared paint for later draws.
                            this.barGradientPaint.setShader(null);
                        }
                        break;

                    case 1:
                    case 2:
                    case 3:
                        this.linePoints.clear();
                        entryCount = this.chartData.entries.size();
                        if (entryCount != 0) {
                            // Points use the same slot layout as bars, one at the centre of each
                            // slot, so switching chart types keeps x positions.
                            float slotWidth = (rightPadding - left) / (float)entryCount * this.zoomFactor;
                            float plotHeight = bottom - top;

                            for (int index3 = 0; index3 < entryCount; index3++) {
                                float previous = index3 < this.previousValues.length ? this.previousValues[index3] : 0.0F;
                                float target = index3 < this.targetValues.length ? this.targetValues[index3] : 0.0F;
                                float targetValue = CommonUtils.scaleOffset(target, previous, this.animationProgress, previous);
                                float centerX = left + slotWidth * ((float) index3 + 0.5F) - this.scrollOffset;
                                this.linePoints.add(new PointF(centerX, bottom - targetValue * plotHeight));
                            }

                            // CURVED_LINE needs at least three points for curves; with fewer, or
                            // for the other line types, straight segments join the points.
                            boolean isCurved = this.theme.type == ChartType.CURVED_LINE;
                            Path path = new Path();
                            if (!this.linePoints.isEmpty()) {
                                path.moveTo(((PointF) this.linePoints.get(0)).x, ((PointF) this.linePoints.get(0)).y);
                                if (isCurved && this.linePoints.size() >= 3) {
                                    // Catmull-Rom style cubic segments through the points
                                    int lastIndex = this.linePoints.size() - 1;
                                    for (int pointIndex = 0; pointIndex < lastIndex; pointIndex++) {
                                        PointF p0 = (PointF) this.linePoints.get(Math.max(0, pointIndex - 1));
                                        PointF p1 = (PointF) this.linePoints.get(pointIndex);
                                        PointF p2 = (PointF) this.linePoints.get(pointIndex + 1);
                                        PointF p3 = (PointF) this.linePoints.get(Math.min(this.linePoints.size() - 1, pointIndex + 2));

                                        // Control points step along the neighbours' direction by a
                                        // sixth of the gap; at the ends the neighbour index is
                                        // clamped, so p0 equals p1 on the first segment and p3
                                        // equals p2 on the last.
                                        float controlX1 = p1.x + (p2.x - p0.x) / 6.0F;
                                        float controlY1 = p1.y + (p2.y - p0.y) / 6.0F;
                                        float controlX2 = p2.x - (p3.x - p1.x) / 6.0F;
                                        float controlY2 = p2.y - (p3.y - p1.y) / 6.0F;
                                        path.cubicTo(controlX1, controlY1, controlX2, controlY2, p2.x, p2.y);
                                    }
                                } else {
                                    for (int pointIndex = 1; pointIndex < this.linePoints.size(); pointIndex++) {
                                        path.lineTo(((PointF) this.linePoints.get(pointIndex)).x, ((PointF) this.linePoints.get(pointIndex)).y);
                                    }
                                }
                            }

                            Path animatedPath = path;
                            // Below progress 0.999 only the first part of the path is kept: at
                            // progress 0.5 with a length of 800 px the segment runs from 0 to 400
                            // px, so the line draws itself left to right.
                            if (!(this.animationProgress >= 0.999F)) {
                                PathMeasure measure = new PathMeasure(path, false);
                                Path segmentPath = new Path();
                                float pathLength = measure.getLength();
                                measure.getSegment(0.0F, RangesKt.coerceIn(this.animationProgress, 0.0F, 1.0F) * pathLength, segmentPath, true);
                                animatedPath = segmentPath;
                            }

                            // The area shape starts from the drawn line, drops from the last point
                            // to the plot bottom, runs back to the first point's x and closes; its
                            // fill fades from alpha 140 at the plot top to 10 at the bottom.
                            if (this.theme.type == ChartType.LINE_AREA) {
                                Path areaPath = new Path(animatedPath);
                                PointF lastPoint = (PointF) (this.linePoints.isEmpty() ? null : this.linePoints.get(this.linePoints.size() - 1));
                                if (lastPoint != null) {
                                    areaPath.lineTo(lastPoint.x, bottom);
                                    PointF firstPoint = (PointF) CollectionsKt.firstOrNull(this.linePoints);
                                    areaPath.lineTo(firstPoint != null ? firstPoint.x : left, bottom);
                                    areaPath.close();
                                }

                                this.areaPaint.setShader(new LinearGradient(
                                        0.0F, top, 0.0F, bottom,
                                        withAlpha(this.theme.secondaryColor, 140),
                                        withAlpha(this.theme.secondaryColor, 10),
                                        Shader.TileMode.CLAMP));
                                canvas.drawPath(areaPath, this.areaPaint);
                                this.areaPaint.setShader(null);
                            }

                            // The line gradient runs horizontally over the plot width, from
                            // primaryColor at the left to secondaryColor at the right.
                            this.linePaint.setShader(new LinearGradient(
                                    left, 0.0F, rightPadding, 0.0F,
                                    this.theme.primaryColor,
                                    this.theme.secondaryColor,
                                    Shader.TileMode.CLAMP));
                            canvas.drawPath(animatedPath, this.linePaint);
                            this.linePaint.setShader(null);

                            // A point shows once the line has reached it: with 4 entries at
                            // progress 0.5, (index + 1) / 4 passes for indexes 0 and 1 only; the
                            // 0.001 slack lets the last point show at progress 1.
                            for (int pointIndex = 0; pointIndex < this.linePoints.size(); pointIndex++) {
                                PointF point = (PointF) this.linePoints.get(pointIndex);
                                if (!(point.x < left) && !(point.x > rightPadding)
                                        && (pointIndex + 1.0F) / entryCount <= this.animationProgress + 0.001F) {
                                    boolean isSelected = pointIndex == this.selectedEntryIndex;
                                    this.pointFillPaint.setColor(isSelected ? this.theme.highlightColor : this.theme.secondaryColor);
                                    // The selected point is 1.5 times larger and both radii are in
                                    // dp, for example 4 at density 3 gives 12 px, or 18 px when
                                    // selected.
                                    float pointRadius = isSelected ? this.theme.pointRadius * 1.5F : this.theme.pointRadius;
                                    pointRadius *= this.density;
                                    canvas.drawCircle(point.x, point.y, pointRadius, this.pointFillPaint);
                                    canvas.drawCircle(point.x, point.y, pointRadius, this.pointStrokePaint);
                                }
                            }
                        }
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // A non-blank footer is centred under the plot at 65% of the bottom band; the
                // paint's alignment is restored because grid labels share this paint.
                String footer = this.chartData.footer;
                if (!StringsKt.isBlank(footer)) {
                    Align originalAlign = this.axisTextPaint.getTextAlign();
                    this.axisTextPaint.setTextAlign(Align.CENTER);
                    canvas.drawText(footer, (rightPadding - left) / 2.0F + left, bottom + this.bottomPadding * 0.65F, this.axisTextPaint);
                    this.axisTextPaint.setTextAlign(originalAlign);
                }

                List entries = this.chartData.entries;
                if (!entries.isEmpty()) {
                    double totalSum = 0.0;
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        totalSum += (double) ((ChartEntry) iterator.next()).value;
                    }
                    int recordCount = entries.size();
                    // The total is summed in double and shown with the same formatting as values,
                    // prefixed with valueFormat and followed by the entry count.
                    String summaryText = this.chartData.valueFormat + this.formatValue((float) totalSum) + " • " + recordCount + " Records";

                    Align originalAlign = this.axisTextPaint.getTextAlign();
                    float originalTextSize = this.axisTextPaint.getTextSize();
                    this.axisTextPaint.setTextAlign(Align.CENTER);
                    // The summary uses 85% of the axis text size and sits at 90% of the bottom
                    // band; size and alignment are put back afterwards for the next draw.
                    this.axisTextPaint.setTextSize(originalTextSize * 0.85F);
                    canvas.drawText(summaryText, (left + rightPadding) / 2.0F, bottom + this.bottomPadding * 0.9F, this.axisTextPaint);
                    this.axisTextPaint.setTextSize(originalTextSize);
                    this.axisTextPaint.setTextAlign(originalAlign);
                }

                // Tooltip for the selected entry
                index = this.selectedEntryIndex;
                // The tooltip only shows for an index inside the current entries; -1 or a stale
                // index skips it.
                if (index >= 0 && index < this.chartData.entries.size()) {

                    ChartEntry entry = (ChartEntry) this.chartData.entries.get(index);

                    PointF anchor = null;

                    // ------------------------------------------------------------
                    // FIND ANCHOR POINT
                    // ------------------------------------------------------------
                    switch (theme.type) {

                        case BAR: {
                            // Bars anchor at the top centre of the bar; getOrNull yields null if
                            // the stored list has no entry at the index, and then no tooltip is
                            // drawn.
                            RectF rect = (RectF) CollectionsKt.getOrNull(barRects, index);
                            if (rect == null) break;

                            anchor = new PointF(
                                    rect.centerX(),
                                    rect.top
                            );
                            break;
                        }

                        default: {
                            // Other types anchor at the point itself, taken from linePoints of the
                            // last draw.
                            PointF point = (PointF) CollectionsKt.getOrNull(linePoints, index);
                            if (point == null) break;

                            anchor = point;
                            break;
                        }
                    }

                    // Returning here ends onDraw, since the tooltip is the last thing drawn.
                    if (anchor == null) return;

                    // ------------------------------------------------------------
                    // TEXT PREPARATION
                    // ------------------------------------------------------------
                    String title = StringsKt.trim(entry.title).toString();

                    // The value line uses formatValue, so it reads like the grid labels.
                    String value = formatValue(entry.value);

                    // The subtitle is always drawn as the last line, at 75% of the tooltip text
                    // size.
                    String subtitle = entry.subtitle;

                    // ------------------------------------------------------------
                    // LAYOUT VALUES
                    // ------------------------------------------------------------
                    float padding = this.density * 12.0F;

                    // The current tooltip text size is kept so the subtitle size can be set and
                    // then restored.
                    float textSize = tooltipTextPaint.getTextSize();
                    float subtitleTextSize = textSize * 0.75F;

                    // ------------------------------------------------------------
                    // TEXT WIDTHS
                    // ------------------------------------------------------------
                    tooltipTextPaint.setTextSize(subtitleTextSize);
                    // The subtitle is measured at its smaller size; the value and title below are
                    // measured at full size, and the widest of the three sets the box width.
                    float subtitleWidth =
                            tooltipTextPaint.measureText(subtitle);
                    tooltipTextPaint.setTextSize(textSize);

                    float valueWidth =
                            tooltipTextPaint.measureText(value);

                    float contentWidth = Math.max(
                            title.length() > 0
                                    ? tooltipTextPaint.measureText(title)
                                    : 0.0F,
                            Math.max(valueWidth, subtitleWidth)
                    );

                    // ------------------------------------------------------------
                    // BOX SIZE
                    // ------------------------------------------------------------
                    float boxWidth =
                            2 * padding + contentWidth;

                    // Each line takes the text size plus 6 dp; at density 2 with 24 px text that
                    // is 36 px.
                    float lineHeight = this.density * 6.0F + textSize;

                    boolean hasTitle = title.length() > 0;

                    // Three lines with a title or two without, plus one padding: at density 2 with
                    // 24 px text that is 3 * 36 + 24 = 132 px.
                    float boxHeight =
                            (hasTitle ? 3 : 2) * lineHeight + padding;

                    // ------------------------------------------------------------
                    // POSITION
                    // ------------------------------------------------------------
                    float edgeMargin = this.density * 4.0F;

                    // The box is centred on the anchor and then held 4 dp inside the view edges;
                    // the inner max keeps the upper bound at or above the lower, which coerceIn
                    // requires, even when the box is wider than the view.
                    float boxLeft = RangesKt.coerceIn(
                            anchor.x - boxWidth / 2.0F,
                            edgeMargin,
                            Math.max(edgeMargin, getWidth() - boxWidth - edgeMargin)
                    );

                    // The box normally sits 14 dp above the anchor.
                    float anchorGap = this.density * 14.0F;
                    float boxBottom = anchor.y - anchorGap;
                    float boxTop = boxBottom - boxHeight;

                    // Place the box below the anchor when it would reach above the plot
                    if (boxTop < top) {
                        // The box goes below by the same 14 dp gap, so it does not rise into the
                        // title band.
                        boxTop = anchorGap + anchor.y;
                        boxBottom = boxTop + boxHeight;
                    }

                    // The rectangle combines the clamped left edge with the chosen top and bottom.
                    RectF tooltipRect = new RectF(
                            boxLeft,
                            boxTop,
                            boxWidth + boxLeft,
                            boxBottom
                    );

                    // ------------------------------------------------------------
                    // DRAW BOX
                    // ------------------------------------------------------------
                    float cornerRadius = this.density * 10.0F;
                    // The background uses a 10 dp corner radius, separate from the theme's bar
                    // corners.
                    canvas.drawRoundRect(tooltipRect, cornerRadius, cornerRadius, tooltipBackgroundPaint
                    );

                    // ------------------------------------------------------------
                    // CENTER X
                    // ------------------------------------------------------------
                    float centerX = tooltipRect.centerX();

                    // Centre alignment lets every line share the box centre x regardless of its
                    // width.
                    tooltipTextPaint.setTextAlign(Align.CENTER);

                    // Text starts half a padding below the box top, and each line's baseline is
                    // 70% down its own line height.
                    float textY =
                            padding / 2.0F + boxTop;

                    // ------------------------------------------------------------
                    // TITLE
                    // ------------------------------------------------------------
                    int lineIndex;
                    if (hasTitle) {
                        canvas.drawText(title, centerX, (0 + 0.7F) * lineHeight + textY, tooltipTextPaint
                        );

                        lineIndex = 1;
                    } else {
                        lineIndex = 0;
                    }

                    // ------------------------------------------------------------
                    // VALUE (MAIN METRIC)
                    // ------------------------------------------------------------

                    canvas.drawText(value, centerX, (lineIndex + 0.7F) * lineHeight + textY, tooltipTextPaint
                    );

                    lineIndex++;

                    // ------------------------------------------------------------
                    // SUBTITLE
                    // ------------------------------------------------------------

                    tooltipTextPaint.setTextSize(subtitleTextSize);

                    // The subtitle is drawn at the smaller size set just above; the full size is
                    // put back after it.
                    canvas.drawText(subtitle, centerX, (lineIndex + 0.7F) * lineHeight + textY, tooltipTextPaint
                    );

                    // Restore original text size
                    tooltipTextPaint.setTextSize(textSize);
                }
            }
        }
    }

    /**
     * Width follows the parent's measure spec; height defaults to 220 dp unless the parent gives
     * an exact height.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != View.MeasureSpec.EXACTLY) {
            int defaultHeight = (int) (density * (float) 220);
            int finalHeight = defaultHeight;

            // Under AT_MOST the default is capped by the parent's limit, for example 220 dp
            // becomes 500 px at density 3 when the parent allows 500 px; UNSPECIFIED keeps the
            // full default.
            if (heightMode == View.MeasureSpec.AT_MOST) {
                int containerHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                finalHeight = Math.min(defaultHeight, containerHeight);
            }

            // The width already measured by super.onMeasure is reused, so only the height changes.
            setMeasuredDimension(this.getMeasuredWidth(), finalHeight);
        }
    }
}
