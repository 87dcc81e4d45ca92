/*
 * Shows a list of payment parts, each in a PartViewHolder whose buttons, OTP field and panels are
 * switched by the part's status ordinal on every bind. Mode picks the OTP flow: 0 gives send and
 * verify buttons wired through PartClickHandler, and any other value requests the OTP
 * automatically, then verifies through an AmountTextWatcher once that many characters are typed.
 * Events go to the PaymentSheetClickHandler passed in, and otpRequestedParts is the adapter's own
 * mutable state.
 */
package payment.parts;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ClickDispatcher;

import payment.PartStatus;
import payment.PaymentPart;

import paymentsheet.PaymentSheetClickHandler;
import paymentsheet.SendOtpEvent;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentPartAdapter
extends ListAdapter {
    // 0: OTP is sent and verified with buttons; otherwise the OTP length that triggers automatic verification
    public final int mode;
    public final PaymentSheetClickHandler onEvent;
    // Part ids whose OTP was already requested automatically while in the OTP-pending state.
    private final Set<Integer> otpRequestedParts = new HashSet<>();

    public PaymentPartAdapter(int mode, PaymentSheetClickHandler onEvent) {
        // PartDiffCallback(0) selects the payment-part comparisons: same partId means the same
        // row, and equals decides whether to redraw it.
        super(new PartDiffCallback(0));
        this.onEvent = onEvent;
        this.mode = mode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_payment_part, group, false);
        Intrinsics.checkNotNull(view);
        PaymentSheetClickHandler onEvent = this.onEvent;
        return new PartViewHolder(this, view, onEvent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PartViewHolder holder = (PartViewHolder)viewHolder;
        Object object = getItem(position);
        Intrinsics.checkNotNullExpressionValue(object, "getItem(...)");
        PaymentPart paymentPart = (PaymentPart)object;
        PaymentPartAdapter paymentPartAdapter = holder.adapter;
        // holder.adapter was set to this adapter in onCreateViewHolder, so this equals this.mode.
        int mode = paymentPartAdapter.mode;
        TextView errorView = holder.errorView;
        View successContainer = holder.successContainer;
        View loadingBar = holder.loadingBar;
        View chargeContainer = holder.chargeContainer;
        View otpContainer = holder.otpContainer;
        View sendOtpButton = holder.sendOtpButton;
        String errorMessage = paymentPart.errorMessage;
        TextView partNumberView = holder.partNumberView;
        int partId = paymentPart.partId;
        // partId is zero-based, so id 0 is labelled Part 1 and id 2 Part 3.
        partNumberView.setText("Part " + (partId + 1));
        TextView amountView = holder.amountView;
        double amount = paymentPart.amount;
        // The double is concatenated with Java's default formatting, so 500 appears as 500.0.
        amountView.setText("\u20b9" + amount);
        SmartInputField otpField = holder.otpField;
        otpField.reset();
        View partCard = holder.partCard;
        PartStatus state = paymentPart.status;
        // Drops the id whenever the part is bound in any state other than OTP_PENDING, so
        // otpRequestedParts.add in the ordinal-1 branch can succeed for it again later.
        if (state != PartStatus.OTP_PENDING) {
            otpRequestedParts.remove(partId);
        }
        // Card background per part state
        switch (state.ordinal()) {
            default: {
                break;
            }
            // Ordinal 4 gets the completed background, 1 and 2 the active one, and 0 the locked
            // one; other ordinals set none.
            case 4: {
                partCard.setBackgroundResource(R.drawable.card_bg_completed);
                break;
            }
            case 1: 
            case 2: {
                partCard.setBackgroundResource(R.drawable.card_bg_active);
                break;
            }
            case 0: {
                partCard.setBackgroundResource(R.drawable.card_bg_locked);
            }
        }
        // Sets visibility and handlers per state: 8 is View.GONE and 0 is View.VISIBLE, and any
        // ordinal outside 0 to 4 throws NoWhenBranchMatchedException.
        switch (state.ordinal()) {
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Ordinal 4 hides every action view and fades the success panel in from transparent
            // over 400 ms, showing the part's successMessage and amount.
            case 4: {
                partCard.setAlpha(1.0f);
                amountView.setText("\u20b9" + amount);
                sendOtpButton.setVisibility(8);
                otpContainer.setVisibility(8);
                chargeContainer.setVisibility(8);
                loadingBar.setVisibility(8);
                successContainer.setVisibility(0);
                successContainer.setAlpha(0.0f);
                successContainer.animate().alpha(1.0f).setDuration(400L).start();
                holder.successMessageView.setText("\u2705 " + paymentPart.successMessage);
                holder.successAmountView.setText("Amount: \u20b9" + amount);
                errorView.setVisibility(8);
                break;
            }
            // Ordinal 3 shows the loading bar beside the charge panel and hides the OTP controls
            // and success panel; it does not touch card alpha, enabled state or the error view.
            case 3: {
                sendOtpButton.setVisibility(8);
                otpContainer.setVisibility(8);
                loadingBar.setVisibility(0);
                chargeContainer.setVisibility(0);
                successContainer.setVisibility(8);
                break;
            }
            // Ordinal 2 is OTP entry: the send button is hidden and disabled, the charge panel
            // fades in over 300 ms, and the OTP field is shown.
            case 2: {
                View verifyOtpButton = holder.verifyOtpButton;
                partCard.setAlpha(1.0f);
                partCard.setEnabled(true);
                amountView.setText("\u20b9" + amount);
                sendOtpButton.setVisibility(8);
                sendOtpButton.setEnabled(false);
                // Mode 0 verifies on button press: the part-first constructor gives
                // PartClickHandler branch 1, which reads the field and raises VerifyOtpEvent.
                if (mode == 0) {
                    verifyOtpButton.setVisibility(0);
                    verifyOtpButton.setEnabled(true);
                    PartClickHandler partClickHandler = new PartClickHandler(paymentPart, holder);
                    verifyOtpButton.setOnClickListener(new ClickDispatcher(4, partClickHandler));
                } else {
                    // Nonzero mode hides the verify button; the watcher attached below fires when
                    // the trimmed text length equals mode, e.g. on the fourth character with mode
                    // 4.
                    verifyOtpButton.setVisibility(8);
                    verifyOtpButton.setEnabled(true);
                    // A new watcher is added on each bind of this state, so rebinding can leave
                    // several watchers on the field unless the earlier ones go first: a stale one
                    // would verify the part once more with the OTP typed before.
                    otpField.textWatchers.removeIf(watcher -> watcher instanceof AmountTextWatcher);
                    otpField.addTextWatcher(new AmountTextWatcher(paymentPartAdapter, paymentPart, holder));
                }
                chargeContainer.setVisibility(0);
                chargeContainer.setAlpha(0.0f);
                chargeContainer.animate().alpha(1.0f).setDuration(300L).start();
                holder.chargeView.setText("Charge: " + paymentPart.charge + " \ud83d\udcb3");
                otpContainer.setVisibility(0);
                // An empty errorMessage hides the error view, and otherwise it shows the message;
                // errorMessage must not be null, since length() is called on it.
                if (errorMessage.length() == 0) {
                    errorView.setVisibility(8);
                } else {
                    errorView.setVisibility(8);
                    errorView.setVisibility(0);
                    errorView.setText(errorMessage);
                }
                successContainer.setVisibility(8);
                loadingBar.setVisibility(8);
                break;
            }
            // Ordinal 1 asks for the OTP: the entry, charge and success panels are hidden, and the
            // field is reset again before mode decides how the request is made.
            case 1: {
                partCard.setAlpha(1.0f);
                partCard.setEnabled(true);
                otpField.reset();
                amountView.setText("\u20b9" + amount);
                if (errorMessage.length() == 0) {
                    errorView.setVisibility(8);
                } else {
                    errorView.setVisibility(8);
                    errorView.setVisibility(0);
                    errorView.setText(errorMessage);
                }
                otpContainer.setVisibility(8);
                chargeContainer.setVisibility(8);
                successContainer.setVisibility(8);
                loadingBar.setVisibility(8);
                Log.e("TAG", "showOtpPendingState: " + mode);
                // Mode 0 shows the send button; the holder-first PartClickHandler constructor
                // gives branch 0, which raises SendOtpEvent on click.
                if (mode == 0) {
                    sendOtpButton.setVisibility(0);
                    sendOtpButton.setEnabled(true);
                    PartClickHandler partClickHandler = new PartClickHandler(holder, paymentPart);
                    sendOtpButton.setOnClickListener(new ClickDispatcher(4, partClickHandler));
                    break;
                }
                sendOtpButton.setVisibility(8);
                // Raised once per entry into this state, so a rebind does not request another OTP.
                if (otpRequestedParts.add(partId)) {
                    // Only the first bind after entry raises SendOtpEvent; later binds with an
                    // empty errorMessage do nothing, so a rebind for some other change keeps the
                    // button hidden.
                    holder.onEvent.invoke(new SendOtpEvent(partId));
                } else if (errorMessage.length() > 0) {
                    // After a failed request the user asks for the OTP again.
                    sendOtpButton.setVisibility(View.VISIBLE);
                    sendOtpButton.setEnabled(true);
                    // The retry button reuses branch 0, so pressing it raises SendOtpEvent without
                    // touching otpRequestedParts.
                    sendOtpButton.setOnClickListener(new ClickDispatcher(4, new PartClickHandler(holder, paymentPart)));
                }
                break;
            }
            // Ordinal 0 is the locked look: a half-transparent, disabled card, the amount with an
            // extra suffix, and every action panel hidden.
            case 0: {
                partCard.setAlpha(0.5f);
                partCard.setEnabled(false);
                amountView.setText("\u20b9" + amount + " \ud83d\udd12");
                sendOtpButton.setVisibility(8);
                otpContainer.setVisibility(8);
                chargeContainer.setVisibility(8);
                successContainer.setVisibility(8);
                loadingBar.setVisibility(8);
                break;
            }
        }
    }
}
