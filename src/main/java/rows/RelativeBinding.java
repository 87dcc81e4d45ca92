package rows;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvilix.customViews.SmartTextView;

/**
 * Views of one top-up request row (adapter_topup_req). Fields are typed View; readers cast them to
 * the widget the constructor received.
 */
public final class RelativeBinding {
    public final View root;

    public final View downloadButton;

    public final View topupButton;

    public final View discount;

    public final View firmName;

    public final View memCode;

    public final View orderAmount;

    public final View ordDate;

    public final View orderId;

    public final View paymentMode;

    public final View topupAmount;

    public final View walletName;

    public RelativeBinding(RelativeLayout root, Button downloadButton, Button topupButton, SmartTextView discount, TextView firmName, TextView memCode, SmartTextView orderAmount, SmartTextView ordDate, SmartTextView orderId, SmartTextView paymentMode, TextView topupAmount, TextView walletName) {
        this.root = root;
        this.downloadButton = downloadButton;
        this.topupButton = topupButton;
        this.discount = discount;
        this.firmName = firmName;
        this.memCode = memCode;
        this.orderAmount = orderAmount;
        this.ordDate = ordDate;
        this.orderId = orderId;
        this.paymentMode = paymentMode;
        this.topupAmount = topupAmount;
        this.walletName = walletName;
    }
}
