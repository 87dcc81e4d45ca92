/*
 * Holds the two no-argument actions of the voucher entry screen. Index 0 reads the form, builds an
 * MVE request and sends it through the activity's RequestSender as MemberVoucherEntry, and any
 * other index resets the form. The reset puts memberId back to "1", the value the send branch
 * places in the WT tag, so both branches share that activity field.
 */
package app.callbacks2;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CommonUtils;
import launcher.ActivityLauncher;
import app.soap.ServiceType;
import app.sms.RequestSender;

import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoucherEntryActionHandler implements Function0 {
    public final int caseIndex;
    public final VoucherEntryActivity activity;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                int companionFlag = VoucherEntryActivity.companionFlag;
                VoucherEntryActivity voucherEntryActivity = this.activity;
                String memCode = ((CommonSpinnerView) voucherEntryActivity.getBinding().spinnerMember).getSelectedValue();
                String amount = ((SmartInputField) voucherEntryActivity.getBinding().edtAmount).getText();
                String refNo = ((SmartInputField) voucherEntryActivity.getBinding().edtRefNo).getText();
                String vdate = ((SmartInputField) voucherEntryActivity.getBinding().edtVoucherDate).getText();
                // memberId is sent as the WT value.
                String str = voucherEntryActivity.memberId;
                String remarks = ((SmartInputField) voucherEntryActivity.getBinding().edtRemarks).getText();
                // Builds the MVE request by plain concatenation; the reference number and remarks
                // are escaped, so a '<' or '&' in them stays text.
                refNo = TextUtils.htmlEncode(refNo);
                // The fragments are appended in order. For example, member M1, amount 100,
                // memberId 1, date D, reference A&B and remarks ok give
                // <REQTYPE>MVE</REQTYPE><MEMBERCODE>M1</MEMBERCODE><AMOUNT>100</AMOUNT><WT>1</WT><VDATE>D</VDATE><REFNO>A&amp;B</REFNO><REMARKS>ok</REMARKS>.
                StringBuilder sb = new StringBuilder("<REQTYPE>MVE</REQTYPE><MEMBERCODE>");
                sb.append(memCode);
                sb.append("</MEMBERCODE><AMOUNT>");
                CommonUtils.appendAll(sb, amount, "</AMOUNT><WT>", str, "</WT><VDATE>");
                CommonUtils.appendAll(sb, vdate, "</VDATE><REFNO>", refNo, "</REFNO><REMARKS>");
                String requestXml = ActivityLauncher.appendAndBuild(sb, TextUtils.htmlEncode(remarks), "</REMARKS>");
                // The request goes out through the RequestSender held by the activity's viewModel
                // with the SERVICE type, and the reply is not handled in this class.
                RequestSender.send((RequestSender) voucherEntryActivity.viewModel.getValue(), voucherEntryActivity,
                        requestXml, "MemberVoucherEntry", ServiceType.SERVICE, false, 48);
                return Unit.INSTANCE;
            }
            default: {
                VoucherEntryActivity voucherEntryActivity = this.activity;
                // Clearing the spinner and every input, emptying txtMemberInfo and hiding
                // linMemberInfo (8 is View.GONE) returns the screen to its empty state for the
                // next voucher.
                voucherEntryActivity.memberId = "1";
                ((CommonSpinnerView) voucherEntryActivity.getBinding().spinnerMember).clearSelection();
                ((SmartInputField) voucherEntryActivity.getBinding().edtAmount).clear();
                ((SmartInputField) voucherEntryActivity.getBinding().edtRemarks).clear();
                ((SmartInputField) voucherEntryActivity.getBinding().edtRefNo).clear();
                ((SmartInputField) voucherEntryActivity.getBinding().edtVoucherDate).clear();
                ((TextView) voucherEntryActivity.getBinding().txtMemberInfo).setText("");
                ((LinearLayout) voucherEntryActivity.getBinding().linMemberInfo).setVisibility(8);
                return Unit.INSTANCE;
            }
        }
    }

    public VoucherEntryActionHandler(VoucherEntryActivity voucherEntryActivity, int i) {
        this.caseIndex = i;
        this.activity = voucherEntryActivity;
    }
}
