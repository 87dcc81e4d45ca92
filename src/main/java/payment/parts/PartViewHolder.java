package payment.parts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import app.core2.Function;

import ig.i;

import paymentsheet.PaymentSheetClickHandler;

import y2.h1_2;

/**
 * Holds the views of one payment part row and the event callback shared with the adapter.
 */
public final class PartViewHolder
extends h1_2 {
    public final PaymentPartAdapter adapter;
    public final TextView amountView;
    public final TextView chargeView;
    public final LinearLayout chargeContainer;
    public final TextView errorView;
    public final View loadingBar;
    public final TextView partNumberView;
    public final LinearLayout partCard;
    public final Button sendOtpButton;
    public final LinearLayout otpContainer;
    public final SmartInputField otpField;
    public final Button verifyOtpButton;
    public final LinearLayout successContainer;
    public final TextView successMessageView;
    public final TextView successAmountView;
    public final Function onEvent;

    /**
     * Every view lookup except the progress bar is null-checked, so the layout must contain each
     * of those ids.
     */
    public PartViewHolder(PaymentPartAdapter paymentPartAdapter, View view, PaymentSheetClickHandler onEvent) {
        super(view);
        i.e(onEvent, "onEvent");
        this.adapter = paymentPartAdapter;
        this.onEvent = onEvent;
        View child = view.findViewById(R.id.partNumberTextView);
        i.d(child, "findViewById(...)");
        this.partNumberView = (TextView)child;
        child = view.findViewById(R.id.amountTextView);
        i.d(child, "findViewById(...)");
        this.amountView = (TextView)child;
        child = view.findViewById(R.id.tvError);
        i.d(child, "findViewById(...)");
        this.errorView = (TextView)child;
        child = view.findViewById(R.id.partCardView);
        i.d(child, "findViewById(...)");
        this.partCard = (LinearLayout)child;
        child = view.findViewById(R.id.chargeTextView);
        i.d(child, "findViewById(...)");
        this.chargeView = (TextView)child;
        child = view.findViewById(R.id.chargeContainer);
        i.d(child, "findViewById(...)");
        this.chargeContainer = (LinearLayout)child;
        child = view.findViewById(R.id.sendOtpButton);
        i.d(child, "findViewById(...)");
        this.sendOtpButton = (Button)child;
        child = view.findViewById(R.id.otpInputContainer);
        i.d(child, "findViewById(...)");
        this.otpContainer = (LinearLayout)child;
        child = view.findViewById(R.id.otpEditText);
        i.d(child, "findViewById(...)");
        this.otpField = (SmartInputField)child;
        child = view.findViewById(R.id.verifyOtpButton);
        i.d(child, "findViewById(...)");
        this.verifyOtpButton = (Button)child;
        child = view.findViewById(R.id.successContainer);
        i.d(child, "findViewById(...)");
        this.successContainer = (LinearLayout)child;
        child = view.findViewById(R.id.successMessageTextView);
        i.d(child, "findViewById(...)");
        this.successMessageView = (TextView)child;
        child = view.findViewById(R.id.successAmountTextView);
        i.d(child, "findViewById(...)");
        this.successAmountView = (TextView)child;
        // Not null-checked; a layout without this id would fail later when its visibility is set.
        this.loadingBar = view.findViewById(R.id.loadingProgressBar);
    }
}
