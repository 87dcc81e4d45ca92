package binding;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the styled alert-dialog builder of a third-party dialog library that no registry
 * serves (obfuscated as qe.h in the app): an AlertDialog with a coloured header holding an icon,
 * a title, a message, and a positive and a negative button. Colours and icons are resource ids.
 * A button is shown once its text is set; a click runs its listener and closes the dialog.
 */
public final class DialogBuilder {
    public final AlertDialog dialog;

    public final View view;

    private final Context context;

    private final FrameLayout header;

    private final ImageView iconView;

    private final TextView titleView;

    private final TextView messageView;

    private final Button positiveButton;

    private final Button negativeButton;

    private Function0<?> positiveListener;

    private Function0<?> negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        header = new FrameLayout(context);
        header.setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        header.addView(iconView, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER));
        root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18f);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(pad, dp(8), pad, pad);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(pad, 0, pad, pad);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        negativeButton.setId(android.R.id.button2);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        positiveButton.setId(android.R.id.button1);
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        this.view = root;
        this.dialog = new AlertDialog.Builder(context).setView(root).create();

        positiveButton.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.invoke();
            }
            dialog.dismiss();
        });
        negativeButton.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.invoke();
            }
            dialog.dismiss();
        });
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /** Colour resource of the header behind the icon. */
    public void setBackgroundColor(int colorRes) {
        header.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /** Drawable resource of the header icon, drawn in white. */
    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setColorFilter(Color.WHITE);
    }

    public void setPositiveText(CharSequence text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeText(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
    }

    /** Colour resource of the positive button. */
    public void setPositiveColor(int colorRes) {
        positiveButton.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /** Colour resource of the negative button. */
    public void setNegativeColor(int colorRes) {
        negativeButton.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /** Styles the positive button: white label on its colour. */
    public void applyButtons() {
        positiveButton.setTextColor(Color.WHITE);
        positiveButton.setAllCaps(false);
    }

    /** Styles the negative button: white label on its colour. */
    public void applyNegative() {
        negativeButton.setTextColor(Color.WHITE);
        negativeButton.setAllCaps(false);
    }

    public void hideNegativeButton() {
        negativeButton.setVisibility(View.GONE);
    }

    public void setPositiveListener(Function0<?> listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(Function0<?> listener) {
        this.negativeListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
