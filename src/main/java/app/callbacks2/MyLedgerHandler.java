/*
 * Drives the ledger screen of MyLedgerActivity through one function whose caseIndex picks the
 * role. A click opens the filter dialog, a filter map starts a fetch, and a UiState from the fetch
 * updates the progress dialog, the messages and the list. The click branch links the other two by
 * handing the dialog a new handler with index 2, so a chosen filter reaches fetchLedger. Any
 * throwable, including the checked JSONException from parsing, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.model2.LedgerModel;
import app.model2.UiState;

import com.galvilix.activity.MyLedgerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyLedgerHandler implements Function1 {
    /**
     * Index 0 is the filter button click and 1 the UiState observer. Any other value is the filter
     * callback that receives a HashMap.
     */
    public final int caseIndex;
    public final MyLedgerActivity activity;

    @Override
    public final Object invoke(Object obj) {
        try {
            MyLedgerActivity myLedgerActivity = this.activity;
            switch (this.caseIndex) {
                case 0: {
                    View it = (View) obj;
                    int companionFlag = MyLedgerActivity.companionFlag;
                    myLedgerActivity.showFilterDialog(myLedgerActivity.navType, "", new MyLedgerHandler(myLedgerActivity, 2));
                    return Unit.INSTANCE;
                }
                case 1: {
                    UiState state = (UiState) obj;
                    int companionFlag = MyLedgerActivity.companionFlag;
                    // A loading state shows the progress dialog. Any other state dismisses it and
                    // clears the shared static reference; a failure while dismissing is only
                    // printed, so the error and data checks below still run.
                    if (state.isLoading) {
                        ProgressDialogHelper.showProgress(myLedgerActivity);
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
                    // error and data are checked independently, so a state that carries both shows
                    // the message and then still parses the data.
                    String str = state.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        myLedgerActivity.showMessage(str, true);
                    }
                    JSONObject jSONObject = state.data;
                    if (jSONObject != null) {
                        // A data object without MRRESP or STCODE makes getJSONObject or getString
                        // throw JSONException, which ends this call through the catch below.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // On STCODE "0", STMSG is read as an array with one object per ledger
                            // row. TRNDATE, CRAMT and BALANCE use optString, so a missing key
                            // gives an empty string rather than an error.
                            JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                            // Rows are appended to the activity's own list, which this handler
                            // never clears, so any entries already present stay ahead of the new
                            // ones.
                            ArrayList ledgerEntries = myLedgerActivity.ledgerEntries;
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject3 = jsonArray.getJSONObject(i);
                                String optString = jSONObject3.optString("TRNDATE");
                                String optString2 = CommonUtils.checkedOptString(optString, "optString(...)", jSONObject3,
                                        "PARTICULARS", "optString(...)");
                                String optString3 = jSONObject3.optString("CRAMT");
                                String optString4 = CommonUtils.checkedOptString(optString3, "optString(...)", jSONObject3,
                                        "DRAMT", "optString(...)");
                                String optString5 = jSONObject3.optString("BALANCE");
                                LedgerModel ledgerModel = new LedgerModel();
                                ledgerModel.trnDate = optString;
                                ledgerModel.particulars = optString2;
                                ledgerModel.creditAmount = optString3;
                                ledgerModel.debitAmount = optString4;
                                ledgerModel.balance = optString5;
                                ledgerEntries.add(ledgerModel);
                            }
                            // The empty test runs on the whole list after appending. Three rows
                            // added to an empty list give three entries and fill the RecyclerView,
                            // while an empty array added to an empty list gives the not-found
                            // message.
                            if (ledgerEntries.isEmpty()) {
                                myLedgerActivity.showMessage("Success Response!!\nData Not Found", true);
                            } else {
                                myLedgerActivity.showMessage("", false);
                                // A new adapter is built over the same list on each successful
                                // reply and stored on the activity before it is set on rvLedger.
                                myLedgerActivity.adapter = new ReportAdapter(myLedgerActivity, ledgerEntries, 2);
                                RecyclerView recyclerView = myLedgerActivity.getBinding().rvLedger;
                                recyclerView.setHasFixedSize(false);
                                // Orientation 1 is vertical, and the layout is not reversed.
                                recyclerView.setLayoutManager(new LinearLayoutManager(myLedgerActivity, 1, false));
                                ReportAdapter reportAdapter = myLedgerActivity.adapter;
                                recyclerView.setAdapter(reportAdapter);
                            }
                        } else {
                            // Any other STCODE shows STMSG, read as a string, as the message.
                            String string = jSONObject2.getString("STMSG");
                            myLedgerActivity.showMessage(string, true);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    HashMap filter = (HashMap) obj;
                    int companionFlag = MyLedgerActivity.companionFlag;
                    // The map comes from the filter dialog that the click branch opened.
                    myLedgerActivity.fetchLedger(filter);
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

    public MyLedgerHandler(MyLedgerActivity myLedgerActivity, int i) {
        this.caseIndex = i;
        this.activity = myLedgerActivity;
    }
}
