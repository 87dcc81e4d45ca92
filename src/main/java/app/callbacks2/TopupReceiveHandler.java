/*
 * Drives the top-up receive list screen as a one-argument Kotlin function whose type picks the
 * job. Type 0 reacts to a view click by opening the filter dialog with a new handler of type 2,
 * and that handler, reaching the default branch, passes the chosen filter map to
 * loadTopupReceiveList. Type 1 observes UiState updates: it shows or dismisses the shared progress
 * dialog, reports errors, and turns a successful MRRESP payload into TopupRecModel rows shown
 * through a ReportAdapter. Any Throwable, checked JSON exceptions included, is rethrown unchanged.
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
import app.menu.ScreenType;
import app.model2.TopupRecModel;
import app.model2.UiState;

import com.galvilix.activity.TopupReceiveActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopupReceiveHandler implements kotlin.jvm.functions.Function1 {

    // Selects which callback body runs
    public final int type;
    /**
     * Activity whose receiveItems list, adapter field and binding the handler reads and writes.
     */
    public final TopupReceiveActivity activity;

    public TopupReceiveHandler(TopupReceiveActivity topupReceiveActivity, int i) {
        this.type = i;
        this.activity = topupReceiveActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    View view = (View) obj;

                    int cd = TopupReceiveActivity.DEFAULT_VALUE;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

                    // The dialog gets a type-2 handler, so its filter result comes back into this
                    // class's default branch.
                    this.activity.showFilterDialog(ScreenType.TOPUP_RECEIVE_LIST, "", new TopupReceiveHandler(this.activity, 2));

                    return kotlin.Unit.INSTANCE;

                case 1:
                    // Type 1 checks loading, error and data independently, so one state can both
                    // close the spinner and show a message or a list.
                    UiState uiState = (UiState) obj;

                    int cd2 = TopupReceiveActivity.DEFAULT_VALUE;

                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(this.activity);
                    } else {
                        // Not loading: close any showing progress dialog and null the shared
                        // reference; a failure while dismissing is printed, not thrown.
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;

                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception dismissError) {
                            dismissError.printStackTrace();
                        }
                    }


                    // Errors are logged and shown through showMessage with the flag true;
                    // processing still goes on to data if that is present too.
                    if (uiState.error != null) {
                        Log.e("TAG", "Error: " + uiState.error);
                        this.activity.showMessage(uiState.error, true);
                    }

                    if (uiState.data != null) {
                        // getJSONObject and getString throw JSONException if MRRESP or STCODE is
                        // missing, and the outer catch passes it on to the caller.
                        JSONObject mrResponse = uiState.data.getJSONObject("MRRESP");
                        String stCode = mrResponse.getString("STCODE");

                        // STCODE "0" means success; any other code shows the STMSG string as the
                        // message.
                        if (stCode.equals("0")) {
                            this.activity.showMessage("", false);

                            // Rows are appended to the activity's receiveItems list, and the
                            // emptiness check below looks at that whole list.
                            ArrayList<TopupRecModel> list = this.activity.receiveItems;
                            // On success STMSG holds an array of records rather than a message
                            // string.
                            JSONArray jsonArray = CommonUtils.getJsonArray(mrResponse, "STMSG", "get(...)");

                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject topupRecModel = jsonArray.getJSONObject(i);

                                // Each field falls back to "N/A" when its key is absent, so a
                                // record with only ORDERAMT still yields a row with nine N/A
                                // fields.
                                String optString = topupRecModel.optString("ORDERDATE", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");

                                String optString2 = topupRecModel.optString("ORDERAMT", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");

                                String optString3 = topupRecModel.optString("PAYMENTMODE", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");

                                String optString4 = topupRecModel.optString("TOPUPDATE", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");

                                String optString5 = topupRecModel.optString("TOPUPAMT", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");

                                String optString6 = topupRecModel.optString("TOPUPBY", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString6, "optString(...)");

                                String optString7 = topupRecModel.optString("WTN", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString7, "optString(...)");

                                String optString8 = topupRecModel.optString("STATUS", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString8, "optString(...)");

                                String optString9 = topupRecModel.optString("REMARKS", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString9, "optString(...)");

                                String optString10 = topupRecModel.optString("PAYER", "N/A");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString10, "optString(...)");

                                // WTN is stored as walletName; each other key fills the field of
                                // like name.
                                TopupRecModel rec = new TopupRecModel();
                                rec.ordDate = optString;
                                rec.ordAmount = optString2;
                                rec.payMode = optString3;
                                rec.topupDate = optString4;
                                rec.topupAmount = optString5;
                                rec.topupBy = optString6;
                                rec.walletName = optString7;
                                rec.status = optString8;
                                rec.remarks = optString9;
                                rec.payer = optString10;
                                list.add(rec);
                            }

                            // A success that leaves the list empty shows No Response Found!!
                            // instead of an empty list.
                            if (!list.isEmpty()) {
                                this.activity.showMessage("", false);

                                TopupReceiveActivity activity = this.activity;
                                // A new ReportAdapter, built with 5 as its third argument, is
                                // created on each successful response and replaces the previous
                                // one.
                                activity.adapter = new ReportAdapter(activity, list, 5);

                                RecyclerView recyclerView = this.activity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is
                                // not reversed.
                                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));

                                ReportAdapter rAdapter = this.activity.adapter;
                                if (rAdapter != null) {
                                    recyclerView.setAdapter(rAdapter);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("trnRepAdapter");
                                    throw null;
                                }
                            } else {
                                this.activity.showMessage("No Response Found!!", true);
                            }
                        } else {
                            // Failure codes carry a plain message string in STMSG, shown with the
                            // flag true.
                            String stMsg = mrResponse.getString("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stMsg, "getString(...)");
                            this.activity.showMessage(stMsg, true);
                        }
                    }

                    return kotlin.Unit.INSTANCE;

                default:
                    // Default branch: receives the filter map from the dialog opened in type 0 and
                    // reloads the list with it.
                    HashMap map = (HashMap) obj;
                    int cd3 = TopupReceiveActivity.DEFAULT_VALUE;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "it");

                    this.activity.loadTopupReceiveList(map);

                    return kotlin.Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked JSON exceptions propagate unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
