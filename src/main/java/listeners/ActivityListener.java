package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvilix.nppDMR.activities.NPPBeneListActivity;

/**
 * Result of the screen the NPP beneficiary list starts (kind 18): a screen that ends with
 * RESULT_OK changed the beneficiaries, so the customer and its list are fetched again.
 */
public final class ActivityListener implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ActivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        NPPBeneListActivity activity = (NPPBeneListActivity) this.target;
        if (((ActivityResult) result).getResultCode() == -1) {
            activity.requestCustomerLogin();
        }
    }
}
