/*
 * Handles three report screen events by caseIndex. Index 0 takes a UiState: it toggles the shared
 * progress dialog, shows any error, and turns an MRRESP payload into TransactionReport rows bound
 * to the RecyclerView. Index 1 opens the filter dialog on a click and gives it a new handler with
 * index 2. That handler's default branch passes the chosen filter map to requestTransactionReport.
 * Any throwable, including JSON exceptions, is rethrown unchanged through sneakyThrow.
 */
package app.beneficiary;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;
import com.galvilix.commonDMR.activities.DMRCMNReportActivity;
import app.common.CommonUtils;
import kotlin.jvm.functions.Function1;
import app.callbacks2.FunctionDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.menu.ScreenType;
import remittance.model.TransactionReport;
import kotlin.Unit;
import app.model2.UiState;
import app.data.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportResponseHandler implements Function1 {

    public final int caseIndex;
    public final DMRCMNReportActivity activity;


    public ReportResponseHandler(DMRCMNReportActivity reportActivity, int index) {
        this.caseIndex = index;
        this.activity = reportActivity;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            int index = caseIndex;
            Unit unit = Unit.INSTANCE;
            DMRCMNReportActivity activity = this.activity;
            switch (index) {
                case 0: {
                    UiState state = (UiState) object;
                    // While loading, the progress dialog is shown; otherwise it is dismissed if it
                    // is showing, and the static reference is set to null either way.
                    if (state.isLoading) {
                        ProgressDialogHelper.showProgress(activity);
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
                    String error = state.error;
                    // Error and data are checked separately, so a state carrying both shows the
                    // error and still processes the data.
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        activity.showMessage(error, true);
                    }
                    JSONObject data = state.data;
                    if (data != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing, and sneakyThrow passes that exception to the caller.
                        JSONObject response = data.getJSONObject("MRRESP");
                        // With STCODE "0", STMSG is read as an array of rows; with any other code,
                        // STMSG is read as a message string and shown to the user.
                        if (response.getString("STCODE").equals("0")) {
                            activity.showMessage("", false);
                            // Rows are appended to the activity's existing reportList, which is
                            // not cleared here, so each reply adds to whatever the list already
                            // holds.
                            ArrayList reportList = activity.reportList;
                            JSONArray array = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                            int length = array.length();
                            for (int position = 0; position < length; position++) {
                                JSONObject item = array.getJSONObject(position);
                                // Fields are read in pairs: the first with optString, which gives
                                // an empty string for an absent key, and the second through
                                // CommonUtils.checkedOptString, which also receives the first
                                // value and the item.
                                String tid = item.optString("TID");
                                String td = CommonUtils.checkedOptString(tid, "optString(...)", item, "TD", "optString(...)");
                                String cn = item.optString("CN");
                                String cm = CommonUtils.checkedOptString(cn, "optString(...)", item, "CM", "optString(...)");
                                String rn = item.optString("RN");
                                String rm = CommonUtils.checkedOptString(rn, "optString(...)", item, "RM", "optString(...)");
                                String bn = item.optString("BN");
                                String ac = CommonUtils.checkedOptString(bn, "optString(...)", item, "AC", "optString(...)");
                                String amt = item.optString("AMT");
                                String utr = CommonUtils.checkedOptString(amt, "optString(...)", item, "UTR", "optString(...)");
                                String fee = item.optString("FEE");
                                String ch = CommonUtils.checkedOptString(fee, "optString(...)", item, "CH", "optString(...)");
                                String stc = item.optString("STC");
                                String st = CommonUtils.checkedOptString(stc, "optString(...)", item, "ST", "optString(...)");
                                String rem = item.optString("REM");
                                String rno = CommonUtils.checkedOptString(rem, "optString(...)", item, "RNO", "optString(...)");
                                String rtc = item.optString("RTC");
                                String rtfn = CommonUtils.checkedOptString(rtc, "optString(...)", item, "RTFN", "optString(...)");
                                String btid = item.optString("BTID");
                                String butr = CommonUtils.checkedOptString(btid, "optString(...)", item, "BUTR", "optString(...)");
                                String bamt = item.optString("BAMT");
                                String sbamt = CommonUtils.checkedOptString(bamt, "optString(...)", item, "SBAMT", "optString(...)");
                                String bno = item.optString("BNO");
                                Intrinsics.checkNotNullExpressionValue(bno, "optString(...)");
                                // The constructor arguments follow the key order read above, from
                                // TID through BNO, 23 values in all.
                                reportList.add(new TransactionReport(tid, td, cn, cm, rn, rm, bn, ac, amt, utr, fee, ch, stc, st, rem,
                                        rno, rtc, rtfn, btid, butr, bamt, sbamt, bno));
                            }
                            // A successful code with an empty list shows "No Response Found!!"
                            // instead of binding an adapter.
                            if (!reportList.isEmpty()) {
                                activity.showMessage("", false);
                                boolean isRefund = activity.isRefund;
                                FunctionDispatcher handler = new FunctionDispatcher(1);
                                // A new adapter is built on each successful reply and replaces the
                                // previous one, and it receives the screen's refund flag.
                                ReportAdapter3 adapter = new ReportAdapter3(activity, reportList, isRefund, handler);
                                RecyclerView recyclerView = activity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                // Orientation 1 is LinearLayoutManager.VERTICAL, with no reversed
                                // layout.
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                recyclerView.setAdapter(adapter);
                            } else {
                                activity.showMessage("No Response Found!!", true);
                            }
                        } else {
                            String message = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            activity.showMessage(message, true);
                        }
                    }
                    return unit;
                }
                case 1: {
                    View view = (View) object;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Refund screens open the MTRANS_REFUND_2 filter and others open MTRANS_REP_2.
                    // Handler index 2 routes the dialog's result to the default branch below.
                    activity.showFilterDialog(activity.isRefund ? ScreenType.MTRANS_REFUND_2 : ScreenType.MTRANS_REP_2, activity.sptp,
                            new ReportResponseHandler(activity, 2));
                    return unit;
                }
                default: {
                    HashMap map = (HashMap) object;
                    Intrinsics.checkNotNullParameter(map, "it");
                    // The filter map from the dialog is passed as is to requestTransactionReport.
                    activity.requestTransactionReport(map);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only gives the catch
            // block no fall-through path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable leaves unwrapped whatever
        // its type.
        throw (T) thrown;
    }
}
