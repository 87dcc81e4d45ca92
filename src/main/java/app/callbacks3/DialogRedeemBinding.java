package app.callbacks3;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of dialog_redeem, looked up by ParentActivity.showRedeemDialog.
 */
public final class DialogRedeemBinding {
    public final LinearLayout root;

    public final Button btnAllWithdraw;

    public final Button btnCancel;

    public final Button btnRedeem;

    public final SmartInputField etRedeemAmt;

    public final TextView tvCommission;

    /** The amount field under the name the redeem handler reads it by. */
    public final SmartInputField amountField;

    public DialogRedeemBinding(LinearLayout root, Button btnAllWithdraw, Button btnCancel, Button btnRedeem, SmartInputField etRedeemAmt, TextView tvCommission) {
        this.root = root;
        this.btnAllWithdraw = btnAllWithdraw;
        this.btnCancel = btnCancel;
        this.btnRedeem = btnRedeem;
        this.etRedeemAmt = etRedeemAmt;
        this.tvCommission = tvCommission;
        this.amountField = etRedeemAmt;
    }
}
