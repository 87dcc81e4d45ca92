/*
 * Drives the top-up list screen through several Function1 cases, each bound to the same
 * TopupListActivity. Case 0 handles the filter button by opening the filter dialog with a new
 * case-2 instance of this class as its result callback. That branch, the default, stores the
 * chosen filters in the activity's navigation data and reloads the list. Case 1 handles UiState
 * updates: it shows or dismisses the shared progress dialog, reports errors, and on a success
 * status fills the total and the report list from the JSON reply. Exceptions, including org.json's
 * checked JSONException, propagate through sneakyThrow.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.menu.ScreenType;
import app.model2.NavigationData;
import app.model2.TopupReqModel;
import app.model2.UiState;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.TopupListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// Callbacks of the top-up list screen, chosen by caseIndex.
public final class TopupListCallback implements kotlin.jvm.functions.Function1 {
    /**
     * 0 handles the filter click, 1 handles UI state updates, and any other value applies filters.
     */
    public final int caseIndex;
    public final TopupListActivity activity;

    /**
     * Takes the activity first and the case number second.
     */
    public TopupListCallback(TopupListActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            TopupListActivity activity = this.activity;
            switch (this.caseIndex) {
                case 0: {
                    View view = (View) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    // 2 has no explicit branch, so this callback runs the default filter-applying
                    // branch when the dialog delivers its result.
                    TopupListCallback callback = new TopupListCallback(activity, 2);
                    activity.showFilterDialog(ScreenType.TOPUP_LIST, "", callback);
                    return kotlin.Unit.INSTANCE;
                }

                case 1: {
                    UiState state = (UiState) input;
                    // A loading state shows the progress dialog. Any other state dismisses the
                    // shared dialog if it is showing and clears the static reference. A failure
                    // while dismissing is printed and swallowed, so the rest of the state is still
                    // handled.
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

                    // Error and data are checked independently, so a state carrying both shows the
                    // error and still processes the data.
                    String error = state.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        activity.showMessage(error, true);
                    }

                    JSONObject response = state.data;
                    if (response != null) {
                        // getJSONObject and getString throw if MRRESP or STCODE is missing. STCODE
                        // "0" takes the success path; any other code shows STMSG as an error.
                        JSONObject result = response.getJSONObject("MRRESP");
                        if (result.getString("STCODE").equals("0")) {
                            String totalAmount = result.optString("TOTALAMT");
                            binding.TopupListBinding binding = activity.getBinding();
                            ArrayList reportItems = activity.reportItems;
                            ((TextView) binding.totalText).setText(activity.getString(R.string.app_rupees) + totalAmount);
                            Object message = result.get("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "get(...)");
                            // STMSG is passed through ParentActivity.toJsonArray before the items
                            // are read.
                            JSONArray array = ParentActivity.toJsonArray(message);
                            int length = array.length();

                            // Each item becomes a TopupReqModel appended to the activity's
                            // reportItems list. Fields the reply does not supply are passed as "".
                            for (int i = 0; i < length; i++) {
                                JSONObject item = array.getJSONObject(i);
                                String firmName = item.optString("FIRMNAME");
                                // Each checkedOptString call is given the value just read and the
                                // next key, here ORDERAMT; the same pairing covers TOPUPAMT,
                                // ORDERDATE and REFNO.
                                String orderAmount = CommonUtils.checkedOptString(firmName, "optString(...)", item,
                                        "ORDERAMT", "optString(...)");
                                String memberCode = item.optString("MEMBERCODE");
                                String topupAmount = CommonUtils.checkedOptString(memberCode, "optString(...)", item,
                                        "TOPUPAMT", "optString(...)");
                                String paymentMode = item.optString("PAYMENTMODE");
                                String orderDate = CommonUtils.checkedOptString(paymentMode, "optString(...)", item,
                                        "ORDERDATE", "optString(...)");
                                String topupDate = item.optString("TOPUPDATE");
                                String refNo = CommonUtils.checkedOptString(topupDate, "optString(...)", item,
                                        "REFNO", "optString(...)");
                                reportItems.add(new TopupReqModel(firmName, "", orderAmount, memberCode, topupAmount, "",
                                        paymentMode, "", "", orderDate, topupDate, refNo, "", ""));
                            }

                            // The emptiness test runs on the activity's list after all items have
                            // been appended.
                            if (reportItems.isEmpty()) {
                                activity.showMessage("Success Response!!\nData Not Found", true);
                            } else {
                                activity.showMessage("", false);
                                // A new adapter is built over the activity's list. The 1 given to
                                // the layout manager is LinearLayoutManager.VERTICAL.
                                ReportAdapter adapter = new ReportAdapter(activity, reportItems, 4);
                                RecyclerView recyclerView = (RecyclerView) activity.getBinding().recyclerView;
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                recyclerView.setAdapter(adapter);
                            }
                        } else {
                            String errorMessage = result.getString("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                            activity.showMessage(errorMessage, true);
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }

                default: {
                    HashMap filters = (HashMap) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filters, "it");
                    NavigationData navData = activity.navData;
                    // navData must already be set. A null value throws here, so the filters are
                    // never applied to a missing object.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(navData);
                    navData.extraData = filters;
                    // The filters are stored on navData before loadTopupList runs.
                    activity.loadTopupList();
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // Rethrows whatever the branch threw, unchanged, including org.json's checked
            // exceptions.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
