/*
 * Handles three kinds of callback for a DMRUPIReportActivity, picked by the kind given at
 * construction. Kind 0 opens the filter dialog and hands it a new kind-2 listener, so the filter
 * map the dialog produces comes back here and goes to fetchReport. Kind 1 takes a UiState, shows
 * or dismisses the shared progress dialog and reports errors. On a successful MRRESP it turns each
 * STMSG entry into a UpiReportModel and binds the list to the activity's RecyclerView.
 */
package upi;

import app.adapter.ReportAdapter;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.FunctionDispatcher;

import com.galvilix.commonUPI.activities.DMRUPIReportActivity;

import app.common.CommonUtils;

import app.data.ProgressDialogHelper;

import entities.UpiReportModel;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model2.UiState;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DmrUpiReportListener implements Function1 {
    public final DMRUPIReportActivity activity;
    /**
     * Picks the branch in invoke: 0 means the argument is a clicked View, 1 a UiState, and any
     * other value a filter map. The argument is cast to match, so a value of the wrong type fails
     * with a ClassCastException.
     */
    public final int kind3;

    public DmrUpiReportListener(DMRUPIReportActivity activity, int kind) {
        this.kind3 = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            switch (this.kind3) {
                case 0:
                    int i = DMRUPIReportActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter((View) value, "it");
                    // Kind 2 is the default branch below, so the dialog's result is routed to
                    // fetchReport.
                    this.activity.showFilterDialog(this.activity.getNavigationType(), this.activity.getSptp(), new DmrUpiReportListener(this.activity, 2));
                    return Unit.INSTANCE;
                case 1:
                    UiState uiState = (UiState) value;
                    int i2 = DMRUPIReportActivity.DEFAULT_INDEX;
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(this.activity);
                    } else {
                        // Dismisses the dialog only if it exists and is showing, then always nulls
                        // the shared static reference. Any exception here is printed and
                        // swallowed, so the rest of the state is still processed.
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                ProgressDialogHelper.progressDialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String string = "";
                    // Error and data are checked separately, so a state carrying both shows the
                    // error and still processes the data.
                    if (uiState.error != null) {
                        Log.e("TAG", "Error: " + uiState.error);
                        this.activity.showStatus(uiState.error, true);
                    }
                    if (uiState.data != null) {
                        // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                        // missing; that checked exception leaves through sneakyThrow.
                        JSONObject response = uiState.data.getJSONObject("MRRESP");
                        // STCODE "0" marks success, and STMSG then holds the array of report rows;
                        // any other code treats STMSG as a plain message shown as an error. For
                        // example, STCODE "0" with two STMSG objects adds two models.
                        if (Intrinsics.areEqual(response.getString("STCODE"), "0")) {
                            this.activity.showStatus(string, false);
                            // Rows are appended to the activity's own list, and the adapter below
                            // is built on that same list.
                            ArrayList reportList = this.activity.reportList;
                            JSONArray items = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                            int length = items.length();
                            for (int i3 = 0; i3 < length; i3++) {
                                JSONObject item = items.getJSONObject(i3);
                                // Fields are read in pairs: each checkedOptString call takes the
                                // value just read and the next key, and its result becomes the
                                // second field of the pair, as with TID then TD.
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
                                String st = item.optString("ST");
                                String stc = CommonUtils.checkedOptString(st, "optString(...)", item, "STC", "optString(...)");
                                String rem = item.optString("REM");
                                String rno = CommonUtils.checkedOptString(rem, "optString(...)", item, "RNO", "optString(...)");
                                String rtfn = item.optString("RTFN");
                                Intrinsics.checkNotNullExpressionValue(rtfn, "optString(...)");
                                UpiReportModel upiReportModel = new UpiReportModel();
                                upiReportModel.tid = tid;
                                upiReportModel.td = td;
                                upiReportModel.cn = cn;
                                upiReportModel.cm = cm;
                                upiReportModel.rn = rn;
                                upiReportModel.rm = rm;
                                upiReportModel.bn = bn;
                                upiReportModel.ac = ac;
                                upiReportModel.amt = amt;
                                upiReportModel.utr = utr;
                                upiReportModel.fee = fee;
                                upiReportModel.ch = ch;
                                upiReportModel.st = st;
                                upiReportModel.stc = stc;
                                upiReportModel.rem = rem;
                                upiReportModel.rno = rno;
                                upiReportModel.rtfn = rtfn;
                                reportList.add(upiReportModel);
                            }
                            // The emptiness test covers the whole activity list, including rows
                            // added earlier; the No Response message shows only when it is empty.
                            if (!reportList.isEmpty()) {
                                this.activity.showStatus(string, false);
                                FunctionDispatcher dispatcher2 = new FunctionDispatcher(2);
                                ReportAdapter adapter = new ReportAdapter(this.activity, reportList, dispatcher2);
                                RecyclerView recyclerView = this.activity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                // Orientation 1 is LinearLayoutManager.VERTICAL and false means
                                // not reversed, so rows appear in STMSG order from top to bottom.
                                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                                recyclerView.setAdapter(adapter);
                            } else {
                                this.activity.showStatus("No Response Found!!", true);
                            }
                        } else {
                            this.activity.showStatus(response.getString("STMSG"), true);
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    // The map is the filter selection from the dialog opened by kind 0, passed to
                    // fetchReport as received.
                    HashMap map = (HashMap) value;
                    int i4 = DMRUPIReportActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(map, "it");
                    this.activity.fetchReport(map);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Any throwable, JSONException included, is rethrown as is, because invoke overrides
            // Function1 and cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T appears only in the throws clause, so Java infers RuntimeException at the call site
        // and accepts the rethrow. The cast is erased, the original object is thrown, and no value
        // is ever returned.
        throw (T) throwable;
    }
}
