package tasks;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.databinding.ActivityTopTransMemDebBinding;

import app.menu.ScreenType;
import app.report.DateSelectionListener;
import app.sms.RequestSender;
import app.soap.ServiceType;

/**
 * Run once the user has passed the PIN check. Kind 2: the member summary of the top-up transfer
 * screen was confirmed, so the transfer (or, on the member debit screen, the debit) is sent for the
 * chosen member and amount from the wallet picked in the payment sheet (walletType). A transfer
 * carries the voucher-entry flag and the remarks, a debit the reason. The reply reaches the
 * screen's own RequestSender, which TopTransMemDebHandler observes.
 */
public final class TaskCallback implements DateSelectionListener {
    public final int kind;
    public final TopTransMemDebActivity activity;
    public final String walletType;

    public TaskCallback(int kind, TopTransMemDebActivity activity, String walletType) {
        this.kind = kind;
        this.activity = activity;
        this.walletType = walletType;
    }

    @Override
    public void onDateSelected(String pin) {
        ActivityTopTransMemDebBinding binding = this.activity.binding;
        String memberCode = binding.spMember.getSelectedValue();
        String amount = binding.etAmount.getText();
        RequestSender sender = new ViewModelProvider(this.activity).get(RequestSender.class);
        if (this.activity.navType == ScreenType.MEM_DEBIT) {
            String request = "<REQTYPE>MDEB</REQTYPE><MEMBERCODE>" + memberCode + "</MEMBERCODE><AMOUNT>" + amount
                    + "</AMOUNT><WT>" + this.walletType + "</WT><REASON>" + TextUtils.htmlEncode(binding.etReason.getText()) + "</REASON>";
            RequestSender.send(sender, this.activity, request, "MemberDebit", ServiceType.SERVICE, false, 48);
        } else {
            String voucher = binding.swVoucher.isChecked() ? "1" : "0";
            String request = "<REQTYPE>MTOP</REQTYPE><MEMBERCODE>" + memberCode + "</MEMBERCODE><AMOUNT>" + amount
                    + "</AMOUNT><WT>" + this.walletType + "</WT><VE>" + voucher + "</VE><REMARKS>" + TextUtils.htmlEncode(binding.etRemarks.getText()) + "</REMARKS>";
            RequestSender.send(sender, this.activity, request, "MemberTopup", ServiceType.SERVICE, false, 48);
        }
    }
}
