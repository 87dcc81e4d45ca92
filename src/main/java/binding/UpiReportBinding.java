package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvilix.customViews.SmartTextView;

/**
 * Views of one UPI report row (R.layout.adapter_upi_report). ReportAdapter looks the views up
 * itself, the copy icon included, and builds this binding only when all are present. The four
 * label/value pairs are tagged for the receipt: transaction id, sender name and mobile, receiver
 * name and mobile, and account number under its label.
 */
public final class UpiReportBinding {
    public final CardView root;

    public final Button downloadButton;

    public final LinearLayout detailsLayout;

    public final TextView labelOne;

    public final TextView valueOne;

    public final TextView labelTwo;

    public final TextView valueTwo;

    public final TextView labelThree;

    public final TextView valueThree;

    public final TextView labelFour;

    public final TextView valueFour;

    public final TextView statusText;

    public final SmartTextView amountText;

    public final SmartTextView feesText;

    public final SmartTextView remarksText;

    public final SmartTextView trnDateText;

    public final SmartTextView utrText;

    public final SmartTextView statusMsgText;

    public final TextView rtNameText;

    public UpiReportBinding(CardView root, Button btnDownload, LinearLayout rtDetails, TextView tvAccountNumber, SmartTextView tvAmount, TextView tvBeneNo, TextView tvBeneficiaryName, SmartTextView tvFees, TextView tvLblAcNo, SmartTextView tvRemarks, TextView tvRtName, TextView tvSenderMob, TextView tvSenderName, TextView tvStatus, SmartTextView tvStatusMsg, SmartTextView tvTrnDate, TextView tvTrnID, TextView tvTrnNoLbl, SmartTextView tvUTR) {
        this.root = root;
        this.downloadButton = btnDownload;
        this.detailsLayout = rtDetails;
        this.labelOne = tvTrnNoLbl;
        this.valueOne = tvTrnID;
        this.labelTwo = tvSenderName;
        this.valueTwo = tvSenderMob;
        this.labelThree = tvBeneficiaryName;
        this.valueThree = tvBeneNo;
        this.labelFour = tvLblAcNo;
        this.valueFour = tvAccountNumber;
        this.statusText = tvStatus;
        this.amountText = tvAmount;
        this.feesText = tvFees;
        this.remarksText = tvRemarks;
        this.trnDateText = tvTrnDate;
        this.utrText = tvUTR;
        this.statusMsgText = tvStatusMsg;
        this.rtNameText = tvRtName;
    }
}
