/*
 * Turns the enquiry screen's events into actions, with the selector choosing the branch. Selector
 * 0 observes UiState updates, and any other selector handles the submit click. A state update
 * toggles the shared progress dialog and reports any error. It then reads the MRRESP object,
 * showing a dialog tied to EnquiryTask 1 when STCODE is "0" and an error dialog otherwise. A click
 * validates the form in a fixed order and, only when every check passes, asks for confirmation
 * with EnquiryTask 0.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.galvilix.activity.EnquiryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import app.data.ProgressDialogHelper;
import kotlin.Unit;
import app.model2.UiState;
import app.report.DialogHelper;

public final class EnquiryHandler implements Function1 {
    public final int selector;
    public final EnquiryActivity activity;

    public EnquiryHandler(EnquiryActivity enquiryActivity, int i10) {
        this.selector = i10;
        this.activity = enquiryActivity;
    }

    @Override // app.core2.Function
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.selector) {
                case 0: {
                    UiState uiState = (UiState) obj;
                    int i10 = EnquiryActivity.DEFAULT_VALUE;
                    EnquiryActivity enquiryActivity = this.activity;
                    // While loading, the progress dialog is shown; any other state closes it and
                    // clears the shared static reference, even when it was not showing.
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(enquiryActivity);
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
                    // Error and data are checked independently, so a state carrying both shows the
                    // error dialog and then the response dialog.
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        DialogHelper.showStatusDialog(2, enquiryActivity, "Error!", str);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        // getJSONObject and getString throw JSONException when MRRESP, STCODE or
                        // STMSG is absent; the outer catch rethrows it unchecked.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            String string = jSONObject2.getString("STMSG");
                            DialogHelper.showIconDialog(enquiryActivity, 1, "Enquiry!", string, false, new EnquiryTask(enquiryActivity, 1));
                        } else {
                            String string2 = jSONObject2.getString("STMSG");
                            DialogHelper.showStatusDialog(2, enquiryActivity, "Error!", string2);
                        }
                    }
                    return unit;
                }
                default: {
                    View view = (View) obj;
                    int i11 = EnquiryActivity.DEFAULT_VALUE;
                    EnquiryActivity enquiryActivity = this.activity;
                    // The && chain stops at the first failure, so later fields are not validated
                    // on that click; the order is spinner, third, fourth, fifth, sixth, second,
                    // then first input.
                    if (((CommonSpinnerView) enquiryActivity.getBinding().spEnquiryType).getValidatedValue() != null
                            && ((SmartInputField) enquiryActivity.getBinding().thirdInput).validate(true)
                            && ((SmartInputField) enquiryActivity.getBinding().fourthInput).validate(true)
                            && ((SmartInputField) enquiryActivity.getBinding().fifthInput).validate(true)
                            && ((SmartInputField) enquiryActivity.getBinding().sixthInput).validate(true)
                            && ((SmartInputField) enquiryActivity.getBinding().secondInput).validate(true)
                            && ((SmartInputField) enquiryActivity.getBinding().firstInput).validate(true)) {
                        String text = ((SmartInputField) enquiryActivity.getBinding().etOrderNo).getText();
                        // The order number is optional; validate it only when entered
                        if (text.length() == 0 || ((SmartInputField) enquiryActivity.getBinding().etOrderNo).validate(true)) {
                            DialogHelper.showConfirmDialog(enquiryActivity, "Are you sure want to submit enquiry request?", true, new EnquiryTask(enquiryActivity, 0));
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so nothing is converted or wrapped; at the call site T
        // is inferred as RuntimeException, which needs no throws clause.
        throw (T) thrown;
    }
}
