/*
 * Handles the two actions of the redeem-commission bottom sheet. The constructor used fixes the
 * id. The (activity, dialog, binding) constructor sets 0, which redeems the whole commission read
 * from MemberSession. The (binding, activity, dialog) constructor sets 1, which redeems the amount
 * typed into the binding's amount field. Either way, a confirmation dialog opens whose handler is
 * a DismissAndSubmitHandler built from the same dialog, activity and binding. That handler gets
 * code 1 for the full amount and 0 for the typed one.
 */
package app.callbacks2;

import app.report.DialogHelper;
import kotlin.Unit;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import app.menu.MemberSession;
import format.DigitCounter;
import app.callbacks3.DialogRedeemBinding;

import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

public final class RedeemCommissionHandler implements Function1 {
    public final int id;
    public final ParentActivity activity;
    public final BottomSheetDialog dialog;
    public final DialogRedeemBinding binding;

    /**
     * Only the argument order tells the two constructors apart; swapping the arguments changes
     * which branch runs.
     */
    public RedeemCommissionHandler(ParentActivity activity, BottomSheetDialog dialog, DialogRedeemBinding binding) {
        id = 0;
        this.activity = activity;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        BottomSheetDialog dialog = this.dialog;
        ParentActivity activity = this.activity;
        DialogRedeemBinding binding = this.binding;
        // 0: redeem the whole commission, otherwise: redeem the entered amount
        switch (id) {
            case 0:
                {
                    DialogHelper.showConfirmDialog(activity,
                            DigitCounter.concat("Redeem Commission : ",
                            activity.getString(com.galvilix.R.string.app_rupees),
                            MemberSession.INSTANCE.getCommission()), true,
                            new DismissAndSubmitHandler(dialog, activity, binding, 1));
                    return unit;
                }
            default:
                {
                    SmartInputField field = (SmartInputField) binding.amountField;
                    // Nothing happens unless validate(true) passes; on failure the method simply
                    // returns Unit.
                    if (field.validate(true)) {
                        try {
                            String text = field.getText();
                            // Both sides are parsed as doubles. For example, 150.5 typed against a
                            // commission of "100" shows the insufficient-commission error, while
                            // an amount equal to the commission passes. Non-numeric text on either
                            // side throws NumberFormatException, which is caught below.
                            if (Double.parseDouble(text) > Double.parseDouble(MemberSession.INSTANCE.getCommission())) {
                                field.showError("You haven't sufficient commission amount to withdraw", true);
                                return unit;
                            }
                        } catch (Exception e) {
                            // A parse failure is reported through a status dialog carrying the
                            // exception message; String.valueOf turns a null message into "null".
                            DialogHelper.showStatusDialog(2, activity, "Exception!", String.valueOf(e.getMessage()));
                            return unit;
                        }
                        // The dialog text re-reads the field rather than reusing the value checked
                        // above, and prefixes it with the rupee string resource.
                        DialogHelper.showConfirmDialog(activity,
                                DigitCounter.concat("Redeem Commission : ",
                                activity.getString(com.galvilix.R.string.app_rupees), field.getText()), true,
                                new DismissAndSubmitHandler(dialog, activity, binding, 0));
                    }
                    return unit;
                }
        }
    }

    public RedeemCommissionHandler(DialogRedeemBinding binding, ParentActivity activity, BottomSheetDialog dialog) {
        id = 1;
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }
}
