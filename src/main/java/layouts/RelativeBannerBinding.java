package layouts;

import android.widget.Button;
import android.widget.ScrollView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the common money-transfer screen (R.layout.activity_dmrcmnsend). DMRCMNSendActivity
 * looks the views up itself and builds this binding only when all of them are present.
 */
public final class RelativeBannerBinding {
    public final ScrollView root;

    public final Button refundButton;

    public final Button reportButton;

    public final Button submitButton;

    public final SmartInputField mobileInput;

    public final CommonSpinnerView bankGateSpinner;

    /** The gateway spinner and the mobile field under the names the send-screen handlers use. */
    public final CommonSpinnerView bankSpinner;
    public final CommonSpinnerView spinnerView;
    public final CommonSpinnerView selectSpinner;
    public final SmartInputField inputField;

    /**
     * layoutKind numbers the layout among the screens built the same way; this binding serves the
     * money-transfer screen alone, so it is not kept.
     */
    public RelativeBannerBinding(ScrollView root, Button refundButton, Button reportButton, Button submitButton, SmartInputField mobileInput, CommonSpinnerView bankGateSpinner, int layoutKind) {
        this.root = root;
        this.refundButton = refundButton;
        this.reportButton = reportButton;
        this.submitButton = submitButton;
        this.mobileInput = mobileInput;
        this.bankGateSpinner = bankGateSpinner;
        this.bankSpinner = bankGateSpinner;
        this.spinnerView = bankGateSpinner;
        this.selectSpinner = bankGateSpinner;
        this.inputField = mobileInput;
    }
}
