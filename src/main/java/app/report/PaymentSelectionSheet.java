/*
 * Shows a bottom sheet where the user picks one of two payment methods, held as 1 or 2 in
 * selectedMethod, and reports the choice to a PaymentSelectionListener as a string plus a boolean
 * flag. The static show entry point decides whether the sheet appears at all; otherwise it answers
 * the listener at once with "1". onViewCreated binds the views, expands the sheet, preselects
 * defaultMethod and wires the cards and buttons. selectMethod keeps the check icons, card
 * backgrounds and confirm button in step with selectedMethod. Confirm reports false as the flag,
 * while the cancel link and dialog cancellation report true.
 */
package app.report;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilix.R;

import app.menu.MemberSession;
import androidx.fragment.app.FragmentManager;

/**
 * Bottom-sheet dialog for choosing between the wallet (method 1) and UPI (method 2); the result
 * reaches the listener as a string of that number.
 */
public class PaymentSelectionSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Holds 0 until onViewCreated calls selectMethod; after that, each card tap overwrites it with
     * 1 or 2.
     */
    public int selectedMethod = 0;
    /**
     * Assigned only by show, in the branch that displays the sheet; while it is null, confirm,
     * cancel and onCancel just dismiss without reporting anything.
     */
    public PaymentSelectionListener listener;
    /**
     * Fixed at 1 by the constructor, so the wallet card is the one preselected.
     */
    public final int defaultMethod;

    public PaymentSelectionSheet() {
        defaultMethod = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        return inflater.inflate(com.galvilix.R.layout.fragment_payment_selection_dialog, group, false);
    }

    public FrameLayout walletCard;
    public FrameLayout upiCard;
    public ImageView walletCheck;
    public ImageView upiCheck;
    public Button confirmButton;
    public TextView cancelText;
    public TextView headerEmoji;

    /**
     * When MemberSession.instance.isDMRWallet2() returns false, no sheet is shown and the listener
     * receives ("1", false) synchronously, the same arguments a wallet confirm would send.
     */
    public static void show(FragmentManager fm, PaymentSelectionListener listener) {
        PaymentSelectionSheet sheet = new PaymentSelectionSheet();
        if(MemberSession.instance.isDMRWallet2()) {
            sheet.listener = listener;
            sheet.show(fm, "PaymentSelectionSheet");
        }else {
            listener.onWalletSelected("1",false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Views must be bound before selectMethod runs below, because it dereferences both checks,
        // both cards and confirmButton.
        walletCard = view.findViewById(R.id.card_wallet);
        upiCard = view.findViewById(R.id.card_upi);
        walletCheck = view.findViewById(R.id.iv_wallet_check);
        upiCheck = view.findViewById(R.id.iv_upi_check);
        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelText = view.findViewById(R.id.tv_cancel);
        headerEmoji = view.findViewById(R.id.tv_header_emoji);

        // Expand the bottom sheet fully
        Dialog dlg = getDialog();
        // Only when the dialog is a BottomSheetDialog and its design_bottom_sheet container is
        // found, the sheet opens fully expanded; skipCollapsed makes a drag down go to hidden
        // instead of stopping at the collapsed height.
        if (dlg instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            FrameLayout bs = ((com.google.android.material.bottomsheet.BottomSheetDialog) dlg)
                    .findViewById(R.id.design_bottom_sheet);
            if (bs != null) {
                com.google.android.material.bottomsheet.BottomSheetBehavior<?> behavior =
                        com.google.android.material.bottomsheet.BottomSheetBehavior.from(bs);
                behavior.setState(
                        com.google.android.material.bottomsheet
                                .BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        }

        // Emoji pop-in animation — slightly delayed
        headerEmoji.setScaleX(0f);
        // Both axes start at zero so the emoji stays invisible during the 150 ms delay; it then
        // grows over 450 ms, overshooting past full size before settling, and finishes about 600
        // ms after start.
        headerEmoji.setScaleY(0f);
        ObjectAnimator emojiX = ObjectAnimator.ofFloat(
                headerEmoji, "scaleX", 0f, 1f);
        ObjectAnimator emojiY = ObjectAnimator.ofFloat(
                headerEmoji, "scaleY", 0f, 1f);
        AnimatorSet emojiAnim = new AnimatorSet();
        emojiAnim.playTogether(emojiX, emojiY);
        emojiAnim.setDuration(450);
        emojiAnim.setStartDelay(150);
        emojiAnim.setInterpolator(new OvershootInterpolator(1.5f));
        emojiAnim.start();


        // Setup cards — animated selection
        int method = this.defaultMethod;
        // With defaultMethod at 1 the wallet card plays the press bounce; any other value would
        // bounce the UPI card instead. selectMethod then marks the matching card.
        if(method == 1) {
            animatePress(walletCard);
        } else {
            animatePress(upiCard);
        }
        selectMethod(method);

        // Card click — bounce animation + select
        walletCard.setOnClickListener(v -> {
            animatePress(walletCard);
            selectMethod(1);
        });

        upiCard.setOnClickListener(v -> {
            animatePress(upiCard);
            selectMethod(2);
        });

        // Confirm button
        confirmButton.setOnClickListener(v -> {
            // Dismissing through dismiss() does not go through onCancel, so a confirm reports
            // exactly once, for example ("1", false) when the wallet is selected.
            dismiss();
            if(listener != null) {
                listener.onWalletSelected(String.valueOf(selectedMethod) , false);
            }
        });

        // Same as confirm, but it passes true as the flag along with the current selection.
        cancelText.setOnClickListener(v -> {
            dismiss();
            if(listener != null) {
                listener.onWalletSelected(String.valueOf(selectedMethod) , true);
            }
        });
    }

    public final void closeSheet() {
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(listener != null) {
            listener.onWalletSelected(String.valueOf(selectedMethod) , true);
        }
    }

    /**
     * Any value other than 1 styles the UPI card as chosen, while selectedMethod stores the number
     * as given; requireContext throws if the fragment is no longer attached.
     */
    public final void selectMethod(int method) {
        selectedMethod = method;
        boolean isWallet = (method == 1);

        walletCheck.setImageResource(isWallet
                ? R.drawable.ic_checked
                : R.drawable.ic_radio_unchecked);
        upiCheck.setImageResource(!isWallet
                ? R.drawable.ic_checked
                : R.drawable.ic_radio_unchecked);

        walletCard.setBackground(requireContext().getDrawable(
                isWallet ? R.drawable.ic_bg_edittext
                        : R.drawable.dialog_round
        ));
        upiCard.setBackground(requireContext().getDrawable(
                !isWallet ? R.drawable.ic_bg_edittext
                        : R.drawable.dialog_round
        ));
        // Confirm button — visible + enabled + animate in first time
        boolean wasDisabled = !confirmButton.isEnabled();
        confirmButton.setEnabled(true);
        confirmButton.setAlpha(1.0f);

        // The pop-in plays only on a call that finds the button disabled; since it stays enabled
        // afterwards, switching cards does not replay it.
        if (wasDisabled) {
            // Scale pop-in animation jab pehli baar enable ho
            confirmButton.setScaleX(0.85f);
            confirmButton.setScaleY(0.85f);
            confirmButton.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(300)
                    .setInterpolator(
                            new android.view.animation.OvershootInterpolator(1.8f)
                    )
                    .start();
        }
    }

    // Card tap press animation — shrink + back + quick bounce
    public static void animatePress(View card) {
        // Shrinks to 96% over 100 ms, then the end action scales back to full size over 150 ms
        // with a strong overshoot, about 250 ms in total; being static, it touches only the view
        // passed in.
        card.animate()
                .scaleX(0.96f)
                .scaleY(0.96f)
                .setDuration(100)
                .withEndAction(() ->
                        card.animate()
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(150)
                                .setInterpolator(
                                        new android.view.animation
                                                .OvershootInterpolator(2.5f))
                                .start()
                )
                .start();
    }

    /**
     * "2" maps to the dmr_wallet string and every other value, including "1", maps to
     * regular_wallet; a null value throws NullPointerException from equals.
     */
    public static String walletLabel(Context context, String value) {
        if (value.equals("2")) {
            return context.getString(R.string.dmr_wallet);
        } else {
            return context.getString(R.string.regular_wallet);
        }
    }


}
