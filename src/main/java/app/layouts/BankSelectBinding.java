package app.layouts;

import android.widget.Button;
import android.widget.LinearLayout;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of dialog_change_pass_sms, filled one by one by ChangePassSmsDialog.onCreateView once all
 * of them are found.
 */
public final class BankSelectBinding {
    public final int kind;

    public Button btnSubmit;

    public SmartInputField etCurrPass;

    public SmartInputField etCurrSMSPin;

    public SmartInputField etNewPass;

    public SmartInputField etNewSMSPin;

    public LinearLayout llChangePass;

    public LinearLayout llChangeSMS;

    public BankSelectBinding(int kind) {
        this.kind = kind;
    }
}
