package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the eKYC sheet of the common money-transfer screen (R.layout.dialog_dmrcmn_ekyc):
 * customer number, mobile number, authentication mode and RD device pickers, submit and close.
 */
public final class BankSelectBinding {
    public final LinearLayout dialogRoot;

    public final Button submitButton;

    public final CommonSpinnerView authModeSpinner;

    public final CommonSpinnerView deviceSpinner;
    /** The RD device spinner under the name the KYC-type handler uses. */
    public final CommonSpinnerView bankSpinner;

    public final SmartInputField customerNoField;

    public final SmartInputField mobileField;

    public final ImageView closeButton;

    // The same views under the names NPPSendActivity's eKYC sheet reads: spState is the
    // authentication mode, spDistrict the RD device, etMobNo the customer number (it takes the
    // screen's mobile number) and etInput the mobile field of R.id.etMobNo.
    public final LinearLayout root;
    public final CommonSpinnerView spState;
    public final CommonSpinnerView spDistrict;
    public final SmartInputField etMobNo;
    public final SmartInputField etInput;
    public final Button btnSubmit;
    public final ImageView ivClose;

    /** The mobile and customer-number inputs and the RD device spinner under the names the KYC submit step reads. */
    public final SmartInputField fieldA;

    public final SmartInputField fieldB;

    public final CommonSpinnerView selector;

    private BankSelectBinding(LinearLayout dialogRoot, Button submitButton, CommonSpinnerView authModeSpinner, CommonSpinnerView deviceSpinner, SmartInputField customerNoField, SmartInputField mobileField, ImageView closeButton) {
        this.dialogRoot = dialogRoot;
        this.submitButton = submitButton;
        this.authModeSpinner = authModeSpinner;
        this.deviceSpinner = deviceSpinner;
        this.bankSpinner = deviceSpinner;
        this.customerNoField = customerNoField;
        this.mobileField = mobileField;
        this.closeButton = closeButton;
        this.root = dialogRoot;
        this.spState = authModeSpinner;
        this.spDistrict = deviceSpinner;
        this.etMobNo = customerNoField;
        this.etInput = mobileField;
        this.btnSubmit = submitButton;
        this.ivClose = closeButton;
        this.fieldA = mobileField;
        this.fieldB = customerNoField;
        this.selector = deviceSpinner;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static BankSelectBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_dmrcmn_ekyc, null, false);
        int id = R.id.btnSubmit;
        Button submitButton = ViewBindings.findChildViewById(root, id);
        if (submitButton != null) {
            id = R.id.spAuthMode;
            CommonSpinnerView authModeSpinner = ViewBindings.findChildViewById(root, id);
            if (authModeSpinner != null) {
                id = R.id.spDevice;
                CommonSpinnerView deviceSpinner = ViewBindings.findChildViewById(root, id);
                if (deviceSpinner != null) {
                    id = R.id.etCustomerNo;
                    SmartInputField customerNoField = ViewBindings.findChildViewById(root, id);
                    if (customerNoField != null) {
                        id = R.id.etMobNo;
                        SmartInputField mobileField = ViewBindings.findChildViewById(root, id);
                        if (mobileField != null) {
                            id = R.id.ivClose;
                            ImageView closeButton = ViewBindings.findChildViewById(root, id);
                            if (closeButton != null) {
                                return new BankSelectBinding((LinearLayout) root, submitButton, authModeSpinner, deviceSpinner, customerNoField, mobileField, closeButton);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
