/*
 * Shows a read-only label and value pair from an inflated layout, formatting the label with one
 * trailing colon and an optional red required mark. XML attributes set the label, text size, value
 * and colour; without attributes the value gets default size, colour, background and padding. An
 * empty value is shown as "N/A", both at creation and through setText.
 */
package com.galvilix.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilix.R;

import app.theme.ThemeAttrIds;

public class SmartTextView extends LinearLayout {

    public final TextView labelView;
    public final TextView valueView;

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_labeled_textview,this );

        labelView = findViewById( R.id.labelText);
        valueView = findViewById( R.id.valueText);

        int color = context.getColor( R.color.colorPrimaryApp );
        float  defaultTxtSize =
                        getResources().getDimensionPixelSize(R.dimen. _12sdp)   ;
        // 0dp converted with rounding, which gives 0 px at any density.
        int padding = (int) (0 * context.getResources().getDisplayMetrics().density + 0.5f);

        Drawable defaultBg = context.getDrawable(R.drawable. ic_bg_edittext);

        if (attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs,   ThemeAttrIds.viewAttrs);

            String label = ta.getString   (   7 );
            boolean required      = ta.getBoolean  (   24 , false);

            // The label view is made visible only when a label is given; colons are removed and
            // one appended, so "Name" and "Name:" both show "Name:".
            if (label != null) {
                // Add required asterisk if needed
                if (required) {
                    String reqMark = label.replace(":", "") + "<font color='#FF0000'>*</font>:";
                    labelView.setText(Html.fromHtml(reqMark));
                } else {
                    labelView.setText(label.replace(":", "") + ":");
                }
                labelView.setVisibility(VISIBLE);
            }
                    valueView.setTextSize( TypedValue.COMPLEX_UNIT_PX,
                            ta.getDimension( 1, defaultTxtSize));

                    // With no value attribute the field shows "N/A", so getText returns "N/A"
                    // rather than an empty string.
                    if (ta.hasValue(6)) {
                        valueView.setText(ta.getString(6));
                    }  else {
                        valueView.setText(   "N/A"   );
                    }

                    valueView.setTextColor(context.getColor(ta.getResourceId( 2,
                            R.color. colorPrimaryApp )) );

                    ta.recycle();
        } else {

            // The default background and padding are applied only in this branch, not when
            // attributes are present.
            valueView.setTextSize            (TypedValue.COMPLEX_UNIT_PX, defaultTxtSize);
            valueView.setTextColor           (color);
            valueView.setBackground          (defaultBg);
            valueView.setPadding(padding, padding, padding, padding);

        }
    }

    public void setText(String text) {
        // Null or empty text shows "N/A", which getText then returns.
        if (text == null || text.isEmpty())
            valueView.setText("N/A");
        else
            valueView.setText(text);

    }

    public void setLabel (String label) {
        labelView.setText(label);
        labelView.setVisibility(VISIBLE);
    }

    public String getText() {
        return valueView.getText().toString().trim();
    }

    public String getLabel() {
        return labelView.getText().toString().trim();
    }
}
