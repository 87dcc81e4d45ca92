package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of activity_topup_req, in the order TopupReqActivity.onCreate finds them. The rgRequestTo
 * radio group is only checked for presence and is not kept.
 */
public final class TopupReqBinding {
    public final ScrollView root;

    public final Button submitButton;

    public final SmartInputField amountField;

    public final SmartInputField branchField;

    public final SmartInputField refNoField;

    public final SmartInputField remarksField;

    public final ImageView resultImage;

    public final LinearLayout dateLayout;

    public final LinearLayout documentLayout;

    public final LinearLayout requestToLayout;

    public final RadioButton adminRadio;

    public final RadioButton parentRadio;

    public final CommonSpinnerView bankSpinner;

    public final CommonSpinnerView trnModeSpinner;

    /** Payment-mode spinner under the name the request-to radio handler reads. */
    public final CommonSpinnerView spinner;

    public final TextView dateText;

    /** The same views under the names the form reset uses. */
    public final RadioButton defaultRadioButton;

    public final CommonSpinnerView paymentModeSpinner;

    public final SmartInputField amountInput;

    public final SmartInputField referenceInput;

    public final SmartInputField remarksInput;

    public final SmartInputField depositorInput;

    public final ImageView receiptImage;
    public final RadioButton adminSwitch;
    public final LinearLayout dateContainer;
    public final TextView dateField;

    public TopupReqBinding(ScrollView root, Button submitButton, SmartInputField amountField, SmartInputField branchField, SmartInputField refNoField, SmartInputField remarksField, ImageView resultImage, LinearLayout dateLayout, LinearLayout documentLayout, LinearLayout requestToLayout, RadioButton adminRadio, RadioButton parentRadio, CommonSpinnerView bankSpinner, CommonSpinnerView trnModeSpinner, TextView dateText) {
        this.root = root;
        this.submitButton = submitButton;
        this.amountField = amountField;
        this.branchField = branchField;
        this.refNoField = refNoField;
        this.remarksField = remarksField;
        this.resultImage = resultImage;
        this.dateLayout = dateLayout;
        this.documentLayout = documentLayout;
        this.requestToLayout = requestToLayout;
        this.adminRadio = adminRadio;
        this.parentRadio = parentRadio;
        this.bankSpinner = bankSpinner;
        this.trnModeSpinner = trnModeSpinner;
        this.spinner = trnModeSpinner;
        this.dateText = dateText;
        this.defaultRadioButton = parentRadio;
        this.paymentModeSpinner = trnModeSpinner;
        this.amountInput = amountField;
        this.referenceInput = refNoField;
        this.remarksInput = remarksField;
        this.depositorInput = branchField;
        this.receiptImage = resultImage;
        this.adminSwitch = adminRadio;
        this.dateContainer = dateLayout;
        this.dateField = dateText;
    }
}
