package com.galvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the member top-up transfer and member debit screen
 * (R.layout.activity_top_trans_mem_deb). The reason field is shown only for a member debit,
 * which hides the remarks field and the voucher entry row instead; the member details appear once
 * a member has been checked.
 */
public final class ActivityTopTransMemDebBinding {
    public final LinearLayout root;

    public final Button btnSubmit;

    public final SmartInputField etAmount;

    public final SmartInputField etReason;

    public final SmartInputField etRemarks;

    public final LinearLayout llMemberDetails;

    public final LinearLayout llVoucherEntry;

    public final CommonSpinnerView spMember;

    /** Member spinner, amount and reason fields under the names the submit check reads. */
    public final CommonSpinnerView spinnerMember;
    public final SmartInputField edtAmount;
    public final SmartInputField edtOptional;

    public final Switch swVoucher;

    public final TextView tvMemberDetails;

    /** The same views under the names the form reset uses. */
    public final CommonSpinnerView memberSpinner;

    public final SmartInputField amountInput;

    public final SmartInputField remarksInput;

    public final Switch typeSwitch;

    public final TextView balanceText;

    public final LinearLayout detailsLayout;
    public final CommonSpinnerView firmSpinner;
    public final SmartInputField amountField;
    public final Switch voucherSwitch;
    public final SmartInputField remarksField;
    public final SmartInputField reasonField;

    private ActivityTopTransMemDebBinding(LinearLayout root, Button btnSubmit, SmartInputField etAmount, SmartInputField etReason, SmartInputField etRemarks, LinearLayout llMemberDetails, LinearLayout llVoucherEntry, CommonSpinnerView spMember, Switch swVoucher, TextView tvMemberDetails) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etReason = etReason;
        this.etRemarks = etRemarks;
        this.llMemberDetails = llMemberDetails;
        this.llVoucherEntry = llVoucherEntry;
        this.spMember = spMember;
        this.spinnerMember = spMember;
        this.edtAmount = etAmount;
        this.edtOptional = etReason;
        this.swVoucher = swVoucher;
        this.tvMemberDetails = tvMemberDetails;
        this.memberSpinner = spMember;
        this.amountInput = etAmount;
        this.remarksInput = etRemarks;
        this.typeSwitch = swVoucher;
        this.balanceText = tvMemberDetails;
        this.detailsLayout = llMemberDetails;
        this.firmSpinner = spMember;
        this.amountField = etAmount;
        this.voucherSwitch = swVoucher;
        this.remarksField = etRemarks;
        this.reasonField = etReason;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static ActivityTopTransMemDebBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_top_trans_mem_deb, null, false);
        int id = R.id.btnSubmit;
        Button btnSubmit = ViewBindings.findChildViewById(root, id);
        if (btnSubmit != null) {
            id = R.id.etAmount;
            SmartInputField etAmount = ViewBindings.findChildViewById(root, id);
            if (etAmount != null) {
                id = R.id.etReason;
                SmartInputField etReason = ViewBindings.findChildViewById(root, id);
                if (etReason != null) {
                    id = R.id.etRemarks;
                    SmartInputField etRemarks = ViewBindings.findChildViewById(root, id);
                    if (etRemarks != null) {
                        id = R.id.llMemberDetails;
                        LinearLayout llMemberDetails = ViewBindings.findChildViewById(root, id);
                        if (llMemberDetails != null) {
                            id = R.id.llVoucherEntry;
                            LinearLayout llVoucherEntry = ViewBindings.findChildViewById(root, id);
                            if (llVoucherEntry != null) {
                                id = R.id.spMember;
                                CommonSpinnerView spMember = ViewBindings.findChildViewById(root, id);
                                if (spMember != null) {
                                    id = R.id.swVoucher;
                                    Switch swVoucher = ViewBindings.findChildViewById(root, id);
                                    if (swVoucher != null) {
                                        id = R.id.tvMemberDetails;
                                        TextView tvMemberDetails = ViewBindings.findChildViewById(root, id);
                                        if (tvMemberDetails != null) {
                                            return new ActivityTopTransMemDebBinding((LinearLayout) root, btnSubmit, etAmount, etReason, etRemarks, llMemberDetails, llVoucherEntry, spMember, swVoucher, tvMemberDetails);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
