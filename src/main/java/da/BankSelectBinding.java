package da;

import android.widget.LinearLayout;
import android.widget.TextView;

import rows.RelativeBannerBinding;

/**
 * Views of the about screen (activity_about_us). The screen looks the views up itself and hands
 * them to the constructor; the call row is an included row with its own binding.
 */
public final class BankSelectBinding {
    public final LinearLayout rootView;

    public final RelativeBannerBinding rowAdminCall;

    public final TextView tvAddress;

    public final TextView tvSupportCall;

    public final TextView tvSupportEmail;

    public final TextView tvVersion;

    public final TextView tvWebsite;

    public BankSelectBinding(LinearLayout rootView, RelativeBannerBinding rowAdminCall, TextView tvAddress, TextView tvSupportCall, TextView tvSupportEmail, TextView tvVersion, TextView tvWebsite) {
        this.rootView = rootView;
        this.rowAdminCall = rowAdminCall;
        this.tvAddress = tvAddress;
        this.tvSupportCall = tvSupportCall;
        this.tvSupportEmail = tvSupportEmail;
        this.tvVersion = tvVersion;
        this.tvWebsite = tvWebsite;
    }
}
