package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the report filter dialog (R.layout.dialog_filter_report). FilterReportDialog looks the
 * views up itself and builds this binding only when all of them are present.
 */
public final class FilterBinding {
    public final ScrollView root;
    public final Button btnNotRem;
    public final Button btnSubmit;
    public final ChipGroup chipGroup;
    public final TextView etCompDate;
    public final SmartInputField etCompID;
    public final SmartInputField etCustID;
    public final TextView etFromDate;
    public final SmartInputField etRecMob;
    public final SmartInputField etSenderMob;
    public final TextView etToDate;
    public final SmartInputField etTrnID;
    public final SmartInputField etTrnNo;
    public final SmartInputField etUpiID;
    public final LinearLayout llCompStatus;
    public final LinearLayout llDateView;
    public final LinearLayout llTrnStatusView;
    public final RadioButton rbRegular;
    public final RadioGroup rgWalletSelection;
    public final CommonSpinnerView spMember;
    public final CommonSpinnerView spOperator;
    public final CommonSpinnerView spStatus;
    public final CommonSpinnerView spTrnMode;

    /** The same views under the names the report filter handlers read them by. */
    public final CommonSpinnerView statusSpinner;
    public final CommonSpinnerView memberSpinner;
    public final CommonSpinnerView operatorSpinner;
    public final CommonSpinnerView trnModeSpinner;
    public final CommonSpinnerView typeSpinner;
    public final TextView fromDateText;
    public final TextView toDateText;
    public final TextView complaintDateText;
    public final RadioButton walletTypeSwitch;
    public final SmartInputField senderInput;
    public final SmartInputField recipientInput;
    public final SmartInputField trnNoInput;
    public final SmartInputField upiIdInput;
    public final SmartInputField custNoInput;
    public final SmartInputField custTrnNoInput;
    public final SmartInputField complaintIdInput;

    public FilterBinding(ScrollView root, Button btnNotRem, Button btnSubmit, ChipGroup chipGroup, TextView etCompDate, SmartInputField etCompID, SmartInputField etCustID, TextView etFromDate, SmartInputField etRecMob, SmartInputField etSenderMob, TextView etToDate, SmartInputField etTrnID, SmartInputField etTrnNo, SmartInputField etUpiID, LinearLayout llCompStatus, LinearLayout llDateView, LinearLayout llTrnStatusView, RadioButton rbRegular, RadioGroup rgWalletSelection, CommonSpinnerView spMember, CommonSpinnerView spOperator, CommonSpinnerView spStatus, CommonSpinnerView spTrnMode) {
        this.root = root;
        this.btnNotRem = btnNotRem;
        this.btnSubmit = btnSubmit;
        this.chipGroup = chipGroup;
        this.etCompDate = etCompDate;
        this.etCompID = etCompID;
        this.etCustID = etCustID;
        this.etFromDate = etFromDate;
        this.etRecMob = etRecMob;
        this.etSenderMob = etSenderMob;
        this.etToDate = etToDate;
        this.etTrnID = etTrnID;
        this.etTrnNo = etTrnNo;
        this.etUpiID = etUpiID;
        this.llCompStatus = llCompStatus;
        this.llDateView = llDateView;
        this.llTrnStatusView = llTrnStatusView;
        this.rbRegular = rbRegular;
        this.rgWalletSelection = rgWalletSelection;
        this.spMember = spMember;
        this.spOperator = spOperator;
        this.spStatus = spStatus;
        this.spTrnMode = spTrnMode;
        this.statusSpinner = spStatus;
        this.memberSpinner = spMember;
        this.operatorSpinner = spOperator;
        this.trnModeSpinner = spTrnMode;
        this.typeSpinner = spTrnMode;
        this.fromDateText = etFromDate;
        this.toDateText = etToDate;
        this.complaintDateText = etCompDate;
        this.walletTypeSwitch = rbRegular;
        this.senderInput = etSenderMob;
        this.recipientInput = etRecMob;
        this.trnNoInput = etTrnID;
        this.upiIdInput = etUpiID;
        this.custNoInput = etCustID;
        this.custTrnNoInput = etTrnNo;
        this.complaintIdInput = etCompID;
    }

    public ScrollView getRoot() {
        return root;
    }
}
