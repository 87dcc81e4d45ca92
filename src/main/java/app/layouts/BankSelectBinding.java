package app.layouts;

import android.widget.Button;
import android.widget.LinearLayout;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of dialog_change_pass_sms, filled one by one by ChangePassSmsDialog.onCreateView once all
 * of them are found. The input fields are read as oldPasswordField/newPasswordField and
 * oldPinField/newPinField; the etCurrPass/etNewPass/etCurrSMSPin/etNewSMSPin accessors (named after
 * the view ids) reach the same fields.
 */
public final class BankSelectBinding {
    public final int kind;

    public Button btnSubmit;

    public SmartInputField oldPasswordField;

    public SmartInputField oldPinField;

    public SmartInputField newPasswordField;

    public SmartInputField newPinField;

    public LinearLayout llChangePass;

    public LinearLayout llChangeSMS;

    public BankSelectBinding(int kind) {
        this.kind = kind;
    }

    public SmartInputField getEtCurrPass() {
        return oldPasswordField;
    }

    public void setEtCurrPass(SmartInputField field) {
        oldPasswordField = field;
    }

    public SmartInputField getEtCurrSMSPin() {
        return oldPinField;
    }

    public void setEtCurrSMSPin(SmartInputField field) {
        oldPinField = field;
    }

    public SmartInputField getEtNewPass() {
        return newPasswordField;
    }

    public void setEtNewPass(SmartInputField field) {
        newPasswordField = field;
    }

    public SmartInputField getEtNewSMSPin() {
        return newPinField;
    }

    public void setEtNewSMSPin(SmartInputField field) {
        newPinField = field;
    }
}
