/*
 * Handles the member debit screen of TopTransMemDebActivity through one function whose caseIndex
 * picks the role. A submit click validates the form and opens a payment selection sheet, with
 * CallbackDispatcher index 3 as the sheet's callback. A UiState from the request drives the
 * progress dialog and the result dialogs, and a success reply gets an icon dialog whose callback
 * is DialogActionHandler index 3. Any throwable, including JSONException from parsing, is rethrown
 * unchanged.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.common.CallbackDispatcher;
import app.data.ProgressDialogHelper;
import app.model2.UiState;
import app.report.DialogHelper;
import app.report.PaymentSelectionSheet;

import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TopTransMemDebHandler implements Function1 {
    /**
     * Index 0 is the UiState observer, and any other value is the submit click.
     */
    public final int caseIndex;
    public final TopTransMemDebActivity activity;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    UiState state = (UiState) obj;
                    int companionFlag = TopTransMemDebActivity.companionFlag;
                    TopTransMemDebActivity topTransMemDebActivity = this.activity;
                    // Loading shows the progress dialog. Otherwise the dialog is dismissed and the
                    // shared static reference cleared, and any failure there is only printed so
                    // the error and data checks still run.
                    if (state.isLoading) {
                        ProgressDialogHelper.showProgress(topTransMemDebActivity);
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
                    // An error is shown in a status dialog, and data is still examined afterwards,
                    // so a state carrying both opens two dialogs.
                    String str = state.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        DialogHelper.showStatusDialog(2, topTransMemDebActivity, "Error!", str);
                    }
                    JSONObject jSONObject = state.data;
                    if (jSONObject != null) {
                        // A reply without MRRESP, STCODE or STMSG throws JSONException out of
                        // invoke. STCODE "0" shows STMSG as a success, and any other value shows
                        // it as an error.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            String string = jSONObject2.getString("STMSG");
                            DialogHelper.showIconDialog(topTransMemDebActivity, 1, "Success!", string, false,
                                    new DialogActionHandler(3, topTransMemDebActivity));
                        } else {
                            String string = jSONObject2.getString("STMSG");
                            DialogHelper.showStatusDialog(2, topTransMemDebActivity, "Error!", string);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    View it = (View) obj;
                    int companionFlag = TopTransMemDebActivity.companionFlag;
                    TopTransMemDebActivity topTransMemDebActivity = this.activity;
                    // The checks run in order and stop at the first failure: a member must be
                    // chosen, then the amount must validate. edtOptional is validated only while
                    // it is visible (0 is View.VISIBLE), so a hidden optional field is skipped.
                    if (((CommonSpinnerView) topTransMemDebActivity.getBinding().spinnerMember).getValidatedValue() != null
                            && ((SmartInputField) topTransMemDebActivity.getBinding().edtAmount).validate(true)
                            && (((SmartInputField) topTransMemDebActivity.getBinding().edtOptional).getVisibility() != 0
                                    || ((SmartInputField) topTransMemDebActivity.getBinding().edtOptional).validate(true))) {
                        // Only a form that passes every check opens the sheet; this branch sends
                        // no request itself.
                        PaymentSelectionSheet.show(topTransMemDebActivity.getSupportFragmentManager(), new CallbackDispatcher(3, topTransMemDebActivity));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public TopTransMemDebHandler(TopTransMemDebActivity topTransMemDebActivity, int i) {
        this.caseIndex = i;
        this.activity = topTransMemDebActivity;
    }
}
