/*
 * Runs one of two no-argument actions, chosen by kind, on the UpiCollectSheet reached through the
 * owner cast to ResponseHandler and that handler's host field. Kind 1 switches the sheet to type 1
 * and resets its onboarding inputs. Every other kind asks the ParentActivity behind the sheet's
 * reportRepository to check KYC status, and does nothing when that dispatcher is null.
 */
package app.nav;

import com.galvilix.activity.ParentActivity;

import app.network.ContextListener;
import app.dispatch.CallbackDispatcher;

/** No-argument callbacks acting on the collect sheet behind a ResponseHandler. */
public final class ActionCallback implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 1 resets the onboarding fields, and any other value, including
     * 0, runs the KYC status check.
     */
    public final int kind;
    /**
     * Must be a ResponseHandler whose host is a UpiCollectSheet when invoke runs, or the casts
     * throw ClassCastException.
     */
    public final ContextListener owner;

    public ActionCallback(ContextListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final UpiCollectSheet sheet =
                        (UpiCollectSheet) ((ResponseHandler) owner).host;
                CallbackDispatcher dispatcher = sheet.reportRepository;
                // A sheet without a report dispatcher skips the KYC check and still returns Unit.
                if (dispatcher != null) {
                    ((ParentActivity) dispatcher.target).checkUpiKycStatus();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                UpiCollectSheet sheet = (UpiCollectSheet) ((ResponseHandler) owner).host;
                sheet.setSheetType(1);
                sheet.savedFirmName = "";
                sheet.savedFirstName = "";
                // The trimmed new mobile number is copied into the onboarding field before
                // newMobileInput is cleared, because the copy reads that input.
                sheet.onboardMobileInput.setText(sheet.newMobileInput.getText().toString().trim());
                sheet.newMobileInput.clear();
                sheet.oldMobileInput.clear();
                sheet.otpInput.clear();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final UpiCollectSheet sheet =
                        (UpiCollectSheet) ((ResponseHandler) owner).host;
                CallbackDispatcher dispatcher = sheet.reportRepository;
                if (dispatcher != null) {
                    ((ParentActivity) dispatcher.target).checkUpiKycStatus();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
