package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the voucher entry screen (activity_voucher_entry). The screen looks the views up itself
 * and hands them to the constructor.
 */
public final class VoucherEntryBinding {
    public final LinearLayout rootLayout;

    public final Button submitButton;

    public final SmartInputField edtAmount;

    public final SmartInputField edtRefNo;

    public final SmartInputField edtRemarks;

    public final SmartInputField edtVoucherDate;

    public final LinearLayout llMemberDetails;

    public final CommonSpinnerView spinnerMember;

    public final TextView tvMemberDetails;

    /** The same views under the names the voucher entry handlers read them by. */
    public final CommonSpinnerView firmSpinner;
    public final SmartInputField amountInput;
    public final SmartInputField voucherDateInput;
    public final SmartInputField remarksInput;
    public final TextView tvMemberInfo;
    public final TextView txtMemberInfo;
    public final LinearLayout linMemberInfo;
    public final CommonSpinnerView spinnerWallet;
    public final CommonSpinnerView memberSpinner;
    public final SmartInputField voucherDateField;

    public VoucherEntryBinding(LinearLayout rootLayout, Button submitButton, SmartInputField edtAmount, SmartInputField edtRefNo, SmartInputField edtRemarks, SmartInputField edtVoucherDate, LinearLayout llMemberDetails, CommonSpinnerView spinnerMember, TextView tvMemberDetails) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.edtAmount = edtAmount;
        this.edtRefNo = edtRefNo;
        this.edtRemarks = edtRemarks;
        this.edtVoucherDate = edtVoucherDate;
        this.llMemberDetails = llMemberDetails;
        this.spinnerMember = spinnerMember;
        this.tvMemberDetails = tvMemberDetails;
        this.firmSpinner = spinnerMember;
        this.amountInput = edtAmount;
        this.voucherDateInput = edtVoucherDate;
        this.remarksInput = edtRemarks;
        this.tvMemberInfo = tvMemberDetails;
        this.txtMemberInfo = tvMemberDetails;
        this.linMemberInfo = llMemberDetails;
        this.spinnerWallet = spinnerMember;
        this.memberSpinner = spinnerMember;
        this.voucherDateField = edtVoucherDate;
    }
}
