/*
 * Runs as a Kotlin coroutine body that either decodes a Base64 string into a Bitmap or draws a
 * receipt image from a ReceiptDialogFragment's config, depending on state. The receipt path makes
 * two passes over the config's items. The first pass filters out discount-like rows and adds up
 * their heights to size a 900 px wide bitmap. The second draws a rounded card with a coloured
 * header, a date pill, an optional TRN row, the item rows, an optional secondary total, a rotated
 * stamp and a footer. Any change to row layout needs matching changes in both passes, because the
 * height computed first fixes the bitmap size before anything is drawn.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.ResultKt;
import app.drawing.ReceiptLayout;
import app.receipt.ReceiptConfig;
import app.receipt.ReceiptItem;
import kotlin.text.StringsKt;
import app.report.ReceiptDialogFragment;
import text.StringBuilderUtil;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * One coroutine body with three behaviours picked by state: 0 decodes a Base64 string to a bitmap,
 * 1 checks a data-store state, and 2 renders a receipt bitmap.
 * State 1 is DataStore's own and is left out of the build: see ReceiptBitmapRendererLibraryParts.
 */
public final class ReceiptBitmapRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A value of 0 selects Base64 decoding and any other value selects the receipt path; copies
     * made by create carry 0 or 2.
     */
    public final int state;
    /**
     * Holds a String for state 0 and a ReceiptDialogFragment otherwise, and create casts it to
     * match.
     */
    public Object payload;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                return ((ReceiptBitmapRenderer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReceiptBitmapRenderer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.state) {
            case 0:
                return new ReceiptBitmapRenderer((String) this.payload, completion, 0);
            default:
                return new ReceiptBitmapRenderer((ReceiptDialogFragment) this.payload, completion, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0:
                // Rethrows the failure, before any work starts, if the coroutine was resumed with
                // one.
                ResultKt.throwOnFailure(obj);
                // Flag 0 is Base64.DEFAULT, and malformed input throws IllegalArgumentException.
                // decodeByteArray returns null when the bytes are not a decodable image, so
                // callers must handle a null result.
                byte[] decode = Base64.decode((String) this.payload, 0);
                if (decode != null) {
                    return BitmapFactory.decodeByteArray(decode, 0, decode.length);
                }
                return null;
            default:
                ResultKt.throwOnFailure(obj);
                ReceiptDialogFragment dialog = (ReceiptDialogFragment) this.payload;
                // prepareConfig must run first so that config is set; if config is still null, the
                // Kotlin uninitialized-property exception is thrown.
                dialog.prepareConfig();
                ReceiptConfig config = dialog.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                int i = config.headerColor;
                String str = config.secondaryValue;
                String str2 = config.secondaryLabel;
                String str3 = config.trn;
                ArrayList<ReceiptItem> arrayList = config.items;
                List<ReceiptItem> list = arrayList;
                ArrayList arrayList2 = new ArrayList<>();
                // Rows titled as a discount, fee, charge or penalty are left off the receipt.
                for (Object obj2 : list) {
                    // Matching is a case-insensitive substring test in Locale.ROOT. A title such
                    // as "Late Fees" contains "fee" and is dropped, and so is "Surcharge", through
                    // "charge".
                    String lowerCase = ((ReceiptItem) obj2).title.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    Set<String> set = SetsKt.setOf(new String[]{"discount", "fee", "fees", "charge", "penalty"});
                    if (!set.isEmpty()) {
                        Iterator<String> it2 = set.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                if (StringsKt.contains(lowerCase, it2.next(), false)) {
                                    break;
                                }
                            } else {
                                arrayList2.add(obj2);
                                break;
                            }
                        }
                    } else {
                        arrayList2.add(obj2);
                    }
                }
                List<ReceiptItem> regularItems = arrayList2;
                float f2 = 0.0f;
                // A non-empty TRN reserves 100 px, which equals the 72 px row plus the 28 px gap
                // that the drawing pass adds for it.
                float f3 = str3.length() > 0 ? 100.0f : 0.0f;
                for (ReceiptItem receiptItem : regularItems) {
                    String str4 = receiptItem.title;
                    String str5 = receiptItem.detail;
                    // Rows with no title are centred across 680 px at 42 px text, and titled rows
                    // use a 430 px detail column at 36 px. Each row is 48 px per wrapped line plus
                    // 20, with at least 72. For example, 3 lines gives max(72, 164) = 164.
                    // A titled row takes the taller of its title and its detail, wrapped alike.
                    f3 += str4.length() == 0 ? Math.max(72.0f, (ReceiptLayout.wrapText(str5, 680.0f, 42.0f).size() * 48.0f) + 20.0f) : Math.max(72.0f, (Math.max(ReceiptLayout.wrapText(str5, 430.0f, 36.0f).size(), ReceiptLayout.wrapText(str4, 430.0f, 36.0f).size()) * 48.0f) + 20.0f);
                }
                // The secondary total is reserved only when both its label and its value are
                // non-empty, which is the same check made before it is drawn.
                if (str2.length() > 0 && str.length() > 0) {
                    f2 = 224.0f;
                }
                // The total adds 790 px of fixed space to the reserved rows. For example, with no
                // TRN, no secondary total and one untitled one-line row, the row is max(72, 68) =
                // 72 and the bitmap is 862 px tall.
                int i3 = (int) (f2 + f3 + 220.0f + 424.0f + 36.0f + 110.0f);
                // The width is fixed at 900 px, and the card sits 64 px in from each side,
                // spanning x 64 to 836.
                Bitmap createBitmap = Bitmap.createBitmap(900, i3, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawColor(Color.parseColor("#EEEEEE"));
                float f4 = 64.0f;
                RectF rectF = new RectF(64.0f, 64.0f, 836.0f, i3 - 64.0f);
                int i4 = 6;
                int i5 = 10;
                // A copy of the card shifted 6 px right and 10 px down is drawn first, so the card
                // drawn over it covers all but its offset edge.
                RectF rectF2 = new RectF(rectF.left + i4, rectF.top + i5, rectF.right + i4, rectF.bottom + i5);
                Paint paint = new Paint(1);
                paint.setColor(Color.parseColor("#FFFFFF"));
                canvas.drawRoundRect(rectF2, 32.0f, 32.0f, paint);
                Paint paint2 = new Paint(1);
                paint2.setColor(-1);
                canvas.drawRoundRect(rectF, 32.0f, 32.0f, paint2);
                Path path = new Path();
                path.addRoundRect(rectF, 32.0f, 32.0f, Path.Direction.CW);
                // This save is undone by the final restore. Everything up to the footer is clipped
                // to the rounded card, so the square header rectangle takes the card's corners.
                canvas.save();
                canvas.clipPath(path);
                // The header fill runs 36 px past headerBottom, which is 260 px below the card top
                // and is also where the first band call starts.
                float headerBottom = 260.0f + rectF.top;
                float f5 = rectF.left;
                float f6 = rectF.right;
                Paint paint3 = new Paint(1);
                paint3.setColor(i);
                canvas.drawRect(f5, rectF.top, f6, headerBottom + 36.0f, paint3);
                String str6 = config.title;
                float centerX2 = rectF.centerX();
                float f7 = rectF.top + 108.0f;
                Paint paint4 = new Paint(1);
                paint4.setColor(-1);
                paint4.setTextSize(76.0f);
                paint4.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                paint4.setTextAlign(Paint.Align.CENTER);
                paint4.setLetterSpacing(0.05f);
                canvas.drawText(str6, centerX2, f7, paint4);
                String upperCase = config.subtitle.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                float centerX3 = rectF.centerX();
                float f8 = rectF.top + 162.0f;
                Paint paint5 = new Paint(1);
                paint5.setColor(Color.parseColor("#90CAF9"));
                paint5.setTextSize(34.0f);
                paint5.setTextAlign(Paint.Align.CENTER);
                paint5.setLetterSpacing(0.12f);
                canvas.drawText(upperCase, centerX3, f8, paint5);
                float f9 = rectF.top + 180.0f;
                String dateText = config.dateText;
                String concat = StringBuilderUtil.concat("✓  ", dateText);
                Paint paint6 = new Paint(1);
                paint6.setColor(-1);
                paint6.setTextSize(33.0f);
                paint6.setTextAlign(Paint.Align.CENTER);
                paint6.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                // The pill is the text width plus 32 px of padding on each side, centred on the
                // card and 54 px tall.
                float measureText = paint6.measureText(concat) + 64.0f;
                float centerX4 = rectF.centerX() - (measureText / 2.0f);
                RectF rectF3 = new RectF(centerX4, f9, measureText + centerX4, f9 + 54.0f);
                Paint paint7 = new Paint(1);
                int i7 = config.stampColor;
                // The pill uses stampColor darkened to 65% per channel with its alpha kept. A red
                // of 200 becomes 130, and coerceIn holds each channel within 0 to 255.
                paint7.setColor(Color.argb(Color.alpha(i7), RangesKt.coerceIn((int) (Color.red(i7) * 0.65f), 0, 255), RangesKt.coerceIn((int) (Color.green(i7) * 0.65f), 0, 255), RangesKt.coerceIn((int) (Color.blue(i7) * 0.65f), 0, 255)));
                canvas.drawRoundRect(rectF3, 27.0f, 27.0f, paint7);
                canvas.drawText(concat, rectF.centerX(), f9 + 36.72f, paint6);
                // The band's returned y plus a 48 px gap becomes the running cursor, which every
                // later block reads and advances.
                float drawBand = ReceiptLayout.drawBand(canvas, headerBottom, rectF, true, i) + 48.0f;
                // Body text spans x 128 to 772. Labels start at the left edge, and values are
                // right-aligned to the right edge through paint9's alignment.
                float f10 = rectF.left + f4;
                float f11 = rectF.right - f4;
                Paint paint8 = new Paint(1);
                paint8.setColor(Color.parseColor("#78909C"));
                paint8.setTextSize(36.0f);
                Paint paint9 = new Paint(1);
                paint9.setColor(Color.parseColor("#263238"));
                paint9.setTextSize(36.0f);
                paint9.setTextAlign(Paint.Align.RIGHT);
                paint9.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                // The TRN row advances the cursor by 100 px, the same amount reserved for it
                // during sizing.
                if (str3.length() > 0) {
                    canvas.drawText("TRN No.", f10, drawBand + 46.8f, paint8);
                    canvas.drawText(str3, f11, drawBand + 46.8f, paint9);
                    float f12 = drawBand + 72.0f;
                    ReceiptLayout.drawDivider(canvas, f10, f11, f12);
                    drawBand = f12 + 28.0f;
                }
                // The original list is walked again and the same exclusion test repeated. The
                // labelled continue skips a row as soon as any word matches, so only rows counted
                // in the sizing pass are drawn.
                items:
                for (ReceiptItem receiptItem2 : arrayList) {
                    String str7 = receiptItem2.title;
                    String detail = receiptItem2.detail;
                    String lowerCase2 = str7.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    Set<String> set2 = SetsKt.setOf(new String[]{"discount", "fee", "fees", "charge", "penalty"});
                    if (!set2.isEmpty()) {
                        Iterator<String> it3 = set2.iterator();
                        while (it3.hasNext()) {
                            if (StringsKt.contains(lowerCase2, it3.next(), false)) {
                                continue items;
                            }
                        }
                    }
                    float f13;
                    if (str7.length() > 0) {
                        List<String> wrapText = ReceiptLayout.wrapText(detail, 430.0f, 36.0f);
                        List<String> wrapText2 = ReceiptLayout.wrapText(str7, 430.0f, 36.0f);
                        // For titled rows, the row height is the larger of the wrapped title and
                        // wrapped detail heights, as in the sizing pass above.
                        float size = (wrapText2.size() * 48.0f) + 20.0f;
                        float size2 = (wrapText.size() * 48.0f) + 20.0f;
                        f13 = size2 > size ? size2 : size;
                        int row = 0;
                        // Title lines go on the left in grey and detail lines are right-aligned in
                        // dark bold. Each line sits 48 px below the last, with the first baseline
                        // 34 px under the row top, and the cursor then moves by the taller column.
                        for (Object obj4 : wrapText2) {
                            canvas.drawText((String) obj4, f10, drawBand + 34.0f + (row * 48.0f), paint8);
                            row++;
                        }
                        int row2 = 0;
                        for (Object obj5 : wrapText) {
                            canvas.drawText((String) obj5, f11, drawBand + 34.0f + (row2 * 48.0f), paint9);
                            row2++;
                        }
                    } else {
                        Paint paint10 = new Paint(1);
                        paint10.setColor(Color.parseColor("#37474F"));
                        paint10.setTextSize(42.0f);
                        paint10.setTextAlign(Paint.Align.CENTER);
                        paint10.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                        // Untitled rows wrap the detail at 680 px and centre each line on the
                        // card, with the first baseline 38 px below the row top.
                        List<String> wrapText3 = ReceiptLayout.wrapText(detail, 680.0f, 42.0f);
                        float max = Math.max(72.0f, (wrapText3.size() * 48.0f) + 20.0f);
                        int row = 0;
                        for (Object obj6 : wrapText3) {
                            canvas.drawText((String) obj6, rectF.centerX(), drawBand + 38.0f + (row * 48.0f), paint10);
                            row++;
                        }
                        f13 = max;
                    }
                    drawBand += f13;
                }
                // Draws a divider 16 px down, then the label and a larger value in the header
                // colour on a baseline 56 px below it, and moves the cursor 56 px further.
                if (str2.length() > 0 && str.length() > 0) {
                    float f14 = drawBand + 16.0f;
                    ReceiptLayout.drawDivider(canvas, f10, f11, f14);
                    float f15 = f14 + 56.0f;
                    Paint paint11 = new Paint(1);
                    paint11.setColor(Color.parseColor("#37474F"));
                    paint11.setTextSize(46.0f);
                    paint11.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    canvas.drawText(str2, f10, f15, paint11);
                    Paint paint12 = new Paint(1);
                    paint12.setColor(i);
                    paint12.setTextSize(54.0f);
                    paint12.setTextAlign(Paint.Align.RIGHT);
                    paint12.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                    canvas.drawText(str, f11, f15, paint12);
                    drawBand = f15 + 56.0f;
                }
                // The stamp's centre is 106 px below the cursor: a 28 px gap plus the 78 px outer
                // radius. It is rotated 12 degrees anticlockwise about that centre, and the nested
                // save and restore keep the rotation out of later drawing.
                float f16 = drawBand + 28.0f;
                float centerX5 = rectF.centerX();
                canvas.save();
                float f17 = f16 + 78.0f;
                canvas.rotate(-12.0f, centerX5, f17);
                Paint paint13 = new Paint(1);
                paint13.setColor(i7);
                paint13.setStyle(Paint.Style.STROKE);
                paint13.setStrokeWidth(5.0f);
                canvas.drawCircle(centerX5, f17, 78.0f, paint13);
                canvas.drawCircle(centerX5, f17, 65.0f, paint13);
                String upperCase2 = dateText.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                Paint paint14 = new Paint(1);
                paint14.setColor(i7);
                paint14.setTextSize(32.0f);
                paint14.setTextAlign(Paint.Align.CENTER);
                paint14.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                paint14.setLetterSpacing(0.18f);
                canvas.drawText(upperCase2, centerX5, f17 + 13.0f, paint14);
                canvas.restore();
                // The lower band starts 180 px below f16, past the 156 px stamp, and is drawn in
                // the page background colour. The footer panel fills from its returned y to the
                // card bottom, with the footer text 68 px down.
                float drawBand2 = ReceiptLayout.drawBand(canvas, f16 + 180.0f, rectF, false, Color.parseColor("#EEEEEE"));
                float f18 = rectF.bottom;
                float f19 = rectF.left;
                float f20 = rectF.right;
                Paint drawRect = new Paint(1);
                drawRect.setColor(Color.parseColor("#ECEFF1"));
                canvas.drawRect(f19, drawBand2, f20, f18, drawRect);
                String str8 = config.footer;
                float centerX6 = rectF.centerX();
                Paint paint15 = new Paint(1);
                paint15.setColor(Color.parseColor("#90A4AE"));
                paint15.setTextSize(30.0f);
                paint15.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(str8, centerX6, drawBand2 + 68.0f, paint15);
                // Pairs with the save made before the clip and releases the clip before the bitmap
                // is returned.
                canvas.restore();
                return createBitmap;
        }
    }

    public ReceiptBitmapRenderer(Object obj, Continuation continuation, int i) {
        // Arity 2 matches the two arguments of invoke, and state and payload are kept for create
        // to copy.
        super(2, continuation);
        this.state = i;
        this.payload = obj;
    }
}
