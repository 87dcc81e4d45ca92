package callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvilix.activity.ParentActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;

import app.beneficiary.AmountSubmitCoroutine;
import app.beneficiary.TransactionRequestCoroutine;
import app.menu.ScreenType;
import app.model2.NavigationData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import paymentsheet.PaymentSheetCallbacks;

/**
 * Listener of the split-payment sheet of the money-transfer beneficiary list (kind 10). Each part
 * of the split is checked and then sent with its OTP under one client reference; pendingCount
 * records the part in flight so the response handler reports back to the right part.
 */
public final class PaymentListener implements PaymentSheetCallbacks {
    public final int kind;
    public final DMRCMNBeneListActivity activity;
    public final String clientRefId;

    public PaymentListener(int kind, DMRCMNBeneListActivity activity, String clientRefId) {
        this.kind = kind;
        this.activity = activity;
        this.clientRefId = clientRefId;
    }

    /** Asks the charge of one part; the mode is the one chosen in the transfer dialog. */
    @Override
    public void requestOtp(int partId, double amount) {
        activity.pendingCount = partId;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AmountSubmitCoroutine(activity, amount, activity.remarks, null, 0));
    }

    /** Sends one part with its OTP; the client reference goes out as the batch number. */
    @Override
    public void verifyOtp(int partId, String otp, String amount, String currency) {
        activity.pendingCount = partId;
        activity.referenceId = clientRefId;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TransactionRequestCoroutine(activity, amount, activity.remarks, otp, null, 0));
    }

    /**
     * Called when the sheet closes after all parts are done. The list is loaded again; with the
     * report asked for, the transfer report opens as well.
     */
    @Override
    public void setReportEnabled(boolean isEnabled) {
        activity.refreshList();
        if (isEnabled) {
            NavigationData navigationData = activity.navData;
            String title = navigationData != null ? navigationData.title : null;
            ParentActivity.navigate(activity, activity, title + " Report", ScreenType.MTRANS_REP_2, null, null, 24);
        }
    }
}
