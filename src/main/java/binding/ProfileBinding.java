/*
 * Holds the views of several unrelated layouts in one class. Ten generic View fields are final,
 * and every constructor assigns all ten. Constructors differ only in parameter types, so the
 * static types of the arguments decide which mapping applies. Screen-specific aliases are
 * non-final and set only by some constructors; the rest leave them null, so a reader must use the
 * binding built for its own layout. No method inflates a layout, so callers find the views and
 * pass them in.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.customViews.SmartTextView;

// Shared by several layouts; each constructor maps one layout's views onto the same generic fields.
public final class ProfileBinding {
    /**
     * Typed as View because constructors pass a ScrollView, a LinearLayout, a Button or a
     * RelativeLayout here, depending on the layout.
     */
    public final View scrollView;

    public final View saveButton;

    public final View headerView;

    public final View avatarView;

    public final View nameField;

    public final View footerView;

    public final View phoneField;

    public final View emailField;

    public final View addressField;

    public final View cityField;

    /**
     * UPI transfer form (activity_dmrupiactivity) names of the input-form variant's fields: mobile
     * (etMobNo), sender name (etSenderName), UPI id (etUpiID), UPI name (etUpiName) and amount
     * (etAmount). The other variants leave them null.
     */
    public View mobileInput;

    public View customerNameInput;

    public View nameInput;

    public View upiIdInput;

    public View bankNameInput;

    public View remarkInput;

    public View amountInput;

    /** Display-only variant: the row's root under the name its row holder reads. */
    public View root;

    /** Membership enquiry form (activity_enquiry): the same fields under the names its handlers read. */
    public View spEnquiryType;
    public View firstInput;
    public View secondInput;
    public View thirdInput;
    public View fourthInput;
    public View fifthInput;
    public View sixthInput;
    public View etOrderNo;
    public View spinnerType;
    public View inputFirm;
    public View inputFirstName;
    public View inputLastName;
    public View inputCity;
    public View inputMobile;
    public View inputEmail;
    public View inputRefMobile;

    /**
     * UPI transfer form names of the input-form variant's fields as its verify and scan handlers read
     * them: mobile, UPI id, UPI (payee) name, amount, and the verified / not-verified labels.
     */
    public View mobileField;
    public View upiIdField;
    public View upiNameField;
    public View payeeNameField;
    public View amountField;
    public View verifiedLabel;
    public View unverifiedLabel;

    /**
     * Input-form variant, the only one that fills the UPI, enquiry and verify-label aliases; many
     * aliases share one view, e.g. cityField backs bankNameInput, remarkInput, fifthInput,
     * inputLastName, upiNameField and payeeNameField.
     */
    public ProfileBinding(ScrollView scrollView, Button saveButton, SmartInputField nameField, SmartInputField phoneField, SmartInputField emailField, SmartInputField addressField, SmartInputField cityField, View avatarView, View headerView, View footerView) {
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.avatarView = avatarView;
        this.headerView = headerView;
        this.mobileInput = phoneField;
        this.customerNameInput = emailField;
        this.nameInput = emailField;
        this.upiIdInput = addressField;
        this.bankNameInput = cityField;
        this.remarkInput = cityField;
        // Amount reads go to the nameField argument, and amountField below points at the same
        // view.
        this.amountInput = nameField;
        this.footerView = footerView;
        // The enquiry names reuse the same ten views: firstInput through fifthInput follow
        // argument order, sixthInput is avatarView, and etOrderNo is headerView.
        this.spEnquiryType = footerView;
        this.firstInput = nameField;
        this.secondInput = phoneField;
        this.thirdInput = emailField;
        this.fourthInput = addressField;
        this.fifthInput = cityField;
        this.sixthInput = avatarView;
        this.etOrderNo = headerView;
        this.spinnerType = footerView;
        // inputFirm through inputRefMobile reorder those views again, e.g. inputCity reads
        // nameField and inputMobile reads avatarView.
        this.inputFirm = emailField;
        this.inputFirstName = addressField;
        this.inputLastName = cityField;
        this.inputCity = nameField;
        this.inputMobile = avatarView;
        this.inputEmail = phoneField;
        this.inputRefMobile = headerView;
        // root is the scroll view here, as it is in the display-only variant.
        this.root = scrollView;
        this.mobileField = phoneField;
        this.upiIdField = addressField;
        this.upiNameField = cityField;
        this.payeeNameField = cityField;
        this.amountField = nameField;
        // The verified and not-verified labels are headerView and footerView, so footerView is
        // also the enquiry-type spinner alias.
        this.verifiedLabel = headerView;
        this.unverifiedLabel = footerView;
    }

    /**
     * Variant with a spinner in avatarView, a Switch in footerView and layouts in addressField and
     * cityField; it sets only the ten generic fields, so every alias stays null.
     */
    public ProfileBinding(LinearLayout scrollView, Button saveButton, SmartInputField nameField, SmartInputField phoneField, SmartInputField emailField, LinearLayout addressField, LinearLayout cityField, CommonSpinnerView avatarView, Switch footerView, TextView headerView) {
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.avatarView = avatarView;
        this.footerView = footerView;
        this.headerView = headerView;
    }

    /**
     * Display-only variant: apart from the generic fields it sets only root, which is the same
     * LinearLayout as scrollView.
     */
    public ProfileBinding(LinearLayout scrollView, ImageView avatarView, LinearLayout saveButton, TextView headerView, SmartTextView nameField, TextView footerView, TextView phoneField, TextView emailField, TextView addressField, TextView cityField) {
        this.scrollView = scrollView;
        this.root = scrollView;
        this.avatarView = avatarView;
        this.saveButton = saveButton;
        this.headerView = headerView;
        this.nameField = nameField;
        this.footerView = footerView;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.cityField = cityField;
    }

    /**
     * The layout argument is not kept in any field; scrollView holds a Button, and phoneField and
     * emailField hold a RecyclerView and a ProgressBar.
     */
    public ProfileBinding(LinearLayout layout, Button saveButton, Button scrollView, TextView headerView, ImageView avatarView, LinearLayout nameField, TextView footerView, RecyclerView phoneField, ProgressBar emailField, TextView addressField, TextView cityField) {
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.avatarView = avatarView;
        this.nameField = nameField;
        this.footerView = footerView;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.cityField = cityField;
    }

    /** Utility-bill variant (activity_utility_bill): its views under the names the bill callbacks read. */
    public View btnPrimary;

    public View btnSecondary;

    public View llFieldDetails;

    public View llInputFields;

    /** The operator row (llOperator) as the utility-bill screen reads it. */
    public View operatorNameView;

    /** The fetch (nameField) and pay (saveButton) buttons as the bill handler reads them. */
    public View btnFetch;

    public View btnPay;

    /**
     * Utility-bill variant: saveButton is the pay and primary button, the nameField argument is
     * the fetch and secondary button, and addressField doubles as llInputFields and
     * operatorNameView.
     */
    public ProfileBinding(LinearLayout scrollView, Button saveButton, Button nameField, CardView phoneField, ImageView avatarView, LinearLayout emailField, LinearLayout addressField, TextView headerView, TextView footerView, TextView cityField) {
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.avatarView = avatarView;
        this.emailField = emailField;
        this.addressField = addressField;
        this.headerView = headerView;
        this.footerView = footerView;
        this.cityField = cityField;
        this.btnPrimary = saveButton;
        this.btnSecondary = nameField;
        this.llFieldDetails = emailField;
        this.llInputFields = addressField;
        this.operatorNameView = addressField;
        this.btnFetch = nameField;
        this.btnPay = saveButton;
    }

    /**
     * The CoordinatorLayout argument is not kept; scrollView is again a Button and cityField a
     * RecyclerView, and no aliases are set.
     */
    public ProfileBinding(CoordinatorLayout layout, ImageView avatarView, Button saveButton, Button scrollView, Button nameField, FrameLayout phoneField, ImageView emailField, LinearProgressIndicator addressField, RecyclerView cityField, TextView headerView, TextView footerView) {
        this.avatarView = avatarView;
        this.saveButton = saveButton;
        this.scrollView = scrollView;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        this.addressField = addressField;
        this.cityField = cityField;
        this.headerView = headerView;
        this.footerView = footerView;
    }
    /**
     * Set only by the profile-screen constructor and null in every other variant.
     */
    public View rootView;

    public CardView cvEdit;

    /**
     * The row fields hold bindings of included row layouts, so their inner views are reached
     * through each row binding.
     */
    public rows.RelativeBannerBinding rowBiometricLock;

    public rows.RelativeBannerBinding rowBiometricTransaction;

    public rows.RelativeBannerBinding rowChangePass;

    public rows.RelativeBannerBinding rowChangeSMSPass;

    public rows.RelativeBannerBinding rowKYC;

    public rows.RelativeBannerBinding rowLogout;

    public rows.RelativeBannerBinding rowSelfBank;

    public TextView tvBalance;

    public TextView tvFirmName;

    public TextView tvMemCode;

    public TextView tvMemberID;

    public TextView tvName;

    public TextView tvUserEmail;

    public TextView tvUserLocation;

    public TextView tvUserPhone;

    /**
     * Profile screen variant (activity_profile): the setting rows are included layouts with their
     * own bindings; the generic fields other than scrollView and saveButton stay null.
     */
    public ProfileBinding(android.widget.RelativeLayout rootView, CardView cvEdit, rows.RelativeBannerBinding rowBiometricLock, rows.RelativeBannerBinding rowBiometricTransaction, rows.RelativeBannerBinding rowChangePass, rows.RelativeBannerBinding rowChangeSMSPass, rows.RelativeBannerBinding rowKYC, rows.RelativeBannerBinding rowLogout, rows.RelativeBannerBinding rowSelfBank, TextView tvBalance, TextView tvFirmName, TextView tvMemCode, TextView tvMemberID, TextView tvName, TextView tvUserEmail, TextView tvUserLocation, TextView tvUserPhone) {
        // The root and the edit card also fill scrollView and saveButton, so code reading those
        // generic fields reaches this layout's root and edit card.
        this.scrollView = rootView;
        this.saveButton = cvEdit;
        // These explicit nulls are required because the fields are final and Java needs each one
        // assigned in every constructor.
        this.headerView = null;
        this.avatarView = null;
        this.nameField = null;
        this.footerView = null;
        this.phoneField = null;
        this.emailField = null;
        this.addressField = null;
        this.cityField = null;
        this.rootView = rootView;
        this.cvEdit = cvEdit;
        this.rowBiometricLock = rowBiometricLock;
        this.rowBiometricTransaction = rowBiometricTransaction;
        this.rowChangePass = rowChangePass;
        this.rowChangeSMSPass = rowChangeSMSPass;
        this.rowKYC = rowKYC;
        this.rowLogout = rowLogout;
        this.rowSelfBank = rowSelfBank;
        this.tvBalance = tvBalance;
        this.tvFirmName = tvFirmName;
        this.tvMemCode = tvMemCode;
        this.tvMemberID = tvMemberID;
        this.tvName = tvName;
        this.tvUserEmail = tvUserEmail;
        this.tvUserLocation = tvUserLocation;
        this.tvUserPhone = tvUserPhone;
    }
}
