/*
 * Handles three jobs for the report screen through one invoke entry point, chosen by kind. Kind 0
 * takes a clicked view and opens the filter dialog, passing it a new kind-2 instance. Kind 2
 * receives the chosen filter map, stores it in the activity's navigation data and asks the
 * activity to fetch the report. Kind 1 observes UiState: it shows or clears the progress dialog,
 * reports any error, and turns a successful MRRESP payload into list rows or a status dialog,
 * depending on the activity's fetchMode. All UI work goes through the shared NPPReportActivity,
 * and a JSONException from parsing escapes unchecked.
 */
package app.npp.actions;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;
import app.callbacks2.ActionTask;
import app.callbacks2.ActionDispatcher2;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.menu.ActionType;
import app.menu.ScreenType;
import app.model2.UiState;
import remittance.model.TransactionReport;
import app.report.DialogHelper;

import com.galvilix.nppDMR.activities.NPPReportActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportResultCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0 for the filter click, 1 for the state observer, and any other
     * value for an applied filter.
     */
    public final int kind;
    /**
     * The activity whose fields (isRefund, fetchMode, reportItems, navData) and dialogs every
     * branch reads or drives.
     */
    public final NPPReportActivity activity;

    public ReportResultCallback(NPPReportActivity activity, int kind) { this.kind = kind; this.activity = activity; }

    /**
     * Casts p0 to the type its kind expects (View, UiState or HashMap), so a mismatched kind and
     * argument fails with ClassCastException. Returns Unit.INSTANCE whenever no exception escapes.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            switch (kind) {
                // filter button clicked: open the filter dialog
                case 0: {
                    View v = (View) p0;
                    int sc = NPPReportActivity.DEFAULT_STATE;
                    // The screen type follows isRefund. The kind-2 callback created here is the
                    // one that later stores the filter and reloads the report.
                    activity.showFilterDialog(
                            activity.isRefund ? ScreenType.MTRANS_REFUND
                                    : ScreenType.MTRANS_REP,
                            "", new ReportResultCallback(activity, 2));
                    break;
                }
                // UI state observer
                case 1: {
                    UiState state = (UiState) p0;
                    int sc = NPPReportActivity.DEFAULT_STATE;
                    // While loading, only the progress dialog is shown, but the error and data
                    // checks below still run on the same state.
                    if (state.isLoading) ProgressDialogHelper.showProgress(activity);
                    else {
                        try {
                            Dialog progressDialog = ProgressDialogHelper.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The shared static reference is cleared whether or not the dialog was
                            // showing, so no dismissed dialog stays referenced.
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            // A failure while dismissing is only logged, so the error and data
                            // handling below still runs.
                            e.printStackTrace();
                        }
                    }
                    if (state.error != null) {
                        String err = state.error;
                        Log.e("TAG", "Error: " + err);
                        // In FETCH mode, errors go to the screen's empty-state message instead of
                        // a dialog. Every other mode shows a status dialog of type 2.
                        if (activity.fetchMode == ActionType.FETCH) activity.showMessage(err, true); // empty-view mode
                        else { DialogHelper.showStatusDialog(2, activity, "Error!", err); }
                    }
                    if (state.data != null) {
                        org.json.JSONObject json = state.data;
                        // A missing MRRESP or STCODE key throws JSONException, which invoke
                        // rethrows unchecked.
                        org.json.JSONObject respObj = json.getJSONObject("MRRESP");
                        String status = respObj.getString("STCODE");
                        // Only the exact string "0" counts as success. Any other code falls to the
                        // else branch, which shows STMSG as an error.
                        if (status.equals("0")) {
                            ActionType fm = activity.fetchMode;
                            ArrayList<Object> items = activity.reportItems;
                            // dispatch on the ordinal of the API call type
                            switch (fm.ordinal()) {
                                // The branches match fixed ordinal values, so reordering or
                                // inserting ActionType constants changes which branch runs.
                                case 33: {
                                    activity.showMessage("", false); // hide empty view
                                    // In this branch STMSG holds an array of report rows; the
                                    // other branches read it as a plain string.
                                    org.json.JSONArray response = CommonUtils.getJsonArray(respObj, "STMSG", "get(...)");
                                    int len = response.length();
                                    for (int i = 0; i < len; i++) {
                                        // optString yields an empty string for an absent key, so a
                                        // row with missing fields still builds a TransactionReport
                                        // with "" in those slots.
                                        String s1 = response.getJSONObject(i).optString("TID")  != null ? response.getJSONObject(i).optString("TID")  : "";
                                        String s2 = response.getJSONObject(i).optString("TD")    != null ? response.getJSONObject(i).optString("TD")    : "";
                                        String s3 = response.getJSONObject(i).optString("CN")    != null ? response.getJSONObject(i).optString("CN")    : "";
                                        String s4 = response.getJSONObject(i).optString("CM")    != null ? response.getJSONObject(i).optString("CM")    : "";
                                        String s5 = response.getJSONObject(i).optString("RN")    != null ? response.getJSONObject(i).optString("RN")    : "";
                                        String s6 = response.getJSONObject(i).optString("RM")    != null ? response.getJSONObject(i).optString("RM")    : "";
                                        String s7 = response.getJSONObject(i).optString("BN")    != null ? response.getJSONObject(i).optString("BN")    : "";
                                        String s8 = response.getJSONObject(i).optString("AC")    != null ? response.getJSONObject(i).optString("AC")    : "";
                                        String s9 = response.getJSONObject(i).optString("AMT")   != null ? response.getJSONObject(i).optString("AMT")   : "";
                                        String s10= response.getJSONObject(i).optString("UTR")   != null ? response.getJSONObject(i).optString("UTR")   : "";
                                        String s11= response.getJSONObject(i).optString("FEE")   != null ? response.getJSONObject(i).optString("FEE")   : "";
                                        String s12= response.getJSONObject(i).optString("CH")    != null ? response.getJSONObject(i).optString("CH")    : "";
                                        String s13= response.getJSONObject(i).optString("STC")   != null ? response.getJSONObject(i).optString("STC")   : "";
                                        String s14= response.getJSONObject(i).optString("ST")    != null ? response.getJSONObject(i).optString("ST")    : "";
                                        String s15= response.getJSONObject(i).optString("REM")   != null ? response.getJSONObject(i).optString("REM")   : "";
                                        String s16= response.getJSONObject(i).optString("RNO")   != null ? response.getJSONObject(i).optString("RNO")   : "";
                                        String s17= response.getJSONObject(i).optString("RTC")   != null ? response.getJSONObject(i).optString("RTC")   : "";
                                        String s18= response.getJSONObject(i).optString("RTFN")  != null ? response.getJSONObject(i).optString("RTFN")  : "";
                                        String s19= response.getJSONObject(i).optString("BTID")  != null ? response.getJSONObject(i).optString("BTID")  : "";
                                        String s20= response.getJSONObject(i).optString("BUTR")  != null ? response.getJSONObject(i).optString("BUTR")  : "";
                                        String s21= response.getJSONObject(i).optString("BAMT")  != null ? response.getJSONObject(i).optString("BAMT")  : "";
                                        String s22= response.getJSONObject(i).optString("SBAMT") != null ? response.getJSONObject(i).optString("SBAMT") : "";
                                        String s23= response.getJSONObject(i).optString("BNO")   != null ? response.getJSONObject(i).optString("BNO")   : "";
                                        // The arguments are positional, so the 23 values must stay
                                        // in the order TransactionReport's constructor expects;
                                        // swapping two keys silently swaps two fields. Rows are
                                        // appended to the activity's shared list, and nothing here
                                        // clears it.
                                        items.add(new TransactionReport(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23));
                                    }
                                    // The check is on the whole shared list, so rows already in it
                                    // keep this path even if this response added none.
                                    if (!items.isEmpty()) {
                                        activity.showMessage("", false);
                                        boolean isRefund = activity.isRefund;
                                        // Row actions from the adapter go to an ActionDispatcher2
                                        // of kind 12 bound to this activity.
                                        ActionDispatcher2 actionCallback = new ActionDispatcher2(12, activity);
                                        ReportAdapter3 adapter = new ReportAdapter3(activity, items, isRefund, actionCallback);
                                        RecyclerView recyclerView = activity.getBinding().recyclerView;
                                        recyclerView.setHasFixedSize(false);
                                        // Each successful load installs a new layout manager and
                                        // adapter, replacing any previous ones on the list.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                        recyclerView.setAdapter(adapter);
                                    }
                                    else { activity.showMessage("No Response Found!!", true); }
                                    break;
                                }
                                case 12: {
                                    String msg = respObj.getString("STMSG");
                                    DialogHelper.showStatusDialog(1, activity, "Success!", msg);
                                    break;
                                }
                                case 8: {
                                    String msg = respObj.getString("STMSG");
                                    DialogHelper.showIconDialog(activity, 1, "Success!", msg, false,
                                            new ActionTask(17, activity));
                                    break;
                                }
                                // Any other fetchMode that returns STCODE "0" is reported as an
                                // unknown call rather than ignored.
                                default: { DialogHelper.showStatusDialog(2, activity, "Unknown Call!", "Unknown API Call"); }
                            }
                        } else {
                            // Failure codes follow the same split as state.error: FETCH mode shows
                            // STMSG in the empty view, and other modes show it in an error dialog.
                            if (activity.fetchMode == ActionType.FETCH) { // empty-view mode
                                String msg = respObj.getString("STMSG");
                                activity.showMessage(msg, true);
                            } else {
                                String msg = respObj.getString("STMSG");
                                DialogHelper.showStatusDialog(2, activity, "Error!", msg);
                            }
                        }
                    }
                    break;
                }
                // filter applied: store the filter and reload the report
                default: {
                    HashMap map = (HashMap) p0;
                    int sc = NPPReportActivity.DEFAULT_STATE;
                    // The map replaces the whole previous filter rather than merging into it, and
                    // fetchReport receives that same stored map.
                    activity.navData.extraData = map;
                    activity.fetchReport(activity.navData.extraData);
                    break;
                }
            }
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged, not wrapped.
        throw (T) thrown;
    }
}
