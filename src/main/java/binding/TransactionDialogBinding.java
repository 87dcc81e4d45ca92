/*
 * Binds either the transfer dialog, through inflate and the first constructor, or a second layout
 * with customer-id, amount and operator views, through the second constructor, onto one set of
 * fields. Final fields are assigned by both constructors with different widget types, which is why
 * several are typed as View. The customer, operator and mobileInput fields are non-final and
 * filled only by the second constructor, so they stay null on the transfer dialog. inflate checks
 * fourteen children in a fixed order before building the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import androidx.viewbinding.ViewBindings;

public final class TransactionDialogBinding {
    public final LinearLayout root;

    public final Button sendButton;

    public final SmartInputField amountField;

    public final ImageView closeIcon;

    /**
     * copyIcon, verifiedIcon, impsButton and neftButton are typed View because the second
     * constructor passes a ScrollView, a Button, a CardView and a SmartInputField into them.
     */
    public final View copyIcon;

    public final View verifiedIcon;

    public final View impsButton;

    public final View neftButton;

    /** The account number and the IMPS / NEFT choices under the names the bene list handlers read. */
    public final TextView copyableText;

    public final View impsOption;

    public final View neftOption;

    public final TextView accountNumberText;

    public final TextView bankNameText;

    public final TextView beneficiaryNameText;

    /**
     * senderMobileText and senderNameText are View for the same reason: the second constructor
     * gives them a SmartInputField and a LinearLayout.
     */
    public final View senderMobileText;

    public final View senderNameText;

    /**
     * Filled only by the second constructor; the transfer-dialog constructor leaves this field,
     * the other customer and operator fields and mobileInput null.
     */
    public View customerIdField;

    public View confirmCustomerIdField;

    public View customerInfoLayout;

    public TextView customerInfoText;

    public View customerIdInput;

    /**
     * Set by both constructors: to the amountField argument in the first and to the neftButton
     * argument in the second.
     */
    public SmartInputField amountInput;

    public SmartInputField mobileInput;

    public View accountInfoCard;

    public TextView operatorText;

    public View operatorCard;

    public TextView operatorNameText;

    public ImageView operatorImage;

    /**
     * Transfer-dialog constructor: copyableText, impsOption and neftOption alias the
     * account-number text and the two radio buttons, and amountInput aliases the amount field.
     */
    public TransactionDialogBinding(LinearLayout root, Button sendButton, SmartInputField amountField, ImageView closeIcon, ImageView copyIcon, ImageView verifiedIcon, RadioButton impsButton, RadioButton neftButton, TextView accountNumberText, TextView bankNameText, TextView beneficiaryNameText, TextView senderMobileText, TextView senderNameText) {
        this.root = root;
        this.sendButton = sendButton;
        this.amountField = amountField;
        this.closeIcon = closeIcon;
        this.copyIcon = copyIcon;
        this.verifiedIcon = verifiedIcon;
        this.impsButton = impsButton;
        this.neftButton = neftButton;
        this.accountNumberText = accountNumberText;
        this.bankNameText = bankNameText;
        this.beneficiaryNameText = beneficiaryNameText;
        this.senderMobileText = senderMobileText;
        this.senderNameText = senderNameText;
        this.copyableText = accountNumberText;
        this.impsOption = impsButton;
        this.neftOption = neftButton;
        this.amountInput = amountField;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static TransactionDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the caller must add binding.root to its
        // dialog or window.
        View root = inflater.inflate(R.layout.dialog_dmrcmn_transaction, null, false);
        // i is set before each lookup, so after a failed lookup it names that child; e.g. if every
        // view through rbNeft exists but rgImpsNeft does not, i is R.id.rgImpsNeft.
        int i = R.id.btnSend;
        Button sendButton = ViewBindings.findChildViewById(root, R.id.btnSend);
        if (sendButton != null) {
            i = R.id.etAmount;
            SmartInputField amountField = ViewBindings.findChildViewById(root, R.id.etAmount);
            if (amountField != null) {
                i = R.id.ivClose;
                ImageView closeIcon = ViewBindings.findChildViewById(root, R.id.ivClose);
                if (closeIcon != null) {
                    i = R.id.ivCopyAccount;
                    ImageView copyIcon = ViewBindings.findChildViewById(root, R.id.ivCopyAccount);
                    if (copyIcon != null) {
                        i = R.id.ivVerified;
                        ImageView verifiedIcon = ViewBindings.findChildViewById(root, R.id.ivVerified);
                        if (verifiedIcon != null) {
                            i = R.id.rbImps;
                            RadioButton impsButton = ViewBindings.findChildViewById(root, R.id.rbImps);
                            if (impsButton != null) {
                                i = R.id.rbNeft;
                                RadioButton neftButton = ViewBindings.findChildViewById(root, R.id.rbNeft);
                                if (neftButton != null) {
                                    i = R.id.rgImpsNeft;
                                    // The radio group must exist, but it is not passed to the
                                    // constructor, so the binding keeps no reference to it.
                                    RadioGroup rgImpsNeft = ViewBindings.findChildViewById(root, R.id.rgImpsNeft);
                                    if (rgImpsNeft != null) {
                                        i = R.id.tvAccountNumber;
                                        TextView accountNumberText = ViewBindings.findChildViewById(root, R.id.tvAccountNumber);
                                        if (accountNumberText != null) {
                                            i = R.id.tvBankName;
                                            TextView bankNameText = ViewBindings.findChildViewById(root, R.id.tvBankName);
                                            if (bankNameText != null) {
                                                i = R.id.tvBeneficiaryName;
                                                TextView beneficiaryNameText = ViewBindings.findChildViewById(root, R.id.tvBeneficiaryName);
                                                if (beneficiaryNameText != null) {
                                                    i = R.id.tvLblTrn;
                                                    // tvLblTrn is likewise required yet not stored in
                                                    // any field.
                                                    TextView lblTrnText = ViewBindings.findChildViewById(root, R.id.tvLblTrn);
                                                    if (lblTrnText != null) {
                                                        i = R.id.tvSenderMob;
                                                        TextView senderMobileText = ViewBindings.findChildViewById(root, R.id.tvSenderMob);
                                                        if (senderMobileText != null) {
                                                            i = R.id.tvSenderName;
                                                            TextView senderNameText = ViewBindings.findChildViewById(root, R.id.tvSenderName);
                                                            if (senderNameText != null) {
                                                                // The layout's top-level view must be a LinearLayout
                                                                // for this cast to succeed.
                                                                return new TransactionDialogBinding((LinearLayout) root, sendButton, amountField, closeIcon, copyIcon, verifiedIcon, impsButton, neftButton, accountNumberText, bankNameText, beneficiaryNameText, senderMobileText, senderNameText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName resolves i to the resource's full name
        // for the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameter names follow the first constructor's fields, not the views passed in: copyIcon
     * receives a ScrollView, and root receives a LinearLayout that also becomes
     * customerInfoLayout.
     */
    public TransactionDialogBinding(ScrollView copyIcon, Button sendButton, Button verifiedIcon, TextView accountNumberText, CardView impsButton, SmartInputField amountField, SmartInputField neftButton, SmartInputField senderMobileText, ImageView closeIcon, LinearLayout root, LinearLayout senderNameText, TextView bankNameText, TextView beneficiaryNameText) {
        this.copyIcon = copyIcon;
        this.sendButton = sendButton;
        this.verifiedIcon = verifiedIcon;
        this.accountNumberText = accountNumberText;
        this.impsButton = impsButton;
        this.amountField = amountField;
        this.neftButton = neftButton;
        this.senderMobileText = senderMobileText;
        this.closeIcon = closeIcon;
        this.root = root;
        this.senderNameText = senderNameText;
        this.bankNameText = bankNameText;
        this.beneficiaryNameText = beneficiaryNameText;
        // senderMobileText is both customerIdField and customerIdInput; the neftButton argument is
        // both the confirm field and amountInput; amountField becomes mobileInput.
        this.customerIdField = senderMobileText;
        this.confirmCustomerIdField = neftButton;
        this.customerInfoLayout = root;
        this.customerInfoText = bankNameText;
        this.customerIdInput = senderMobileText;
        this.amountInput = neftButton;
        this.mobileInput = amountField;
        // The impsButton argument, a CardView, backs accountInfoCard, operatorCard and impsOption;
        // beneficiaryNameText backs both operator texts, and closeIcon is the operator image.
        this.accountInfoCard = impsButton;
        this.operatorText = beneficiaryNameText;
        this.operatorCard = impsButton;
        this.operatorNameText = beneficiaryNameText;
        this.operatorImage = closeIcon;
        // These three are final, so this constructor must assign them too, even though here they
        // point at an account text, a card and an input field.
        this.copyableText = accountNumberText;
        this.impsOption = impsButton;
        this.neftOption = neftButton;
    }
}
