package tasks;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.galvilix.activity.ParentActivity;
import com.galvilix.nppDMR.activities.NPPReportActivity;

import app.menu.ActionType;
import app.report.SubmitListener;
import app.sms.RequestSender;
import app.soap.ServiceType;
import kotlin.jvm.internal.Intrinsics;
import remittance.model.TransactionReport;

/**
 * OTP dialog callback of the NPP report's refund (kind 29). The OTP the user typed is sent with
 * the transaction id of the row to refund (fetchMode SUBMIT, whose reply reloads the report);
 * resend closes the dialog and asks for a new refund OTP for the same transaction (fetchMode
 * RESEND, whose reply shows the server's message).
 */
public final class ItemHolder implements SubmitListener {
    public final int kind;
    public final NPPReportActivity activity;
    public final TransactionReport report;

    public ItemHolder(int kind, ParentActivity activity, TransactionReport report) {
        this.kind = kind;
        this.activity = (NPPReportActivity) activity;
        this.report = report;
    }

    @Override
    public void onCodeSubmit(String code) {
        Intrinsics.checkNotNullParameter(code, "otp");
        this.activity.fetchMode = ActionType.SUBMIT;
        String request = "<REQTYPE>NRFD</REQTYPE><TRNID>" + this.report.tid + "</TRNID><OTP>" + code + "</OTP>";
        RequestSender.send(sender(), this.activity, request, "NPP_Refund", ServiceType.DMR, false, 48);
    }

    @Override
    public void onDialogReady(DialogFragment dialog) {
        dialog.dismiss();
        this.activity.fetchMode = ActionType.RESEND;
        String request = "<REQTYPE>NRFOTP</REQTYPE><TRNID>" + this.report.tid + "</TRNID>";
        RequestSender.send(sender(), this.activity, request, "NPP_RefundOTP", ServiceType.DMR, false, 48);
    }

    private RequestSender sender() {
        return new ViewModelProvider(this.activity).get(RequestSender.class);
    }
}
