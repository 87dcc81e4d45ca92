package tasks;

import android.text.TextUtils;

import com.galvilix.activity.TopupReqActivity;

import app.documents.BankDocument;
import app.menu.ActionType;
import app.report.DateSelectionListener;
import app.sms.RequestSender;
import app.soap.ServiceType;
import binding.TopupReqBinding;

/**
 * Run once the user has passed the PIN check. Kind 2: the summary of the top-up request screen was
 * confirmed, so the request is sent to the admin or the parent with the payment mode, the amount
 * and the wallet picked in the payment sheet (walletType). Bank, date, reference, branch, remarks
 * and document go only when their views are shown, the same rule the summary used. bankType is set
 * to SUBMIT first, so TopupReqHandler shows the reply as a submitted request.
 */
public final class PolyRing implements DateSelectionListener {
    public final int kind;
    public final TopupReqActivity activity;
    public final String walletType;

    public PolyRing(int kind, TopupReqActivity activity, String walletType) {
        this.kind = kind;
        this.activity = activity;
        this.walletType = walletType;
    }

    @Override
    public void onDateSelected(String pin) {
        TopupReqActivity screen = this.activity;
        TopupReqBinding binding = screen.getBinding();
        StringBuilder request = new StringBuilder("<REQTYPE>TUR</REQTYPE><RTO>");
        request.append(binding.adminRadio.isChecked() ? "1" : "2");
        request.append("</RTO><PMODE>").append(binding.trnModeSpinner.getSelectedValue());
        request.append("</PMODE><AMT>").append(binding.amountField.getText());
        request.append("</AMT><WT>").append(this.walletType).append("</WT><BANKID>");
        if (binding.bankSpinner.getVisibility() == 0) {
            request.append(binding.bankSpinner.getSelectedValue());
        }
        request.append("</BANKID><DDT>");
        if (binding.dateLayout.getVisibility() == 0) {
            request.append(binding.dateText.getText().toString().trim());
        }
        request.append("</DDT><REFNO>");
        if (binding.refNoField.getVisibility() == 0) {
            request.append(TextUtils.htmlEncode(binding.refNoField.getText()));
        }
        request.append("</REFNO><BRANCH>");
        if (binding.branchField.getVisibility() == 0) {
            request.append(TextUtils.htmlEncode(binding.branchField.getText()));
        }
        request.append("</BRANCH><REM>");
        if (binding.remarksField.getVisibility() == 0) {
            request.append(TextUtils.htmlEncode(binding.remarksField.getText()));
        }
        request.append("</REM><DOCI>");
        BankDocument document = screen.selectedDocument;
        boolean withDocument = binding.documentLayout.getVisibility() == 0 && document != null;
        if (withDocument) {
            request.append(document.content);
        }
        request.append("</DOCI><DOCE>");
        if (withDocument) {
            request.append(document.extension);
        }
        request.append("</DOCE>");
        screen.bankType = ActionType.SUBMIT;
        RequestSender.send((RequestSender) screen.viewModel.getValue(), screen, request.toString(), "TopupRequest", ServiceType.SERVICE, false, 48);
    }
}
