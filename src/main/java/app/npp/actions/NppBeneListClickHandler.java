/*
 * Click handler for views inside a transaction dialog on the beneficiary list screen. The
 * constructor's argument order sets the kind: activity first gives 0, which copies the dialog's
 * copyable text to the clipboard, and binding first gives 1, which checks the transfer form. Kind
 * 1 needs a valid amount and a chosen IMPS or NEFT mode, then stores both on the activity and
 * opens the PIN dialog. Those stored values are read again when the transfer confirmation text is
 * built in NppBeneListResponseHandler.
 */
package app.npp.actions;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;

import kotlin.jvm.functions.Function1;

import app.data.ActivityTaskRunner;

import kotlin.Unit;

import app.menu.ServiceMenuHelper;

import app.report.AppConstants;

import app.report.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.LogoServiceCallback;

import binding.TransactionDialogBinding;

public final class NppBeneListClickHandler implements Function1 {
    public final NPPBeneListActivity activity;
    public final TransactionDialogBinding binding;
    /**
     * 0 means copy the text, 1 means check the transfer form; only these two constructors set it.
     */
    public final int kind;

    public NppBeneListClickHandler(NPPBeneListActivity nPPBeneListActivity, TransactionDialogBinding transactionDialogBinding) {
        this.kind = 0;
        this.activity = nPPBeneListActivity;
        this.binding = transactionDialogBinding;
    }

    public NppBeneListClickHandler(TransactionDialogBinding transactionDialogBinding, NPPBeneListActivity nPPBeneListActivity) {
        this.kind = 1;
        this.binding = transactionDialogBinding;
        this.activity = nPPBeneListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        int i2 = this.kind;
        NPPBeneListActivity nPPBeneListActivity = this.activity;
        TransactionDialogBinding transactionDialogBinding = this.binding;
        Unit unit2 = Unit.INSTANCE;
        View view = (View) obj;
        switch (i2) {
            case 0:
                int i3 = NPPBeneListActivity.DEFAULT_CODE;
                // Throws NullPointerException if the click arrives without a view; the copied text
                // comes from the binding, not from the clicked view.
                Intrinsics.checkNotNullParameter(view, "it");
                ServiceMenuHelper.copyToClipboard(nPPBeneListActivity, transactionDialogBinding.copyableText.getText().toString());
                return unit2;
            default:
                int i4 = NPPBeneListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(view, "it");
                SmartInputField smartInputField = transactionDialogBinding.amountInput;
                CompoundButton radioButton = (RadioButton) transactionDialogBinding.impsOption;
                // When the amount is invalid the handler just returns; no further message is shown
                // from here.
                if (smartInputField.validate(true)) {
                    // Both radio buttons are read, so a form with neither mode chosen stops with a
                    // validation message before anything is stored.
                    if (!radioButton.isChecked() && !((RadioButton) transactionDialogBinding.neftOption).isChecked()) {
                        DialogHelper.showMessage(2, nPPBeneListActivity, "Validation!", "Please select transaction mode");
                        unit = unit2;
                    } else {
                        String text = smartInputField.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        // The amount is kept as text exactly as entered;
                        // NppBeneListResponseHandler appends it as is to the confirmation message.
                        nPPBeneListActivity.lastAmount = text;
                        // Mode is stored as a code: "1" when IMPS is checked, otherwise "2"; the
                        // response handler turns "1" back into IMPS and any other value into NEFT.
                        nPPBeneListActivity.lastCustomerId = radioButton.isChecked() ? "1" : "2";
                        int i5 = AppConstants.DEFAULT_CODE;
                        // The PIN dialog opens only after amount and mode are saved, so its
                        // callback can read them from the activity.
                        ActivityTaskRunner.showPinDialog(nPPBeneListActivity, false, new LogoServiceCallback(29, nPPBeneListActivity, transactionDialogBinding));
                        unit = unit2;
                    }
                } else {
                    unit = unit2;
                }
                return unit;
        }
    }
}
