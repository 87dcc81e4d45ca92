/*
 * Custom view that draws a printer with a receipt coming out of it, driven by progress,
 * glowProgress, checkProgress and scale. The printer body is drawn under the scale transform. The
 * paper, glow, receipt lines and checkmark are drawn unscaled and clipped so the paper seems to
 * come out from under the printer. Progress from 0 to 1 sets the paper height, and receipt lines
 * appear once progress passes 0.30. Changing a colour through a setter redraws the view, and
 * detaching cancels any running animator.
 */
package com.galvilix.receiptUtils;

import app.common.CommonUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class PrinterAnimationView extends View {
    public float scale;
    public int accentColor;
    public static final int DEFAULT_STATE = 0;
    public int printerColor;
    public float glowProgress;
    public float checkProgress;
    public final Paint bodyPaint;
    public final Paint indicatorPaint;
    public ValueAnimator animator;
    public final Paint glowPaint;
    public float progress;
    public final Paint labelPaint;
    public final Paint paperShadowPaint;
    public final Paint checkPaint;
    public final Paint paperPaint;
    public final Paint linePaint;

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Sizes depend on the view size. For a 1000x1000 view the printer is 550 wide and 300
        // tall, its top is 500 - 180 - 80 = 240 and its bottom is 540.
        float centerX = ((float) getWidth()) / 2f;
        float centerY = ((float) getHeight()) / 2f;
        float printerWidth = ((float) getWidth()) * 0.55f;
        float printerHeight = ((float) getHeight()) * 0.30f;
        float printerTop = (centerY - printerHeight * 0.6f) - ((float) getHeight()) * 0.08f;
        float printerBottom = printerTop + printerHeight;
        float printerLeft = centerX - printerWidth / 2f;
        float printerRight = centerX + printerWidth / 2f;
        canvas.save();
        // The scale pivot sits a little above the centre, so scaling grows the printer around its
        // own middle and not the view's middle.
        canvas.scale(scale, scale, centerX, centerY - ((float) getHeight()) * 0.05f);
        bodyPaint.setColor(printerColor);
        RectF body = new RectF(printerLeft, printerTop, printerRight, printerBottom);
        canvas.drawRoundRect(body, 28f, 28f, bodyPaint);
        bodyPaint.setColor(Color.parseColor("#2C3E82"));
        RectF bodyHighlight = new RectF(printerLeft + 12f, printerTop + 12f, printerRight - 12f, printerTop + printerHeight * 0.36f);
        canvas.drawRoundRect(bodyHighlight, 16f, 16f, bodyPaint);
        labelPaint.setColor(Color.parseColor("#0D1340"));
        RectF label = new RectF(centerX - printerWidth * 0.3f, printerBottom - 20f, centerX + printerWidth * 0.3f, printerBottom + 14f);
        canvas.drawRoundRect(label, 7f, 7f, labelPaint);
        // The indicator dot shows the accent colour as soon as printing has started and stays grey
        // while progress is zero.
        int indicatorColor = progress > 0f ? accentColor : Color.parseColor("#546E7A");
        indicatorPaint.setColor(indicatorColor);
        canvas.drawCircle(printerRight - 52f, printerTop + printerHeight * 0.26f, 14f, indicatorPaint);
        canvas.restore();

        // With no progress only the idle printer is drawn, and nothing below this point runs.
        if (progress <= 0f) return;

        // Receipt paper
        float paperWidth = ((float) getWidth()) * 0.38f;
        // The paper starts 10 pixels above the printer's bottom edge, but the clip below starts at
        // that edge. Those 10 pixels stay hidden, so the paper looks as if it comes out of the
        // slot.
        float paperTop = printerBottom - 10f;
        float paperMaxHeight = ((float) getHeight()) * 0.48f;
        float paperHeight = paperMaxHeight * progress;
        float paperBottom = paperTop + paperHeight;
        float paperLeft = centerX - paperWidth / 2f;
        float paperRight = centerX + paperWidth / 2f;

        canvas.save();
        // The clip runs 20 pixels wider than the paper on each side, so the blurred glow is not
        // cut off at the paper's edges.
        canvas.clipRect(new RectF(paperLeft - 20f, printerBottom, paperRight + 20f, (float) getHeight()));

        // Glow
        if (glowProgress > 0f) {
            glowPaint.setColor(accentColor);
            glowPaint.setAlpha((int) (255 * glowProgress));
            // A fresh blur filter is set for the glow and cleared after drawing, so later uses of
            // glowPaint are not blurred.
            glowPaint.setMaskFilter(new BlurMaskFilter(48f, BlurMaskFilter.Blur.NORMAL));
            RectF glowRect = new RectF(paperLeft - 12f, paperTop, paperRight + 12f, paperBottom + 12f);
            canvas.drawRoundRect(glowRect, 10f, 10f, glowPaint);
            glowPaint.setMaskFilter(null);
        }

        paperShadowPaint.setColor(Color.parseColor("#1A000000"));
        RectF paperShadow = new RectF(paperLeft + 6f, paperTop + 8f, paperRight + 6f, paperBottom + 8f);
        canvas.drawRoundRect(paperShadow, 8f, 8f, paperShadowPaint);

        paperPaint.setColor(Color.WHITE);
        RectF paperRect = new RectF(paperLeft, paperTop, paperRight, paperBottom);
        canvas.drawRoundRect(paperRect, 8f, 8f, paperPaint);

        // Receipt lines
        if (progress > 0.30f) {
            // Maps progress 0.30..0.90 onto 0..1. For example, progress 0.6 gives (0.6 - 0.3) /
            // 0.6 = 0.5, which shows (int)(6 * 0.5) = 3 lines.
            float linesProgress = RangesKt.coerceIn((progress - 0.30f) / 0.60f, 0f, 1f);
            linePaint.setColor(Color.parseColor("#CFD8DC"));
            float lineStart = paperTop + ((paperBottom - paperTop) * 0.14f);
            // The space below the top margin is split into seven slots: six receipt lines plus the
            // closing line at index 6.
            float lineSpacing = (paperBottom - lineStart) / 7f;
            int maxLines = 6;
            int visibleLines = (int) (maxLines * linesProgress);

            for (int i = 0; i < visibleLines; i++) {
                float y = lineStart + (i * lineSpacing);
                // Even rows are long (78% of the paper width) and odd rows short (48%). An odd row
                // is placed so it ends 10% in from the right edge.
                float widthFactor = (i % 2 == 0) ? 0.78f : 0.48f;
                float xOffset = (i % 2 == 0)
                        ? CommonUtils.scaleOffset(paperRight, paperLeft, 0.10f, paperLeft)
                        : paperRight - ((paperRight - paperLeft) * widthFactor) - ((paperRight - paperLeft) * 0.10f);
                RectF line = new RectF(xOffset, y + 3f, xOffset + ((paperRight - paperLeft) * widthFactor), y + 11f);
                canvas.drawRoundRect(line, 5f, 5f, linePaint);
            }

            // Closing line below the full set of lines
            if (linesProgress > 0.85f) {
                // The closing line fades in over linesProgress 0.85..1, which is progress of about
                // 0.81..0.90. At linesProgress 0.925 the factor is 0.5 and the alpha is 100.
                float finalLineAlpha = RangesKt.coerceIn((linesProgress - 0.85f) / 0.15f, 0f, 1f);
                float finalLineY = lineStart + (maxLines * lineSpacing);
                linePaint.setColor(Color.parseColor("#90A4AE"));
                linePaint.setAlpha((int) (200 * finalLineAlpha));
                RectF finalLine = new RectF(paperLeft + ((paperRight - paperLeft) * 0.10f), finalLineY + 1f,
                        paperRight - ((paperRight - paperLeft) * 0.10f), finalLineY + 14f);
                canvas.drawRoundRect(finalLine, 6f, 6f, linePaint);
                // The alpha is reset so the lines start fully opaque in the next frame.
                linePaint.setAlpha(255);
            }
        }

        // Checkmark
        if (checkProgress > 0f) {
            // The checkmark sits on a vertical position derived from the paper's top and bottom,
            // and its size is a quarter of the paper width, so it grows with the paper.
            float checkY = CommonUtils.scaleOffset(paperBottom, paperTop, 0.42f, paperTop);
            float checkSize = (paperRight - paperLeft) * 0.25f;
            checkPaint.setColor(accentColor);
            checkPaint.setAlpha((int) (255 * checkProgress));
            checkPaint.setStyle(Paint.Style.STROKE);
            checkPaint.setStrokeWidth(14f);
            checkPaint.setStrokeCap(Paint.Cap.ROUND);
            checkPaint.setStrokeJoin(Paint.Join.ROUND);

            Path checkPath = new Path();
            checkPath.moveTo(centerX - checkSize * 0.85f, checkY);
            checkPath.lineTo(centerX - checkSize * 0.15f, checkY + checkSize * 0.65f);
            checkPath.lineTo(centerX + checkSize * 0.85f, checkY - checkSize * 0.65f);
            canvas.drawPath(checkPath, checkPaint);

            // Faint circle around the checkmark
            Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setColor(accentColor);
            // The halo's alpha tops out at 40, against the checkmark's 255, so it stays faint even
            // when checkProgress is 1.
            circlePaint.setAlpha((int) (40 * checkProgress));
            canvas.drawCircle(centerX, checkY + checkSize * 0.10f, checkSize * 1.2f, circlePaint);
        }
        canvas.restore();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling stops animation updates to a view that is no longer attached to a window.
            animator.cancel();
        }
        animator = null;
    }

    public PrinterAnimationView(Context context, AttributeSet attrs) {
        // Style attribute 0 means no default style is applied, so every colour comes from the
        // fields set below.
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");
        progress = 0f;
        glowProgress = 0f;
        checkProgress = 0f;
        scale = 1f;

        printerColor = Color.parseColor("#4D954D");
        accentColor = Color.parseColor("#FE7804");

        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paperShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    public final int getAccentColor() {
        return accentColor;
    }

    public final int getPrinterColor() {
        return printerColor;
    }

    public final void setAccentColor(int value) {
        // Each colour setter calls invalidate, so the change shows on the next frame without any
        // extra call.
        accentColor = value;
        invalidate();
    }

    public final void setPrinterColor(int value) {
        printerColor = value;
        invalidate();
    }
}
