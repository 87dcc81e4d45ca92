/*
 * Routes two kinds of screen events for the complaint screen through one Function1, chosen by
 * actionId. Action 0 takes a UiState: it shows or dismisses the shared progress dialog, reports
 * any error and reads the server's MRRESP result into a success or failure dialog. Any other
 * action takes the clicked View: it checks the complaint-type spinner and the remarks field, then
 * hands off to authentication. The progress dialog is held in a static field of
 * ProgressDialogHelper, so showing and dismissing it here works on state shared with other
 * screens.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.data.ActivityTaskRunner;
import app.data.ProgressDialogHelper;
import app.handlers.ActionHandler;
import app.model2.UiState;
import app.report.AppConstants;
import app.report.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.galvilix.R;
import com.galvilix.activity.ComplaintActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONObject;

public final class ComplaintActions implements Function1 {

    /**
     * Fixed at construction; 0 selects the UiState branch and every other value selects the click
     * branch.
     */
    public final int actionId;

    public final ComplaintActivity complaintActivity;

    public ComplaintActions(ComplaintActivity complaintActivity, int i) {
        this.actionId = i;
        this.complaintActivity = complaintActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any throwable from either branch, including a JSONException when a response key is
        // missing, is rethrown unchanged rather than wrapped.
        try {
            int i = this.actionId;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch (i) {
                case 0:
                    UiState uiState = (UiState) obj;
                    int i2 = ComplaintActivity.DEFAULT_VALUE;
                    boolean z = uiState.isLoading;
                    ComplaintActivity complaintActivity = this.complaintActivity;
                    // When not loading, the static dialog is dismissed only if it is still
                    // showing, and the reference is cleared in both cases; an exception from
                    // dismiss is printed and swallowed so the error and data checks below still
                    // run.
                    if (z) {
                        ProgressDialogHelper.showProgress(complaintActivity);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Error and data are checked independently, so a state that carries both shows
                    // the error dialog and then the result dialog.
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        DialogHelper.showStatusDialog(2, complaintActivity, "API Error", str);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        // getJSONObject throws if "MRRESP" is absent, and that exception leaves
                        // invoke through the outer catch.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        // STCODE is compared as a string, so only the exact text "0" counts as
                        // success; getString throws if STCODE is missing.
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // On success a missing STMSG gives an empty message through optString,
                            // while the failure branch uses getString, which throws if STMSG is
                            // missing.
                            String optString = jSONObject2.optString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                            // ActionTask with action 0 is passed as the dialog's callback for this
                            // success dialog.
                            DialogHelper.showIconDialog(complaintActivity, 1, "Complaint Registered!", optString, false, new ActionTask(0, complaintActivity));
                        } else {
                            String string2 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            DialogHelper.showStatusDialog(2, complaintActivity, "Error", string2);
                        }
                    }
                    return unit;
                default:
                    // In this branch the argument must be a View; any other type fails the cast.
                    View view = (View) obj;
                    int i3 = ComplaintActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    ComplaintActivity complaintActivity2 = this.complaintActivity;
                    // Selected position 0 is treated as no complaint type chosen, so the spinner
                    // shows an error and nothing is submitted.
                    if (((CommonSpinnerView) complaintActivity2.getBinding().complaintTypeSpinner).getSelectedPosition() == 0) {
                        CommonSpinnerView commonSpinnerView = (CommonSpinnerView) complaintActivity2.getBinding().complaintTypeSpinner;
                        String string4 = complaintActivity2.getString(R.string.error_comp_type);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        commonSpinnerView.showError(string4);
                    } else if (((SmartInputField) complaintActivity2.getBinding().remarksField).validate(true)) {
                        int i4 = AppConstants.DEFAULT_CODE;
                        // Nothing is sent from here; the next step is the ActionHandler with
                        // action 1 handed to authenticate.
                        ActivityTaskRunner.authenticate(complaintActivity2, new ActionHandler(1, complaintActivity2));
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // lets checked JSON exceptions pass through invoke(), which declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) although the
        // method never returns.
        throw (T) thrown;
    }
}
