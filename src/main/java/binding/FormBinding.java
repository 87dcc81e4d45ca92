/*
 * Holds an add-beneficiary form's views, namely a scroll root, three buttons, four input fields,
 * an image, a spinner and a text, each exposed under several field names. The class has no inflate
 * method, so whoever builds it must find the views and pass them in argument order. Every field is
 * final and set exactly once in the constructor. Argument names and field names do not line up one
 * to one: the nameField argument ends up in the account-number aliases, while the nameField field
 * holds the addressField argument.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

public final class FormBinding {
    public final ScrollView scrollView;

    public final Button submitButton;

    public final Button cancelButton;

    public final Button resetButton;

    public final SmartInputField nameField;

    public final SmartInputField mobileField;

    public final SmartInputField emailField;

    public final SmartInputField addressField;

    public final ImageView photoImage;

    public final CommonSpinnerView spinner;

    public final TextView errorText;

    /**
     * The same views under the ids of the add-beneficiary layouts (activity_npp_add,
     * activity_dmrcmnadd), as those screens read them.
     */
    public final ScrollView rootView;
    public final ScrollView root;
    public final Button btnSearch;
    public final Button btnSubmit;
    public final Button btnVerify;
    public final SmartInputField etAcNo;
    public final SmartInputField etIfsc;
    public final SmartInputField etMobNo;
    public final SmartInputField etRecName;
    public final ImageView ivRefresh;
    public final CommonSpinnerView spBank;
    public final TextView tvCharge;

    /**
     * The same views under the names the add-beneficiary handlers use: bank spinner, account,
     * IFSC and mobile of the recipient (nameField and mobileField hold the recipient's name and
     * mobile on these layouts).
     */
    public final CommonSpinnerView bankSpinner;
    public final CommonSpinnerView bankSelector;
    public final SmartInputField accountField;
    public final SmartInputField accountNumberField;
    public final SmartInputField accountNumberInput;
    public final SmartInputField ifscField;
    public final SmartInputField ifscInput;
    public final SmartInputField recipientNameInput;
    public final SmartInputField recipientMobileInput;
    public final SmartInputField otherField;
    public final SmartInputField edtIfsc;
    public final SmartInputField recipientName;

    /**
     * Needs all eleven views non-null for the aliases to work, since each argument is copied into
     * several fields with no checks.
     */
    public FormBinding(ScrollView scrollView, Button submitButton, Button cancelButton, Button resetButton, SmartInputField nameField, SmartInputField mobileField, SmartInputField emailField, SmartInputField addressField, ImageView photoImage, CommonSpinnerView spinner, TextView errorText) {
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        // The nameField field takes the addressField argument and mobileField takes emailField, so
        // on these layouts they reach the recipient-name and recipient-mobile inputs.
        this.nameField = addressField;
        this.mobileField = emailField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.photoImage = photoImage;
        this.spinner = spinner;
        this.errorText = errorText;
        this.rootView = scrollView;
        this.root = scrollView;
        // The three button arguments map in order to search, submit and verify, so btnSubmit is
        // the cancelButton argument and btnVerify the resetButton argument.
        this.btnSearch = submitButton;
        this.btnSubmit = cancelButton;
        this.btnVerify = resetButton;
        // The nameField argument is the account-number input and mobileField the IFSC input;
        // emailField is the recipient mobile and addressField the recipient name.
        this.etAcNo = nameField;
        this.etIfsc = mobileField;
        this.etMobNo = emailField;
        this.etRecName = addressField;
        this.ivRefresh = photoImage;
        this.spBank = spinner;
        this.tvCharge = errorText;
        // The handler aliases repeat that mapping: both bank names are spinner, the account names
        // are the nameField argument, and the IFSC names are mobileField.
        this.bankSpinner = spinner;
        this.bankSelector = spinner;
        this.accountField = nameField;
        this.accountNumberField = nameField;
        this.accountNumberInput = nameField;
        this.ifscField = mobileField;
        this.ifscInput = mobileField;
        this.recipientNameInput = addressField;
        this.recipientMobileInput = emailField;
        // otherField is one more alias of the recipient-mobile input (the emailField argument).
        this.otherField = emailField;
        this.edtIfsc = mobileField;
        this.recipientName = addressField;
    }
}
