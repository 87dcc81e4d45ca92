package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvilix.customViews.SmartTextView;

/**
 * Views of one money-transfer report row (adapter_dmrcmn_report, adapter_npp_report: the two
 * layouts hold the same views). The adapter looks the views up itself and hands them to the
 * constructor.
 */
public final class ReportBinding {
    public final CardView root;

    public final Button btnDownload;

    public final Button btnRefund;

    public final LinearLayout rtDetails;

    public final TextView tvAccountNumber;

    public final SmartTextView tvAmount;

    public final TextView tvBeneNo;

    public final TextView tvBeneficiaryName;

    public final SmartTextView tvFees;

    public final TextView tvLblAcNo;

    public final SmartTextView tvRemarks;

    public final TextView tvRtCode;

    public final TextView tvRtName;

    public final TextView tvSenderMob;

    public final TextView tvSenderName;

    public final TextView tvStatus;

    public final SmartTextView tvStatusMsg;

    public final SmartTextView tvTrnDate;

    public final TextView tvTrnID;

    public final TextView tvTrnNoLbl;

    public final SmartTextView tvUTR;

    public ReportBinding(CardView root, Button btnDownload, Button btnRefund, LinearLayout rtDetails, TextView tvAccountNumber, SmartTextView tvAmount, TextView tvBeneNo, TextView tvBeneficiaryName, SmartTextView tvFees, TextView tvLblAcNo, SmartTextView tvRemarks, TextView tvRtCode, TextView tvRtName, TextView tvSenderMob, TextView tvSenderName, TextView tvStatus, SmartTextView tvStatusMsg, SmartTextView tvTrnDate, TextView tvTrnID, TextView tvTrnNoLbl, SmartTextView tvUTR) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.btnRefund = btnRefund;
        this.rtDetails = rtDetails;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAmount = tvAmount;
        this.tvBeneNo = tvBeneNo;
        this.tvBeneficiaryName = tvBeneficiaryName;
        this.tvFees = tvFees;
        this.tvLblAcNo = tvLblAcNo;
        this.tvRemarks = tvRemarks;
        this.tvRtCode = tvRtCode;
        this.tvRtName = tvRtName;
        this.tvSenderMob = tvSenderMob;
        this.tvSenderName = tvSenderName;
        this.tvStatus = tvStatus;
        this.tvStatusMsg = tvStatusMsg;
        this.tvTrnDate = tvTrnDate;
        this.tvTrnID = tvTrnID;
        this.tvTrnNoLbl = tvTrnNoLbl;
        this.tvUTR = tvUTR;
    }
}
