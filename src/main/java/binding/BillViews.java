package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the fetched-bill sheet (R.layout.dialog_billevenue). UtilityBillHandler looks the views
 * up itself and assigns them one by one, so the fields stay null until it has done so.
 */
public final class BillViews {
    public CoordinatorLayout root;
    public Button btnProceed;
    public SmartInputField etAmountCCF;
    public SmartInputField etTotalAmt;
    public TextView tvAmtAfterCCF;
    public TextView tvBillDate;
    public TextView tvBillNo;
    public TextView tvBillPeriod;
    public TextView tvBillerName;
    public TextView tvCustName;
    public TextView tvDueDate;
    /** The amount views under the names the fine handler reads them by. */
    public SmartInputField txtFine;
    public SmartInputField txtPerDay;
    public TextView tvFinalAmount;

    // Customer-enrolment sheet of the common money-transfer screen (R.layout.dialog_dmrcmn_enroll),
    // filled by inflate; the bill-sheet fields above then stay null.
    public LinearLayout contentLayout;
    public SmartInputField customerField;
    public SmartInputField mobileField;
    public SmartInputField firstName;
    public SmartInputField lastName;
    public SmartInputField addressField;
    public SmartInputField cityField;
    public CommonSpinnerView spState;
    public SmartInputField pinCodeField;
    public Button cancelButton;
    public Button confirmButton;
    // The same enrolment-sheet views under the names NPPSendActivity reads: etMobNo is the
    // customer number (R.id.etCustomerNo), etExtra the mobile field, etMobileNumber the address,
    // etName the city and etAddress the pin code, as the common screen fills them.
    public SmartInputField etMobNo;
    public SmartInputField etExtra;
    public SmartInputField etMobileNumber;
    public SmartInputField etName;
    public SmartInputField etAddress;
    public Button btnCancel;
    public Button btnSubmit;
    /** The same enrolment views under the names the confirm step reads. */
    public SmartInputField customerNo;
    public SmartInputField cardNo;
    public SmartInputField address1;
    public SmartInputField city;
    public CommonSpinnerView stateSpinner;
    public SmartInputField pinCode;

    /** Topup-received row (adapter_topup_rec); its root card is kept as card. */
    public CardView card;
    public TextView ordAmountText;
    public TextView ordDateText;
    public TextView payModeText;
    public TextView payerText;
    public TextView remarksText;
    public TextView statusText;
    public TextView topupAmountText;
    public TextView topupByText;
    public TextView topupDateText;
    public TextView walletNameText;

    /** Topup-received row (adapter_topup_rec); ReportAdapter looks its views up itself. */
    public BillViews(CardView card, TextView tvOrdAmount, TextView tvOrdDate, TextView tvPayMode, TextView tvPayer, TextView tvRemarks, TextView tvStatus, TextView tvTopupAmount, TextView tvTopupBy, TextView tvTopupDate, TextView tvWalletName) {
        this.card = card;
        this.ordAmountText = tvOrdAmount;
        this.ordDateText = tvOrdDate;
        this.payModeText = tvPayMode;
        this.payerText = tvPayer;
        this.remarksText = tvRemarks;
        this.statusText = tvStatus;
        this.topupAmountText = tvTopupAmount;
        this.topupByText = tvTopupBy;
        this.topupDateText = tvTopupDate;
        this.walletNameText = tvWalletName;
    }

    public BillViews() {
    }

    // Inflates the customer-enrolment sheet; the id of the first missing view is reported.
    public static BillViews inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_dmrcmn_enroll, null, false);
        int[] ids = {R.id.etCustomerNo, R.id.etMobNo, R.id.etFirstName, R.id.etLastName, R.id.etAddress, R.id.etCity, R.id.spState, R.id.etPinCode, R.id.btnCancel, R.id.btnConfirm};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        BillViews views = new BillViews();
        views.contentLayout = (LinearLayout) root;
        views.customerField = (SmartInputField) found[0];
        views.mobileField = (SmartInputField) found[1];
        views.firstName = (SmartInputField) found[2];
        views.lastName = (SmartInputField) found[3];
        views.addressField = (SmartInputField) found[4];
        views.cityField = (SmartInputField) found[5];
        views.spState = (CommonSpinnerView) found[6];
        views.pinCodeField = (SmartInputField) found[7];
        views.cancelButton = (Button) found[8];
        views.confirmButton = (Button) found[9];
        views.etMobNo = views.customerField;
        views.etExtra = views.mobileField;
        views.etMobileNumber = views.addressField;
        views.etName = views.cityField;
        views.etAddress = views.pinCodeField;
        views.btnCancel = views.cancelButton;
        views.btnSubmit = views.confirmButton;
        views.customerNo = views.customerField;
        views.cardNo = views.mobileField;
        views.address1 = views.addressField;
        views.city = views.cityField;
        views.stateSpinner = views.spState;
        views.pinCode = views.pinCodeField;
        return views;
    }
}
