package databinding;

import android.widget.Button;
import android.widget.ScrollView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of activity_npp_send, looked up by NPPSendActivity.onCreate.
 */
public final class ActivityNppSendBinding {
    public final ScrollView rootView;

    public final Button btnRefund;

    public final Button btnReport;

    public final Button btnSubmit;

    public final SmartInputField etMobNo;

    public final CommonSpinnerView spBankGate;
    /** The bank gateway spinner under the name the KYC enrolment step reads. */
    public final CommonSpinnerView bankSpinner;
    public final CommonSpinnerView gatewaySpinner;
    public final CommonSpinnerView spinner;
    public final SmartInputField inputField;
    public final CommonSpinnerView spinnerView;

    public ActivityNppSendBinding(ScrollView rootView, Button btnRefund, Button btnReport, Button btnSubmit, SmartInputField etMobNo, CommonSpinnerView spBankGate) {
        this.rootView = rootView;
        this.btnRefund = btnRefund;
        this.btnReport = btnReport;
        this.btnSubmit = btnSubmit;
        this.etMobNo = etMobNo;
        this.spBankGate = spBankGate;
        this.bankSpinner = spBankGate;
        this.gatewaySpinner = spBankGate;
        this.spinner = spBankGate;
        this.inputField = etMobNo;
        this.spinnerView = spBankGate;
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
