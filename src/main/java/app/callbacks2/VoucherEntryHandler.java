/*
 * Handles callbacks for the voucher entry screen, chosen by type: code 0 opens a date picker, code
 * 1 validates the form and asks for confirmation, code 2 renders a server UiState, and any other
 * code writes a picked date into the voucher date field. Code 0 registers a handler with code 3 as
 * the picker's callback, so the chosen date string returns through the default branch. The
 * confirmation and success dialogs hand their follow-up to VoucherEntryActionHandler codes 0 and
 * 1. Exceptions are rethrown unchanged.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.galvilix.R;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONObject;

import app.common.CommonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.report.DialogHelper;
import app.report.PaymentSelectionSheet;
import text.StringBuilderUtil;
import launcher.ActivityLauncher;
import kotlin.Unit;
import app.model2.UiState;
import app.data.ProgressDialogHelper;

public final class VoucherEntryHandler implements Function1 {
    public final int type;
    public final VoucherEntryActivity activity;

    public VoucherEntryHandler(VoucherEntryActivity voucherEntryActivity, int i) {
        this.type = i;
        this.activity = voucherEntryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            final VoucherEntryActivity voucherEntryActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (this.type) {
                case 0:
                    View view = (View) obj;
                    int i = VoucherEntryActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The handler with code 3 receives the picked date as a String.
                    voucherEntryActivity.showDatePicker(true, new VoucherEntryHandler(voucherEntryActivity, 3));
                    return unit;
                case 1:
                    View view2 = (View) obj;
                    int i2 = VoucherEntryActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(view2, "it");
                    // The firm selection is checked first and the amount second. If either fails,
                    // no dialog appears.
                    if (((CommonSpinnerView) voucherEntryActivity.getBinding().firmSpinner).getValidatedValue() != null && ((SmartInputField) voucherEntryActivity.getBinding().amountInput).validate(true)) {
                        String selectedItem = ((CommonSpinnerView) voucherEntryActivity.getBinding().firmSpinner).getSelectedItem();
                        String string = voucherEntryActivity.getString(R.string.app_rupees);
                        String amount = ((SmartInputField) voucherEntryActivity.getBinding().amountInput).getText();
                        String voucherDate = ((SmartInputField) voucherEntryActivity.getBinding().voucherDateInput).getText();
                        String walletLabel = PaymentSelectionSheet.walletLabel(voucherEntryActivity, voucherEntryActivity.memberId);
                        String remarks = ((SmartInputField) voucherEntryActivity.getBinding().remarksInput).getText();
                        // The summary reads, for example, "Firm Name : X", a line with "Amount :
                        // ", the rupee label and 500, then the voucher date, the wallet and the
                        // remarks, each on its own line.
                        StringBuilder builder = StringBuilderUtil.newBuilder("Firm Name : ", selectedItem, "\nAmount : ", string, amount);
                        CommonUtils.appendAll(builder, "\nVoucher Date : ", voucherDate, "\nWallet : ", walletLabel);
                        // Nothing is sent at this point. VoucherEntryActionHandler code 0 is the
                        // action passed with the confirmation dialog.
                        DialogHelper.showConfirmDialog(voucherEntryActivity, ActivityLauncher.appendAndBuild(builder, "\nRemarks : ", remarks), true, new VoucherEntryActionHandler(voucherEntryActivity, 0));
                    }
                    return unit;
                case 2:
                    UiState uiState = (UiState) obj;
                    int i3 = VoucherEntryActivity.DEFAULT_VALUE;
                    boolean z = uiState.isLoading;
                    VoucherEntryActivity voucherEntryActivity2 = voucherEntryActivity;
                    if (z) {
                        // While loading, the progress dialog is shown. Otherwise the shared dialog
                        // is dismissed if it is showing and then nulled; a failure while
                        // dismissing is only printed.
                        ProgressDialogHelper.showProgress(voucherEntryActivity2);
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
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        // The error dialog does not end the handling; data in the same state is
                        // still processed.
                        DialogHelper.showStatusDialog(2, voucherEntryActivity2, "Error!", str);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        // A reply without MRRESP, STCODE or STMSG throws a JSONException, which
                        // propagates out of invoke.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        String string2 = jSONObject2.getString("STCODE");
                        // Only the exact string "0" is success. Its STMSG opens an icon dialog
                        // whose follow-up is VoucherEntryActionHandler code 1. Any other code
                        // shows STMSG in the same error dialog as uiState.error.
                        if (string2.equals("0")) {
                            String string3 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            DialogHelper.showIconDialog(voucherEntryActivity2, 1, "Success!", string3, false, new VoucherEntryActionHandler(voucherEntryActivity2, 1));
                        } else {
                            String string4 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                            DialogHelper.showStatusDialog(2, voucherEntryActivity2, "Error!", string4);
                        }
                    }
                    return unit;
                default:
                    String str2 = (String) obj;
                    int i4 = VoucherEntryActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(str2, "date");
                    ((SmartInputField) voucherEntryActivity.getBinding().voucherDateInput).setText(str2);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Exceptions from parsing or from the dialogs leave invoke unchanged, with their
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable is rethrown as it was.
        throw (T) thrown;
    }
}
