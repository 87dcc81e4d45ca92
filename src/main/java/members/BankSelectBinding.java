package members;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvilix.customViews.SmartTextView;

/**
 * Views of one member row (adapter_members): firm, code, name, mobile, balance and commission.
 * The adapter looks the views up itself and hands them to the constructor.
 */
public final class BankSelectBinding {
    public final RelativeLayout root;

    public final SmartTextView tvBalance;

    public final SmartTextView tvCommission;

    public final TextView tvFirmName;

    public final TextView tvMemCode;

    public final SmartTextView tvMemName;

    public final SmartTextView tvMobile;

    public BankSelectBinding(RelativeLayout root, SmartTextView tvBalance, SmartTextView tvCommission, TextView tvFirmName, TextView tvMemCode, SmartTextView tvMemName, SmartTextView tvMobile) {
        this.root = root;
        this.tvBalance = tvBalance;
        this.tvCommission = tvCommission;
        this.tvFirmName = tvFirmName;
        this.tvMemCode = tvMemCode;
        this.tvMemName = tvMemName;
        this.tvMobile = tvMobile;
    }
}
