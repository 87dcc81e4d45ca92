/*
 * Drives the voucher summary screen, with one behaviour per instance chosen by caseIndex. Case 0
 * opens the filter dialog and hands it a case-2 instance. Case 2 stores the filter map on navData
 * and fetches the report. Case 1 consumes UiState updates: it fills activity.reportRows with
 * VoucherModel rows and attaches a list adapter that holds a case-3 instance. Any other case
 * builds a delete-confirmation dialog for one voucher. The activity's reportRows, currentStep and
 * navData, plus the static progress dialog, are the state these cases share.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;
import com.galvilix.activity.VoucherSumActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.ReportListAdapter;
import app.common.CommonUtils;
import app.listeners.ClickDispatcher;
import app.menu.ScreenType;
import app.model2.NavigationData;
import app.model2.UiState;
import app.model2.VoucherModel;
import app.report.DialogHelper;
import app.data.ProgressDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The expected argument type depends on the case: View for 0, UiState for 1, HashMap for 2, and
 * VoucherModel otherwise.
 */
public final class VoucherSumCallback implements Function1 {

    public final int caseIndex;

    public final VoucherSumActivity activity;

    public VoucherSumCallback(final VoucherSumActivity activity, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            switch (caseIndex) {
                case (0): {
                    View it = (View) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The callback given to the filter dialog is a case-2 instance, whose branch
                    // casts its argument to HashMap.
                    VoucherSumCallback callback = new VoucherSumCallback(activity, 2);
                    activity.showFilterDialog(ScreenType.VO_SUMMARY, "", callback);
                    return Unit.INSTANCE;
                }

                case 1: {
                    final UiState uiState = (UiState) obj;
                    boolean isLoading = uiState.isLoading;
                    VoucherSumActivity voucherSumActivity = activity;
                    // This toggles the progress dialog the same way as the DTH screen: show it
                    // while loading, otherwise dismiss it if showing and clear the static field.
                    if (isLoading) {
                        ProgressDialogHelper.showProgress(voucherSumActivity);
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
                    String error = uiState.error;
                    // An error is shown on the screen's message view, and processing still
                    // continues with any data in the same state.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        voucherSumActivity.showMessage(error, true);
                    }
                    JSONObject data = uiState.data;
                    if (data != null) {
                        // A missing MRRESP or STCODE throws JSONException, which leaves invoke
                        // through sneakyThrow.
                        JSONObject response = data.getJSONObject("MRRESP");
                        String statusCode = response.getString("STCODE");
                        if (statusCode.equals("0")) {
                            // The step ordinal is translated through the SwitchMapHolder table.
                            // Result 1 takes the list-loading path, and every other result,
                            // including 0 for unmapped steps, takes the success-dialog path.
                            int ordinal = SwitchMapHolder.$SwitchMap$app$menu$ActionType[voucherSumActivity.currentStep.ordinal()];
                            // Rows are appended to the activity's own list and are not cleared
                            // here.
                            ArrayList reportRows = voucherSumActivity.reportRows;
                            switch (ordinal) {
                                case (1): {
                                    JSONArray jsonArray = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                    int length = jsonArray.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                        String voucherNo = jsonObj.optString("VOUCHERNO");
                                        // Each checkedOptString call receives the previously read
                                        // value and its label together with the next key to read,
                                        // so values are checked and read in pairs.
                                        String mCode = CommonUtils.checkedOptString(voucherNo, "optString(...)", jsonObj, "MEMBERCODE", "optString(...)");
                                        String firmName = jsonObj.optString("FIRMNAME");
                                        String voucherDate = CommonUtils.checkedOptString(firmName, "optString(...)", jsonObj, "VOUCHERDATE", "optString(...)");
                                        String refNo = jsonObj.optString("REFNO");
                                        String amount = CommonUtils.checkedOptString(refNo, "optString(...)", jsonObj, "AMOUNT", "optString(...)");
                                        String remarks = jsonObj.optString("REMARKS");
                                        Intrinsics.checkNotNullExpressionValue(remarks, "optString(...)");
                                        reportRows.add(new VoucherModel(voucherNo, mCode, firmName, voucherDate, refNo, amount, remarks));
                                    }
                                    // The list is empty only if STMSG held no rows and nothing was
                                    // in reportRows beforehand.
                                    if (reportRows.isEmpty()) {
                                        voucherSumActivity.showMessage("Success Response!!\nData Not Found", true);
                                    } else {
                                        voucherSumActivity.showMessage("", false);
                                        // The adapter gets a case-3 instance, so it reaches the
                                        // default branch, which expects a VoucherModel.
                                        VoucherSumCallback callback = new VoucherSumCallback(voucherSumActivity, 3);
                                        ReportListAdapter adapter = new ReportListAdapter(voucherSumActivity, reportRows, callback);
                                        RecyclerView recyclerView = voucherSumActivity.getBinding().recyclerView;
                                        recyclerView.setHasFixedSize(false);
                                        // Orientation 1 is vertical, and false means the items are
                                        // not reversed.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(voucherSumActivity, 1, false));
                                        recyclerView.setAdapter(adapter);
                                    }
                                    return Unit.INSTANCE;
                                }

                                default: {
                                    // When STMSG is absent, the fallback text "App: Empty Message"
                                    // is shown instead of an empty dialog.
                                    String successMessage = response.optString("STMSG", "App: Empty Message");
                                    Intrinsics.checkNotNullExpressionValue(successMessage, "optString(...)");
                                    DialogUtils dialogUtils = new DialogUtils(5, voucherSumActivity);
                                    DialogHelper.showIconDialog(voucherSumActivity, 1, "Success!", successMessage, false, dialogUtils);
                                    return Unit.INSTANCE;
                                }
                            }
                        } else {
                            // For a non-zero STCODE, STMSG is required: getString throws if it is
                            // missing.
                            String statusMessage = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                            voucherSumActivity.showMessage(statusMessage, true);
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    HashMap queryParams = (HashMap) obj;
                    Intrinsics.checkNotNullParameter(queryParams, "it");
                    NavigationData navData = activity.navData;
                    // navData must already be set, otherwise this throws NullPointerException. The
                    // filter map is stored on it before the fetch starts.
                    Intrinsics.checkNotNull(navData);
                    navData.extraData = queryParams;
                    activity.fetchVoucherReport(queryParams);
                    return Unit.INSTANCE;
                }

                default: {
                    final VoucherModel vModel = (VoucherModel) obj;
                    Intrinsics.checkNotNullParameter(vModel, "vModel");
                    // Only the voucher number is included in the confirmation text.
                    String message = "Are you sure, you want to delete this voucher?\n\nVoucher Details As Below :\n\nVoucher No. : " + vModel.voucherNo + "\n";
                    // The task built here, case 9 with the activity and the voucher, is run only
                    // from the Yes button below.
                    TaskFunction0 taskFunction0 = new TaskFunction0(9, activity, vModel);
                    Intrinsics.checkNotNullParameter(message, "message");
                    try {
                        final VoucherSumActivity ownerActivity = activity;
                        final Dialog dialog = new Dialog(ownerActivity);

                        dialog.setContentView(R.layout.dialog_validation);
                        // With both flags off, neither the back key nor a touch outside closes the
                        // dialog, so only the buttons act on it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);

                        View iconView = dialog.findViewById(R.id.imgIcon);
                        // A layout without one of these views throws NullPointerException here,
                        // which the catch below turns into a toast.
                        Intrinsics.checkNotNull(iconView);

                        ImageView ivIcon = (ImageView) iconView;
                        View titleView = dialog.findViewById(R.id.txtTitle);
                        Intrinsics.checkNotNull(titleView);
                        TextView tvTitle = (TextView) titleView;
                        View messageView = dialog.findViewById(R.id.txtMessage);
                        Intrinsics.checkNotNull(messageView);
                        TextView tvMessage = (TextView) messageView;
                        View okView = dialog.findViewById(R.id.btnOk);
                        Intrinsics.checkNotNull(okView);
                        Button btnYes = (Button) okView;

                        View cancelView = dialog.findViewById(R.id.btnCancel);
                        Intrinsics.checkNotNull(cancelView);
                        Button btnNo = (Button) cancelView;

                        tvTitle.setText(ownerActivity.getString(R.string.confirm_details));
                        tvMessage.setText(message);
                        ivIcon.setImageResource(R.drawable.ic_error);
                        btnYes.setText(ownerActivity.getString(R.string.delete));
                        btnYes.setBackgroundResource(R.drawable.ic_btn_bg_red);
                        // 0 is View.VISIBLE, which makes the cancel button appear alongside the
                        // delete button.
                        btnNo.setVisibility(0);

                        BillParserTask billParserTask = new BillParserTask(23, taskFunction0, dialog);
                        // Yes runs the task through BillParserTask case 23, which also receives
                        // the dialog.
                        btnYes.setOnClickListener(new ClickDispatcher(4, billParserTask));

                        DismissDialogListener dialogDismissListener = new DismissDialogListener(dialog, 5);
                        // No goes through the same dispatcher case, but with a listener built
                        // around the dialog.
                        btnNo.setOnClickListener(new ClickDispatcher(4, dialogDismissListener));

                        Window w = dialog.getWindow();
                        if (w != null) {
                            // The window gets a transparent background and is laid out at full
                            // width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
                            w.setBackgroundDrawable(new ColorDrawable(0));
                            w.setLayout(-1, -2);
                        }

                        View contentView = dialog.findViewById(android.R.id.content);
                        Intrinsics.checkNotNull(contentView);

                        View content = contentView;
                        // The scale animation is started on the content view before show is
                        // called.
                        content.startAnimation(AnimationUtils.loadAnimation(ownerActivity, R.anim.dialog_scale));

                        dialog.show();
                    } catch (Exception e) {
                        // Any failure while building the dialog becomes a short toast.
                        // String.valueOf turns a null message into the text "null".
                        Toast.makeText(activity, String.valueOf(e.getMessage()), 0).show();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (JSONException e) {
            // The checked JSONException from the UiState branch escapes invoke unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin callers expect
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        // Type erasure removes the cast at runtime, so the original exception is thrown as is, and
        // the method never returns normally.
        throw (T) throwable;
    }
}
