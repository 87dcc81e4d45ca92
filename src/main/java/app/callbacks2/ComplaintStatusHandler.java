/*
 * Handles three kinds of callbacks for the complaint status screen, chosen by type: code 0 renders
 * a UiState, code 1 reacts to a view click by opening the filter dialog, and any other code passes
 * a filter result map to the activity. Code 1 creates a handler with code 2 as the dialog's
 * callback, so filter selections come back through the default branch into handleExtraData. The
 * UiState path toggles the shared static progress dialog, shows errors, and turns a successful
 * MRRESP reply into ComplaintModel rows in a RecyclerView. Exceptions, JSON ones included, are
 * rethrown unchanged.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.activity.ComplaintStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.CommonUtils;
import app.adapter.ReportAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.menu.ScreenType;
import kotlin.Unit;
import app.model2.ComplaintModel;
import app.model2.UiState;
import app.data.ProgressDialogHelper;

public final class ComplaintStatusHandler implements Function1 {
    public final int type;
    public final ComplaintStatusActivity activity;

    public ComplaintStatusHandler(ComplaintStatusActivity complaintStatusActivity, int i) {
        this.type = i;
        this.activity = complaintStatusActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            final ComplaintStatusActivity complaintStatusActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (this.type) {
                case 0:
                    UiState uiState = (UiState) obj;
                    int i = ComplaintStatusActivity.defaultCode;
                    // While loading, the progress dialog is shown. Otherwise the shared dialog is
                    // dismissed if it is showing and then nulled, so the next showProgress begins
                    // fresh. A failure while dismissing is only printed.
                    boolean z = uiState.isLoading;
                    ComplaintStatusActivity complaintStatusActivity2 = complaintStatusActivity;
                    if (z) {
                        ProgressDialogHelper.showProgress(complaintStatusActivity2);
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
                    // An error is shown but does not stop the handling; data in the same state is
                    // still processed below.
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: ".concat(str));
                        complaintStatusActivity2.showMessage(str, true);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        // A reply without MRRESP, STCODE or STMSG throws a JSONException, which
                        // propagates out of invoke.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        String string = jSONObject2.getString("STCODE");
                        // Only the exact string "0" counts as success. Any other code shows STMSG
                        // as an error message.
                        if (string.equals("0")) {
                            // On success, STMSG is read as an array of complaint objects rather
                            // than as text.
                            JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                            // This is the activity's own list. This handler never clears it, so
                            // each successful reply appends to whatever it already holds.
                            ArrayList arrayList = complaintStatusActivity2.complaints;
                            int length = jsonArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject jSONObject3 = jsonArray.getJSONObject(i2);
                                // A missing field becomes "N/A" instead of failing the whole row.
                                String optString = jSONObject3.optString("COMPLAINTID", "N/A");
                                Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                                String optString2 = jSONObject3.optString("COMPLAINTDATE", "N/A");
                                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                                String optString3 = jSONObject3.optString("COMPLAINTTYPE", "N/A");
                                Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                                String optString4 = jSONObject3.optString("DESCRIPTION", "N/A");
                                Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
                                String optString5 = jSONObject3.optString("STATUS", "N/A");
                                Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
                                String optString6 = jSONObject3.optString("REPLY", "N/A");
                                Intrinsics.checkNotNullExpressionValue(optString6, "optString(...)");
                                ComplaintModel complaintItem = new ComplaintModel();
                                complaintItem.compReply = optString6;
                                complaintItem.compId = optString;
                                complaintItem.compDate = optString2;
                                complaintItem.compType = optString3;
                                complaintItem.compDesc = optString4;
                                complaintItem.compStatus = optString5;
                                arrayList.add(complaintItem);
                            }
                            // The test is on the accumulated list, so an empty reply after earlier
                            // rows still shows those rows instead of "Data Not Found".
                            if (arrayList.isEmpty()) {
                                complaintStatusActivity2.showMessage("Success Response\nData Not Found", true);
                            } else {
                                complaintStatusActivity2.showMessage("", false);
                                // A new adapter is built over the same list each time and attached
                                // in place of any earlier one.
                                complaintStatusActivity2.compAdapter = new ReportAdapter(complaintStatusActivity2, arrayList, 1);
                                RecyclerView recyclerView = complaintStatusActivity2.getBinding().complaintList;
                                recyclerView.setHasFixedSize(false);
                                // Orientation 1 is vertical, and false means items are not laid
                                // out in reverse.
                                recyclerView.setLayoutManager(new LinearLayoutManager(complaintStatusActivity2, 1, false));
                                ReportAdapter reportAdapter = complaintStatusActivity2.compAdapter;
                                // The field was assigned just above, so this check always passes.
                                if (reportAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("compAdapter");
                                    throw null;
                                }
                                recyclerView.setAdapter(reportAdapter);
                            }
                        } else {
                            String string2 = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            complaintStatusActivity2.showMessage(string2, true);
                        }
                    }
                    return unit;
                case 1:
                    View view = (View) obj;
                    int i3 = ComplaintStatusActivity.defaultCode;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The nested handler with code 2 receives the filter's HashMap once the user
                    // applies it.
                    complaintStatusActivity.showFilterDialog(ScreenType.COMPLAINT_STATUS, "", new ComplaintStatusHandler(complaintStatusActivity, 2));
                    return unit;
                default:
                    HashMap hashMap = (HashMap) obj;
                    int i4 = ComplaintStatusActivity.defaultCode;
                    Intrinsics.checkNotNullParameter(hashMap, "it");
                    complaintStatusActivity.handleExtraData(hashMap);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Any exception from the JSON parsing or the UI calls leaves unchanged, with its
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
