package app.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing helpers of the receipt bitmap: text wrapping to a column width, the 36 px saw-tooth band
 * that closes the header or opens the torn footer, and the dashed divider between rows.
 */
public final class ReceiptLayout {
    public static final float BAND_HEIGHT = 36.0f;
    public static final float TOOTH_WIDTH = 36.0f;

    private ReceiptLayout() {
    }

    /**
     * The lines that text breaks into at the given text size so that none is wider than maxWidth;
     * words are kept whole unless a single word is wider than the column. Always at least one line.
     */
    public static List<String> wrapText(String text, float maxWidth, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        ArrayList<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (paint.measureText(candidate) <= maxWidth) {
                line.setLength(0);
                line.append(candidate);
                continue;
            }
            if (line.length() > 0) {
                lines.add(line.toString());
                line.setLength(0);
            }
            // A word wider than the column is cut where it no longer fits.
            String rest = word;
            while (paint.measureText(rest) > maxWidth && rest.length() > 1) {
                int count = paint.breakText(rest, true, maxWidth, null);
                if (count <= 0) {
                    count = 1;
                }
                lines.add(rest.substring(0, count));
                rest = rest.substring(count);
            }
            line.append(rest);
        }
        if (line.length() > 0 || lines.isEmpty()) {
            lines.add(line.toString());
        }
        return lines;
    }

    /**
     * Draws a row of teeth across the card at y in the given colour: pointing down from y over the
     * white card when below is true (the header's lower edge), pointing up into y otherwise (the torn
     * edge above the footer, whose colour fills the band). Returns the y under the band.
     */
    public static float drawBand(Canvas canvas, float y, RectF card, boolean below, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();
        float bottom = y + BAND_HEIGHT;
        if (below) {
            Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cardPaint.setColor(Color.WHITE);
            canvas.drawRect(card.left, y, card.right, bottom, cardPaint);
            path.moveTo(card.left, y);
            for (float x = card.left; x < card.right; x += TOOTH_WIDTH) {
                float end = Math.min(x + TOOTH_WIDTH, card.right);
                path.lineTo((x + end) / 2.0f, bottom);
                path.lineTo(end, y);
            }
            path.close();
        } else {
            path.moveTo(card.left, bottom);
            for (float x = card.left; x < card.right; x += TOOTH_WIDTH) {
                float end = Math.min(x + TOOTH_WIDTH, card.right);
                path.lineTo((x + end) / 2.0f, y);
                path.lineTo(end, bottom);
            }
            path.close();
        }
        canvas.drawPath(path, paint);
        return bottom;
    }

    /** A dashed grey line from left to right at y. */
    public static void drawDivider(Canvas canvas, float left, float right, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#CFD8DC"));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{12.0f, 8.0f}, 0.0f));
        canvas.drawLine(left, y, right, y, paint);
    }
}
