/*
 * Serves two unrelated callbacks through one object: member selection on the voucher entry screen,
 * and the receipt request plus form reset after an NPAdharpay transaction. The untyped fields
 * first and second are cast per callback, so an instance must be built with the pair its callback
 * expects: a VoucherEntryActivity and MemberModel for onComplete, or a JSONObject and NPAdharpay
 * for invoke and applyConsentDefaults. Each path builds an XML-like request string, passes it to
 * the screen's sender, and then updates the screen's views directly.
 */
package app.common;

import app.report.PaymentSelectionListener;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import binding.ModeListener;

import kotlin.jvm.internal.Intrinsics;

import com.nornenix.NPAdharpay;
import com.galvilix.R;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.customViews.CommonSpinnerView;

import app.handlers.ActionHandler;

import app.model2.MemberModel;

import app.soap.ServiceType;

import app.sms.RequestSender;

import org.json.JSONObject;

import app.menu.ActionType;

public final class TaskHandler implements PaymentSelectionListener, ModeListener, kotlin.jvm.functions.Function0 {
    /**
     * Set once at construction; the callbacks here read only first and second.
     */
    public final int kind;
    /**
     * Cast to VoucherEntryActivity in onComplete and to JSONObject in applyConsentDefaults; a
     * mismatched object fails with ClassCastException at the cast.
     */
    public final Object first;
    /**
     * Cast to MemberModel in onComplete and to NPAdharpay in applyConsentDefaults.
     */
    public final Object second;

    public TaskHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(final String memberId, final boolean b) {
        final VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) this.first;
        final MemberModel memberModel = (MemberModel) this.second;
        String j = "";
        // A true flag clears and hides the member panel (8 is View.GONE) and resets the wallet
        // spinner, without sending any request.
        if (b) {
            ((TextView) voucherEntryActivity.getBinding().tvMemberDetails).setText("");
            ((LinearLayout) voucherEntryActivity.getBinding().llMemberDetails).setVisibility(8);
            ((CommonSpinnerView) voucherEntryActivity.getBinding().spinnerWallet).reset();
        }
        else {
            // Stored before the two checks below, which read this field and so see the new id.
            voucherEntryActivity.memberId = memberId;
            final String mCode = memberModel.memberCode;
            voucherEntryActivity.cmnApiCallType = ActionType.MEM_OS;
            String string = "<REQTYPE>MO</REQTYPE>";
            // memberCode must be non-null; an empty code leaves out the MCODE element.
            if (mCode.length() > 0) {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<MCODE>");
                stringBuilder.append(mCode);
                stringBuilder.append("</MCODE>");
                j = stringBuilder.toString();
            }
            final StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(string);
            stringBuilder2.append(j);
            stringBuilder2.append("<WT>");
            stringBuilder2.append(memberId);
            stringBuilder2.append("</WT>");
            // For member code "M12" and id "1" the request is
            // "<REQTYPE>MO</REQTYPE><MCODE>M12</MCODE><WT>1</WT>".
            RequestSender.send(voucherEntryActivity.getSender(), voucherEntryActivity, stringBuilder2.toString(), "GetMemberOutstanding", ServiceType.SERVICE, false, 48);
            final String string2 = voucherEntryActivity.getString(R.string.checked_emoji);
            final String b2 = memberModel.firmName;
            final String memberCode = memberModel.memberCode;
            final String c = memberModel.memberName;
            final String d = memberModel.mobileNo;
            String s;
            // For id "1" the balance line has no prefix and shows balance; any other id gets the
            // "DMR" prefix and dmrBal.
            if (Intrinsics.areEqual(voucherEntryActivity.memberId, "1")) {
                s = "";
            }
            else {
                s = "DMR";
            }
            final String string3 = voucherEntryActivity.getString(R.string.app_rupees);
            String balance;
            if (Intrinsics.areEqual(voucherEntryActivity.memberId, "1")) {
                balance = memberModel.balance;
            }
            else {
                balance = memberModel.dmrBal;
            }
            final String string4 = voucherEntryActivity.getString(R.string.app_rupees);
            final String e = memberModel.commission;
            final StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("Verified Member Details");
            stringBuilder3.append(string2);
            stringBuilder3.append(":\n\nFirm : ");
            stringBuilder3.append(b2);
            stringBuilder3.append("\nMember Code : ");
            stringBuilder3.append(memberCode);
            stringBuilder3.append("\nMember Name : ");
            stringBuilder3.append(c);
            stringBuilder3.append("\nMobile No. : ");
            stringBuilder3.append(d);
            stringBuilder3.append("\n");
            stringBuilder3.append(s);
            stringBuilder3.append(" Balance : ");
            stringBuilder3.append(string3);
            stringBuilder3.append(balance);
            stringBuilder3.append("\nCommission : ");
            stringBuilder3.append(string4);
            stringBuilder3.append(e);
            // The text lists firm, code, name, mobile, balance and commission, with the rupee
            // symbol before each amount.
            final String string5 = stringBuilder3.toString();
            ((TextView) voucherEntryActivity.getBinding().tvMemberDetails).setText(string5);
            ((LinearLayout) voucherEntryActivity.getBinding().llMemberDetails).setVisibility(0);
        }
    }

    /**
     * As the Aadhaar Pay success dialog's "yes" action (kind 14): asks for the receipt and resets the form.
     */
    @Override
    public Object invoke() {
        applyConsentDefaults();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void applyConsentDefaults() {
        try {
            JSONObject jsonObject = (JSONObject) first;
            NPAdharpay npAdharpay = (NPAdharpay) second;
            // The receipt request is sent only when the response carries a TrnID; for "A9" it is
            // "<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>A9</TID>".
            if (jsonObject.has("TrnID")) {
                String s = jsonObject.getString("TrnID");
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<REQTYPE>NPWAAEPSTRD</REQTYPE><TID>");
                stringBuilder.append(s);
                stringBuilder.append("</TID>");
                final String string = stringBuilder.toString();
                npAdharpay.sendRequest(string, "NPWA_AEPSTrnRecData", npAdharpay, new ActionHandler(25, npAdharpay));
            }
            // The reset runs whether or not a TrnID was present, restoring the default service
            // type, an empty amount and both consent boxes checked.
            npAdharpay.defaultServiceType = "5";
            npAdharpay.getEtAmount().setText("");
            npAdharpay.NPRDCI = "";
            ((AppCompatCheckBox) npAdharpay.findCachedView(R.id.chkAgentConsent)).setChecked(true);
            ((AppCompatCheckBox) npAdharpay.findCachedView(R.id.chkCustomerConsent)).setChecked(true);
        } catch (Throwable undeclared) {
            // getString declares JSONException, which this override cannot declare, so every
            // failure, including cast errors, is rethrown unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
