/*
 * Holds one payment part's row. The constructor looks up each child view once by id and keeps it
 * in a field, together with the owning adapter and the event callback, so binding code reaches
 * them directly. Every lookup except the loading bar goes through checkNotNullExpressionValue,
 * which throws at construction if the layout lacks that id; onEvent is null-checked the same way.
 */
package payment.parts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import paymentsheet.PaymentSheetClickHandler;

import androidx.recyclerview.widget.RecyclerView;

public final class PartViewHolder
extends RecyclerView.ViewHolder {
    /**
     * onBindViewHolder reads mode through this reference, and AmountTextWatcher receives it from
     * here.
     */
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
    /**
     * Receives the SendOtpEvent and VerifyOtpEvent objects raised for this row by the adapter,
     * PartClickHandler and AmountTextWatcher.
     */
    public final Function1 onEvent;

    public PartViewHolder(PaymentPartAdapter paymentPartAdapter, View view, PaymentSheetClickHandler onEvent) {
        // The root view goes to RecyclerView.ViewHolder as itemView; the lookups below search the
        // same view.
        super(view);
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        this.adapter = paymentPartAdapter;
        this.onEvent = onEvent;
        // Each cast assumes that the view at that id has the field's type; a mismatch throws
        // ClassCastException here.
        View child = view.findViewById(R.id.partNumberTextView);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.partNumberView = (TextView)child;
        child = view.findViewById(R.id.amountTextView);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.amountView = (TextView)child;
        child = view.findViewById(R.id.tvError);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.errorView = (TextView)child;
        child = view.findViewById(R.id.partCardView);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.partCard = (LinearLayout)child;
        child = view.findViewById(R.id.chargeTextView);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.chargeView = (TextView)child;
        child = view.findViewById(R.id.chargeContainer);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.chargeContainer = (LinearLayout)child;
        child = view.findViewById(R.id.sendOtpButton);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.sendOtpButton = (Button)child;
        child = view.findViewById(R.id.otpInputContainer);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.otpContainer = (LinearLayout)child;
        child = view.findViewById(R.id.otpEditText);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.otpField = (SmartInputField)child;
        child = view.findViewById(R.id.verifyOtpButton);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.verifyOtpButton = (Button)child;
        child = view.findViewById(R.id.successContainer);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.successContainer = (LinearLayout)child;
        child = view.findViewById(R.id.successMessageTextView);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.successMessageView = (TextView)child;
        child = view.findViewById(R.id.successAmountTextView);
        Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
        this.successAmountView = (TextView)child;
        // Unlike the other lookups, this one has no null check and keeps the result as a plain
        // View; binding only changes its visibility.
        this.loadingBar = view.findViewById(R.id.loadingProgressBar);
    }
}
