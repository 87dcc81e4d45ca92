/*
 * An edit text styled entirely in code: density-scaled padding, a fixed 50dp height, its own
 * background, 16-unit text in a sans-serif medium face, and an InputTextWatcher. Each measure pass
 * raises the left and right padding back to at least 8dp.
 */
package com.nornenix.customEditTextView;

import app.callbacks2.InputTextWatcher;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.galvilix.R;

import androidx.appcompat.widget.AppCompatEditText;

public class NPCustomEditText extends AppCompatEditText {
    /**
     * Returned by getStoredValue; starts as an empty string.
     */
    public String text = "";

    public NPCustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setPaddingRelative(toPx(8.0f), toPx(10.0f), toPx(8.0f), toPx(10.0f));
        setBackground(context.getDrawable(R.drawable.np_edittext_background));
        setHeight(toPx(50.0f));
        setTextSize(2, 16.0f);
        setTextColor(context.getColor(R.color.black));
        setHintTextColor(context.getColor(R.color.npgray));
        setTypeface(Typeface.create("sans-serif-medium", 0));
        addTextChangedListener(new InputTextWatcher(12, this));
    }

    public final int toPx(float f) {
        // The cast truncates toward zero. At density 2.75, 8dp gives 22 pixels and 50dp gives 137
        // rather than 137.5.
        return (int) (f * getResources().getDisplayMetrics().density);
    }

    public String getStoredValue() {
        return this.text;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int px = toPx(8.0f);
        // Padding is reset only when a side is below 8dp, so larger side paddings are kept and top
        // and bottom stay as they are.
        if (getPaddingLeft() < px || getPaddingRight() < px) {
            setPadding(Math.max(getPaddingLeft(), px), getPaddingTop(), Math.max(getPaddingRight(), px), getPaddingBottom());
        }
    }
}
