/*
 * Drives the transaction-status screen through one Function1 type with three roles chosen by id.
 * Id 0 opens the activity's filter dialog and passes a new instance with id 2 as its callback.
 * That instance casts its argument to a HashMap and asks the activity to request the status. Id 1
 * consumes UiState updates: it shows or clears the shared progress dialog and reports any error.
 * It also turns a successful MRRESP response into CmnReportModel rows, added to activity.dataList
 * and shown in the RecyclerView. Checked exceptions from the JSON calls are rethrown unchanged
 * through rethrowUnchecked.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter;
import app.common.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.model2.CmnReportModel;
import app.model2.UiState;
import app.data.ProgressDialogHelper;
import app.menu.ScreenType;

import com.galvilix.activity.TrnStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrnStatusResponseHandler implements Function1 {
    public final int id;
    public final TrnStatusActivity activity;

    public TrnStatusResponseHandler(TrnStatusActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The whole body sits in this try so that a JSONException from getJSONObject or getString
        // can leave invoke without a throws clause.
        try {
            int id = this.id;
            Unit unit = Unit.INSTANCE;
            TrnStatusActivity activity = this.activity;
            // 0: ask for input, 1: handle the status response, otherwise: submit the entered values
            switch (id) {
                case 0:
                    {
                        // Passing an id-2 instance means that, when it is invoked with the
                        // dialog's values, it reaches the default branch below.
                        TrnStatusResponseHandler handler = new TrnStatusResponseHandler(activity, 2);
                        activity.showFilterDialog(ScreenType.TRN_STATUS, "", handler);
                        return unit;
                    }
                case 1:
                    {
                        // The argument must be a UiState; anything else fails the cast with
                        // ClassCastException, which is rethrown.
                        UiState uiState = (UiState) o;
                        if (uiState.isLoading) {
                            ProgressDialogHelper.showProgress(activity);
                        } else {
                            // Closing the progress dialog is best effort: a failure is only
                            // printed. The static field is reset to null only if dismissing did
                            // not throw.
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
                        // Error and data are checked independently, so a state carrying both shows
                        // the error and still processes the data.
                        String error = uiState.error;
                        if (error != null) {
                            Log.e("TAG", "Error: ".concat(error));
                            activity.showMessage(error, true);
                        }
                        JSONObject data = uiState.data;
                        if (data != null) {
                            // getJSONObject and getString throw JSONException when MRRESP or
                            // STCODE is missing, and that exception leaves invoke through the
                            // wrapper.
                            JSONObject response = data.getJSONObject("MRRESP");
                            // With STCODE "0", STMSG is read as an array of rows. With any other
                            // code, STMSG is read as a string and shown as a message.
                            if (response.getString("STCODE").equals("0")) {
                                activity.showMessage("", false);
                                // Rows are added to the list the activity already holds, after any
                                // entries it contains.
                                ArrayList transactionsList = activity.dataList;
                                JSONArray jsonArray = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // An empty JSON object adds no row and shows "No Response
                                    // Found!!". Later entries are still processed and can replace
                                    // that message.
                                    if (jsonObject.length() > 0) {
                                        String serviceID = jsonObject.optString("SERVICEID");
                                        // The fifteen fields are read in pairs, a plain optString
                                        // followed by a CommonUtils.checkedOptString call for the
                                        // next key. optString yields "" for a missing key.
                                        String serviceName = CommonUtils.checkedOptString(serviceID, "optString(...)",
                                                jsonObject, "SERVICENAME", "optString(...)");
                                        String serviceType = jsonObject.optString("SERVICETYPE");
                                        String trnNo = CommonUtils.checkedOptString(serviceType, "optString(...)",
                                                jsonObject, "TRNNO", "optString(...)");
                                        String trnDate = jsonObject.optString("TRNDATE");
                                        String customerMobile = CommonUtils.checkedOptString(trnDate, "optString(...)",
                                                jsonObject, "CUSTOMERMOBILE", "optString(...)");
                                        String amount = jsonObject.optString("AMOUNT");
                                        String statusText = CommonUtils.checkedOptString(amount, "optString(...)",
                                                jsonObject, "STATUSTEXT", "optString(...)");
                                        String status = jsonObject.optString("STATUS");
                                        String oprID = CommonUtils.checkedOptString(status, "optString(...)",
                                                jsonObject, "OPRID", "optString(...)");
                                        String opri = jsonObject.optString("OPRI");
                                        String rtdp = CommonUtils.checkedOptString(opri, "optString(...)",
                                                jsonObject, "RTDP", "optString(...)");
                                        String rtdr = jsonObject.optString("RTDR");
                                        String cname = CommonUtils.checkedOptString(rtdr, "optString(...)",
                                                jsonObject, "CNAME", "optString(...)");
                                        String pid = jsonObject.optString("PID");
                                        transactionsList.add(new CmnReportModel(serviceID, serviceName, serviceType, trnNo,
                                                trnDate, customerMobile, amount, statusText, status, oprID, opri, rtdp, rtdr,
                                                cname, pid, 229376));
                                        // A row was just added, so this branch is the one taken.
                                        // The adapter and a vertical, non-reversed
                                        // LinearLayoutManager are set again after each added row,
                                        // so the view ends up bound to the full list.
                                        if (!transactionsList.isEmpty()) {
                                            activity.showMessage("", false);
                                            activity.adapter = new ReportAdapter(activity, transactionsList, 0);
                                            RecyclerView rvTranssts = activity.getBinding().rvTranssts;
                                            rvTranssts.setHasFixedSize(false);
                                            rvTranssts.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                            rvTranssts.setAdapter(activity.adapter);
                                        } else {
                                            activity.showMessage("No Response Found!!", true);
                                        }
                                    } else {
                                        activity.showMessage("No Response Found!!", true);
                                    }
                                }
                            } else {
                                // This is where a non-zero STCODE lands: the message from STMSG is
                                // shown as an error.
                                String message = response.getString("STMSG");
                                activity.showMessage(message, true);
                            }
                        }
                        return unit;
                    }
                default:
                    {
                        // The argument is taken as the filter values map and forwarded unchanged;
                        // a non-HashMap fails the cast.
                        HashMap map = (HashMap) o;
                        activity.requestTransactionStatus(map);
                        return unit;
                    }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) t;
    }
}
