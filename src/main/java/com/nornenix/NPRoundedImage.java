/*
 * Draws the view's image clipped to a circle. On each draw it copies the drawable's bitmap and
 * scales it to a square as wide as the view. It then paints a filled circle into a new transparent
 * bitmap and draws the image over it with SRC_IN, so only pixels inside the circle remain, and
 * finally draws the result at the canvas's top-left.
 */
package com.nornenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatImageView;

public final class NPRoundedImage extends AppCompatImageView {
    public NPRoundedImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        new LinkedHashMap();
        Intrinsics.checkNotNull(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Drawable drawable = getDrawable();
        // Nothing is drawn without a drawable or before the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Only a BitmapDrawable works here; any other drawable type causes a ClassCastException. A
        // mutable copy is made on every onDraw.
        Bitmap mutableBitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
        int width = getWidth();
        getHeight();
        Intrinsics.checkNotNullExpressionValue(mutableBitmap, "bitmap");
        // Both sides are scaled to the view width, and the height is not used. For a 200×300 view
        // the bitmap becomes 200×200 and sits at the top.
        if (mutableBitmap.getWidth() != width || mutableBitmap.getHeight() != width) {
            mutableBitmap = Bitmap.createScaledBitmap(mutableBitmap, width, width, false);
            Intrinsics.checkNotNullExpressionValue(mutableBitmap, "createScaledBitmap(\n    \u2026  false\n                )");
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(mutableBitmap.getWidth(), mutableBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(\n          \u2026g.ARGB_8888\n            )");
        Canvas canvas2 = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas2.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        // Integer halves plus small offsets. For width 200 the centre is (100.7, 100.7) and the
        // radius is 100.1; for width 201 the half is still 100.
        canvas2.drawCircle((mutableBitmap.getWidth() / 2) + 0.7f, (mutableBitmap.getHeight() / 2) + 0.7f, (mutableBitmap.getWidth() / 2) + 0.1f, paint);
        // With SRC_IN, the image's pixels are kept only where the circle already has alpha, and
        // the circle's own colour is replaced.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(mutableBitmap, rect, rect, paint);
        canvas.drawBitmap(bitmapCreateBitmap, 0.0f, 0.0f, null);
    }
}
