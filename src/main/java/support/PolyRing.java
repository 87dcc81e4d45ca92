package support;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvilix.activity.ParentActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;

import app.beneficiary.AmountSubmitCoroutine;
import app.beneficiary.TransactionRequestCoroutine;
import app.menu.ScreenType;
import app.model2.NavigationData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import paymentsheet.PaymentSheetCallbacks;

/**
 * Listener of the split-payment sheet of the NPP beneficiary list (kind 28). Each part is checked
 * for its charge and then sent with its OTP; paymentIndex records the part in flight so that
 * NppBeneListResponseHandler reports back to the right part; the parts go out in one batch. The
 * mode is the one chosen in the transfer dialog ("1" IMPS, "2" NEFT).
 */
public final class PolyRing implements PaymentSheetCallbacks {
    public final int kind;
    public final NPPBeneListActivity activity;
    public final String batchNo;

    public PolyRing(int kind, NPPBeneListActivity activity, String batchNo) {
        this.kind = kind;
        this.activity = activity;
        this.batchNo = batchNo;
    }

    /** Asks the charge of one part (NGTC). */
    @Override
    public void requestOtp(int partId, double amount) {
        activity.paymentIndex = partId;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AmountSubmitCoroutine(activity, amount, activity.lastCustomerId, null, 1));
    }

    /**
     * Sends one part with its OTP (NTR); AMT is the part, BAMT the whole amount, BATCHNO the batch
     * that the server's answer to the first part named (batchNo, empty, before it).
     */
    @Override
    public void verifyOtp(int partId, String otp, String amount, String currency) {
        activity.paymentIndex = partId;
        activity.splitAmount = activity.batchNumber.isEmpty() ? batchNo : activity.batchNumber;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new TransactionRequestCoroutine(activity, amount, activity.lastCustomerId, otp, null, 1));
    }

    /**
     * Called when the sheet closes after all parts are done. As after a single transfer, the
     * balance and the remitter with its list are loaded again; with the report asked for, the NPP
     * transfer report opens as well.
     */
    @Override
    public void setReportEnabled(boolean isEnabled) {
        activity.fetchBalance(false);
        activity.requestCustomerLogin();
        if (isEnabled) {
            NavigationData navigationData = activity.navData;
            String title = navigationData != null ? navigationData.title : null;
            ParentActivity.navigate(activity, activity, title + " Report", ScreenType.MTRANS_REP, null, null, 24);
        }
    }
}
