/*
 * Handles two kinds of input for the top-up request list screen, chosen by mode. Mode 0 reacts to
 * a UiState: it shows or hides the progress dialog, reports errors, and turns the server's MRRESP
 * reply into list rows or a success dialog. Every other mode opens a bottom sheet with approve,
 * reject and cancel buttons for one TopupReqModel. The mode 0 path creates a mode 1 instance and
 * gives it to the adapter it installs, so the adapter can feed rows back into the sheet branch.
 * Both paths act on the same stored activity, reading its requestType and appending to its
 * requestList.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import app.callbacks3.ResponseHandler;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.model2.TopupReqModel;
import app.model2.UiState;
import app.report.DialogHelper;

import com.galvilix.R;
import com.galvilix.activity.TopReqListActivity;
import com.galvilix.customViews.SmartInputField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.viewbinding.ViewBindings;

public final class TopupHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the UiState branch, and any other value, not only 1, selects the TopupReqModel
     * branch. The parameter's type must match the mode, or the cast throws ClassCastException.
     */
    public final int mode;
    public final TopReqListActivity activity;

    public TopupHandler(TopReqListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object parameter) {
        // The catch rethrows every Throwable unchanged, so a JSONException from a missing MRRESP,
        // STCODE or STMSG key, or from a malformed row, reaches the caller as is. By then the
        // progress dialog has already been updated.
        try {
            switch (this.mode) {
                case 0:
                    UiState uiState = (UiState) parameter;
                    int i = TopReqListActivity.DEFAULT_MODE;
                    TopReqListActivity topReqListActivity = this.activity;
                    boolean z = uiState.isLoading;
                    // While loading, the shared progress dialog is shown. Any other state
                    // dismisses it if it is showing and always clears the static reference;
                    // failures there are only printed, so handling of the error and data still
                    // runs.
                    if (z) {
                        ProgressDialogHelper.showProgress(topReqListActivity);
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
                    // Error and data are handled separately and in this order, so a state carrying
                    // both shows the error first, and the data outcome may then overwrite that
                    // message.
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        topReqListActivity.showMessage(str, true);
                    }
                    JSONObject jSONObject2 = uiState.data;
                    if (jSONObject2 != null) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("MRRESP");
                        // Success requires STCODE to be the string "0". Example: STCODE "7" with
                        // STMSG "Limit" goes to the else branch and shows Limit as an error
                        // message.
                        if (jSONObject3.getString("STCODE").equals("0")) {
                            ActionType actionType = topReqListActivity.requestType;
                            ArrayList arrayList = topReqListActivity.requestList;
                            // requestType must be set before data arrives. If it is null, the
                            // uninitialized-property exception naming apiCallType is thrown and
                            // nothing is listed.
                            if (actionType == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            } else if (SwitchMapHolder.$SwitchMap$app$menu$ActionType[actionType.ordinal()] == 1) {
                                // In this branch STMSG is read as an array, whereas the other two
                                // branches read it as a string.
                                JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject3, "STMSG", "get(...)");
                                for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                                    JSONObject jSONObject4 = jsonArray.getJSONObject(i2);
                                    String optString = jSONObject4.optString("FIRMNAME");
                                    // Each checkedOptString call receives the value just read
                                    // together with the next key, so the reads alternate. The keys
                                    // are consulted in the order FIRMNAME, ORDERID, ORDERAMT,
                                    // MEMBERCODE, TOPUPAMT, BANKNAME, PAYMENTMODE, DISCPER,
                                    // DISCRS, ORDERDATE, WT, WTN, with two empty strings passed
                                    // before the WT value.
                                    String optStringChecked = CommonUtils.checkedOptString(optString, "optString(...)", jSONObject4, "ORDERID", "optString(...)");
                                    String optString2 = jSONObject4.optString("ORDERAMT");
                                    String optStringChecked2 = CommonUtils.checkedOptString(optString2, "optString(...)", jSONObject4, "MEMBERCODE", "optString(...)");
                                    String optString3 = jSONObject4.optString("TOPUPAMT");
                                    String optStringChecked3 = CommonUtils.checkedOptString(optString3, "optString(...)", jSONObject4, "BANKNAME", "optString(...)");
                                    String optString4 = jSONObject4.optString("PAYMENTMODE");
                                    String optStringChecked4 = CommonUtils.checkedOptString(optString4, "optString(...)", jSONObject4, "DISCPER", "optString(...)");
                                    String optString5 = jSONObject4.optString("DISCRS");
                                    String optString6 = jSONObject4.optString("WT");
                                    // Rows go into the activity's own requestList, the same list
                                    // object that is then handed to the adapter, not into a local
                                    // list.
                                    arrayList.add(new TopupReqModel(optString, optStringChecked, optString2, optStringChecked2, optString3, optStringChecked3, optString4, optStringChecked4, optString5, CommonUtils.checkedOptString(optString5, "optString(...)", jSONObject4, "ORDERDATE", "optString(...)"), "", "", optString6, CommonUtils.checkedOptString(optString6, "optString(...)", jSONObject4, "WTN", "optString(...)")));
                                }
                                // An empty STMSG array still counts as success, but it shows a
                                // not-found message and leaves the RecyclerView's adapter
                                // untouched.
                                if (arrayList.isEmpty()) {
                                    topReqListActivity.showMessage("Success Response!!\nData Not Found", true);
                                } else {
                                    topReqListActivity.showMessage("", false);
                                    // Mode 1 routes the adapter's callback to the default branch
                                    // below, which expects a TopupReqModel.
                                    TopupHandler topupHandler = new TopupHandler(topReqListActivity, 1);
                                    ReportListAdapter reportListAdapter           = new ReportListAdapter(topReqListActivity, arrayList, topupHandler);
                                    RecyclerView recyclerView = (RecyclerView) topReqListActivity.getBinding().recyclerView;
                                    recyclerView.setHasFixedSize(false);
                                    // Orientation 1 is vertical, and false keeps the layout in
                                    // normal, non-reversed order.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(topReqListActivity, 1, false));
                                    recyclerView.setAdapter(reportListAdapter);
                                }
                            } else {
                                // Falls back to a fixed text when STMSG is absent, so this dialog
                                // always has a message.
                                String optString6 = jSONObject3.optString("STMSG", "App: Empty Message");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(optString6, "optString(...)");
                                DialogHelper.showIconDialog(topReqListActivity, 1,
                                        "Success!",
                                        optString6,
                                        false,
                                        new DialogUtils(2, topReqListActivity));
                            }
                        } else {
                            String string = jSONObject3.getString("STMSG");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            topReqListActivity.showMessage(string, true);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                default:
                    TopupReqModel topupReqModel = (TopupReqModel) parameter;
                    int i3 = TopReqListActivity.DEFAULT_MODE;
                    // A null model fails here, naming the parameter topupModel, before any view is
                    // inflated.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topupReqModel, "topupModel");
                    final TopReqListActivity topReqListActivity2 = this.activity;
                    View inflate = topReqListActivity2.getLayoutInflater().inflate(R.layout.dialog_topup, null, false);
                    // i4 always holds the ID being looked up, so when a lookup returns null the
                    // exception below names the first missing view. The llEdit container is only
                    // checked for presence and is not kept.
                    int i4 = R.id.btnApprove;
                    Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnApprove);
                    if (button != null) {
                        i4 = R.id.btnCancel;
                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
                        if (button2 != null) {
                            i4 = R.id.btnReject;
                            Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.btnReject);
                            if (button3 != null) {
                                i4 = R.id.etRemarks;
                                SmartInputField smartInputField = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etRemarks);
                                if (smartInputField != null) {
                                    i4 = R.id.llEdit;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEdit)) != null) {
                                        i4 = R.id.tvTopupAmount;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTopupAmount);
                                        if (textView != null) {
                                            final ResponseHandler binding = new ResponseHandler((LinearLayout) inflate, button, button2, button3, smartInputField, textView);
                                            final com.google.android.material.bottomsheet.BottomSheetDialog actionDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(topReqListActivity2);
                                            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to
                                            // be requested before setContentView. The
                                            // ColorDrawable(0) is fully transparent, so the window
                                            // adds no background of its own.
                                            actionDialog.requestWindowFeature(1);
                                            Window window = actionDialog.getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            actionDialog.setContentView((LinearLayout) inflate);
                                            // The amount is shown as the currency string resource
                                            // followed by topupAmount exactly as stored, with no
                                            // formatting.
                                            textView.setText(topReqListActivity2.getString(R.string.app_rupees) + topupReqModel.topupAmount);
                                            // Cancel only dismisses the sheet. Reject and approve
                                            // both use ActionClickListener, with modes 0 and 1,
                                            // and each receives the model, the activity, the
                                            // binding and the dialog.
                                            button2.setOnClickListener(new ClickDispatcher(4, new DismissClickHandler(actionDialog, 4)));
                                            button3.setOnClickListener(new ClickDispatcher(4, new ActionClickListener(topupReqModel, topReqListActivity2, binding, actionDialog, 0)));
                                            button.setOnClickListener(new ClickDispatcher(4, new ActionClickListener(topupReqModel, topReqListActivity2, binding, actionDialog, 1)));
                                            actionDialog.show();
                                            return kotlin.Unit.INSTANCE;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a required child view is missing; getResourceName turns
                    // the ID held in i4 into a readable name for the message.
                    String resourceName = inflate.getResources().getResourceName(i4);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
