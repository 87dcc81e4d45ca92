/*
 * Routes the text reply of a network request to one of several screen updates, chosen by the mode
 * given when the handler is built. Each handler holds a mode and a host. onResponse and onError
 * switch on the mode and cast host to UPIATMReportActivity (mode 0 and any value without its own
 * case) or to UpiCollectSheet (modes 1 to 5 and 7). Every branch that gets a non-empty reply first
 * dismisses and clears the shared ProgressDialogHelper.progressDialog. It then cuts the JSON out
 * of the text and reads MRRESP.STCODE, taking the success path only when that is 0 and otherwise
 * showing MRRESP.STMSG as an error. On success a branch either fills transaction rows into a
 * RecyclerView, opens a success dialog, reveals OTP controls or stores QR values on the sheet, and
 * reset clears those QR values and asks for a new report.
 */
package app.nav;

import app.network.ContextListener;
import app.network.LoadError;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.DialogCallback;
import com.galvilix.upiCollectDialog.UPIATMReportActivity;
import app.data.ActiveTimerHolder;
import app.data.ProgressDialogHelper;
import app.report.DialogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the string responses of the UPI collect requests; the mode picks the screen and request kind.
 */
public final class ResponseHandler implements ContextListener {
    /**
     * Shared instance built with the no-argument constructor, so its mode is 0 and its host starts
     * null. The mode 4 success path and reset both clear this instance's host, whichever handler
     * runs them.
     */
    public static final ResponseHandler INSTANCE = new ResponseHandler();

    /**
     * Second name for the very same object as INSTANCE, so a host set through either name is seen
     * through both.
     */
    public static final ResponseHandler instance = INSTANCE;
    /**
     * Selects the switch branch in onResponse and onError. Values 1 to 5 and 7 have their own
     * cases; every other value, including 0 and 6, falls into default, which casts host to
     * UPIATMReportActivity.
     */
    public final int mode;
    /**
     * Screen the reply is written to, cast again on every call, so it must match the branch's
     * expected type: UPIATMReportActivity for default, UpiCollectSheet for the numbered cases. It
     * is not final and can be cleared or replaced after construction.
     */
    public Object host;

    /**
     * Leaves host null, so a handler made this way needs host assigned before onResponse, onError
     * or reset run.
     */
    public ResponseHandler() {
        this.mode = 0;
    }

    /**
     * Pairs a branch number with the screen that branch updates; see the mode field for which
     * values reach which branch.
     */
    public ResponseHandler(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Each parsing block sits in a try/catch, so a reply without braces, bad JSON, a missing
     * MRRESP or a missing or non-numeric STCODE ends as an error message on screen instead of
     * escaping. In modes 1 to 4 and 7 an empty reply does nothing at all: the progress dialog is
     * left as it is and nothing is shown.
     */
    @Override
    public final void onResponse(String response) {
        switch (mode) {
            default:
                UPIATMReportActivity activity = (UPIATMReportActivity) host;
                // Raw list owned by the activity; this branch clears and refills it in place, so
                // anything holding the same list reference sees the new rows.
                ArrayList list = activity.items;

                if (!response.isEmpty()) {
                    // Dismissal has its own try, so an exception from it is only printed and
                    // parsing still goes on. In that case the static reference keeps its old
                    // value, because the null assignment comes after dismiss.
                    Dialog dialog1 = ProgressDialogHelper.progressDialog;
                    try {
                        if (dialog1 != null && dialog1.isShowing()) {
                            dialog1.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The JSON payload may be wrapped in other text; keep only the outermost object.
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        // For a reply such as abc{"MRRESP":{"STCODE":0}}xyz the cut keeps
                        // {"MRRESP":{"STCODE":0}}. A reply with no opening brace makes indexOf
                        // return -1, so substring throws and the catch below shows the Exception!
                        // message.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        // getInt throws when STCODE is absent or not a number, which also lands in
                        // the catch; only 0 counts as success.
                        int stCode = mrResp.getInt("STCODE");

                        // Emptied before STCODE is checked, so a failing STCODE also leaves the
                        // activity's list empty.
                        list.clear();

                        if (stCode == 0) {
                            // STMSG may come as an array of rows, a single object, or some other
                            // value such as text; each shape takes its own branch below.
                            Object stmsgObj = mrResp.get("STMSG");

                            if (stmsgObj instanceof JSONArray) {
                                JSONArray txnArray = mrResp.getJSONArray("STMSG");
                                for (int i = 0; i < txnArray.length(); i++) {
                                    JSONObject txn = txnArray.getJSONObject(i);
                                    // Every field is read with optString, so a missing key gives
                                    // an empty string rather than an exception, and one incomplete
                                    // row does not stop the loop.
                                    String TID = txn.optString("TID");
                                    String TD = txn.optString("TD");
                                    String MID = txn.optString("MID");
                                    String CUSTNO = txn.optString("CUSTNO");
                                    String REFNO = txn.optString("REFNO");
                                    String TXNID = txn.optString("TXNID");
                                    String AMT = txn.optString("AMT");
                                    String STATUS = txn.optString("STATUS");
                                    String STM = txn.optString("STM");
                                    String TRTYPE = txn.optString("TRTYPE");
                                    String UTR = txn.optString("UTR");
                                    String IP = txn.optString("IP");
                                    String REM = txn.optString("REM");

                                    // For example a row {"TID":"7","AMT":"50"} becomes a
                                    // TransactionItem with TID 7, AMT 50 and empty strings for the
                                    // other fields.
                                    list.add(new TransactionItem(TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR, REM));
                                }
                            } else if (stmsgObj instanceof JSONObject) {
                                // A lone object gives exactly one row, built the same way as each
                                // array element.
                                JSONObject txn = mrResp.getJSONObject("STMSG");
                                String TID = txn.optString("TID");
                                String TD = txn.optString("TD");
                                String MID = txn.optString("MID");
                                String CUSTNO = txn.optString("CUSTNO");
                                String REFNO = txn.optString("REFNO");
                                String TXNID = txn.optString("TXNID");
                                String AMT = txn.optString("AMT");
                                String STATUS = txn.optString("STATUS");
                                String STM = txn.optString("STM");
                                String TRTYPE = txn.optString("TRTYPE");
                                String UTR = txn.optString("UTR");
                                String IP = txn.optString("IP");
                                String REM = txn.optString("REM");

                                list.add(new TransactionItem(TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR, REM));
                            } else {
                                // Any other STMSG value is shown as a message with true. No row is
                                // added, so the recycler setup below is skipped.
                                activity.showMessage("" + mrResp.getString("STMSG"), true);
                            }

                            // An empty STMSG array also skips this block, leaving the recycler as
                            // it was and showing no message.
                            if (!list.isEmpty()) {
                                // The message area is given an empty text and false before the
                                // rows are attached.
                                activity.showMessage("", false);
                                // A new adapter is built on every successful reply, each over the
                                // same activity list.
                                AtmReportAdapter myRecyclerAdapter = new AtmReportAdapter(activity, list, false);
                                activity.getRecyclerView().setHasFixedSize(false);
                                // Orientation 1 is vertical in RecyclerView, and false keeps the
                                // rows in their list order rather than reversed.
                                activity.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                activity.getRecyclerView().setAdapter(myRecyclerAdapter);
                            }

                        } else {
                            // A non-zero STCODE hides the recycler and shows STMSG. getString
                            // throws if STMSG is missing, which sends control to the catch, and
                            // that path hides the recycler too.
                            activity.getRecyclerView().setVisibility(View.GONE);
                            activity.showMessage(mrResp.getString("STMSG"), true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.getRecyclerView().setVisibility(View.GONE);
                        // If the exception has no message, string concatenation prints it as the
                        // text null.
                        activity.showMessage("Exception!\n\n" + e.getMessage(), true);
                    }

                } else {
                    // For an empty reply the list is hidden, the progress dialog dismissed, then a
                    // fixed message shown; activity.items is not cleared here, so it keeps the
                    // rows from the last good reply.
                    activity.getRecyclerView().setVisibility(View.GONE);
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.showMessage("Empty Response!\n\nAPI Response Is Empty", true);
                }
                // Each case ends with return, so no branch runs on into the next.
                return;
            case 1:
                // Modes 1, 3 and 7 run the same steps. They differ only in the number passed to
                // ActionCallback (0, 1 and 2), and mode 7 titles its exception dialog Error!
                // instead of Exception!.
                UpiCollectSheet sheet1 = (UpiCollectSheet) host;

                // The raw reply is logged before the empty check, so even an empty reply leaves a
                // log line under this tag.
                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        Log.d("KYC_SUB", "" + jsonObject);
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");

                        if (stCode == 0) {
                            // optString with N/A as fallback lets a success reply without STMSG
                            // still open the dialog. The error path below uses getString, which
                            // throws instead when STMSG is missing.
                            DialogHelper.showIconDialog(sheet1.requireActivity(), 1, "Success!", mrResp.optString("STMSG", "N/A"), false, new ActionCallback(this, 0));
                        } else {
                            DialogHelper.showStatusDialog(2, sheet1.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The "" + prefix turns a null exception message into the text null rather
                        // than passing null to the dialog.
                        DialogHelper.showStatusDialog(2, sheet1.requireActivity(), "Exception!", "" + e.getMessage());
                    }
                }
                return;
            case 2:
                // On success mode 2 keeps two values from STMSG on the sheet and moves the form to
                // its OTP step.
                UpiCollectSheet sheet2 = (UpiCollectSheet) host;

                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {

                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        Log.d("KYC_SUB", "" + jsonObject);
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");

                        if (stCode == 0) {
                            // STMSG must be an object here; text or an array makes getJSONObject
                            // throw, and the catch shows Error! with the exception message.
                            JSONObject stmsg = mrResp.getJSONObject("STMSG");
                            String AGTID = stmsg.optString("AGTID", "");
                            String AGTCD = stmsg.optString("AGTCD", "");
                            String KEY = stmsg.optString("REFKEY", "");
                            // REFKEY is stored in savedFirmName and HASH in savedFirstName, each
                            // defaulting to an empty string when absent, so later reads of those
                            // fields get these reply values.
                            sheet2.savedFirmName = KEY;
                            String HASH = stmsg.optString("HASH", "");
                            sheet2.savedFirstName = HASH;

                            // The OTP input and reset button are shown and both mobile inputs are
                            // disabled, so the numbers cannot be edited while the OTP step is
                            // open.
                            sheet2.otpInput.setVisibility(View.VISIBLE);
                            sheet2.resetButton.setVisibility(View.VISIBLE);
                            sheet2.newMobileInput.setEnabled(false);
                            sheet2.oldMobileInput.setEnabled(false);
                            Toast.makeText(sheet2.requireActivity(), "OTP Sent Successfully", Toast.LENGTH_SHORT).show();

                        } else {
                            DialogHelper.showStatusDialog(2, sheet2.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogHelper.showStatusDialog(2, sheet2.requireActivity(), "Error!", "" + e.getMessage());
                    }
                }
                return;
            case 3:
                UpiCollectSheet sheet3 = (UpiCollectSheet) host;

                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        Log.d("KYC_SUB", "" + jsonObject);
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");

                        if (stCode == 0) {
                            DialogHelper.showIconDialog(sheet3.requireActivity(), 1, "Success!", mrResp.optString("STMSG", "N/A"), false, new ActionCallback(this, 1));
                        } else {
                            DialogHelper.showStatusDialog(2, sheet3.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogHelper.showStatusDialog(2, sheet3.requireActivity(), "Exception!", "" + e.getMessage());
                    }
                }
                return;

            case 4:
                UpiCollectSheet sheet = (UpiCollectSheet) host;
                // Mode 4 logs under its own tag and, on success, fills five QR fields on the sheet
                // before switching its layout.
                Log.d("GEN_QR-->", response);

                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObject1 = new JSONObject(json);
                        Log.d("GEN_QR-->", "" + jsonObject1);
                        JSONObject mrResp = jsonObject1.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");

                        if (stCode == 0) {
                            // Clears the host of the shared INSTANCE, which need not be this
                            // handler. sheet was already read into a local, so the lines below
                            // still reach it.
                            INSTANCE.host = null;
                            JSONObject stmsg = mrResp.getJSONObject("STMSG");
                            // optString never returns null, even for a missing key, so the replace
                            // calls below always have a string to work on.
                            sheet.qrData = stmsg.optString("QRSTR");
                            sheet.expiryTime = stmsg.optString("QRMSTR");
                            sheet.expirySeconds = stmsg.optString("QREXP");
                            sheet.expiryDate = stmsg.optString("QREXPDATE");
                            String tmode = stmsg.optString("TMODE");
                            sheet.amountOverride = stmsg.optString("TOTALAMT");

                            // Every $$ becomes &; for example a$$b$$c becomes a&b&c. Only qrData
                            // and expiryTime get this change; expirySeconds, expiryDate and
                            // amountOverride keep the text as sent.
                            sheet.qrData = sheet.qrData.replace("$$", "&");
                            sheet.expiryTime = sheet.expiryTime.replace("$$", "&");

                            // Called last, after all five QR fields are set, so any read of them
                            // during the switch sees the new values.
                            sheet.setSheetType(4);
                        } else {
                            DialogHelper.showStatusDialog(2, sheet.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogHelper.showStatusDialog(2, sheet.requireActivity(), "Exception!", "" + e.getMessage());
                    }
                }

                return;
            case 5:
                // Mode 5 parses the same transaction rows as the default branch, but into a fresh
                // local list shown in the sheet's reportRecycler. Problems are reported through
                // confirm dialogs, each with its own DialogCallback number: 6 to 9 here and 10 in
                // onError.
                UpiCollectSheet sheet5 = (UpiCollectSheet) host;

                if (!response.isEmpty()) {

                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");

                        // A new list per reply, so rows from an earlier reply never carry over
                        // into this one.
                        ArrayList<TransactionItem> transactionItems1 = new ArrayList<>();

                        if (stCode == 0) {
                            Object stObj = mrResp.get("STMSG");

                            if (stObj instanceof JSONArray) {
                                JSONArray txnArray = mrResp.getJSONArray("STMSG");
                                for (int i = 0; i < txnArray.length(); i++) {
                                    JSONObject txn = txnArray.getJSONObject(i);
                                    String TID = txn.optString("TID");
                                    String TD = txn.optString("TD");
                                    String MID = txn.optString("MID");
                                    String CUSTNO = txn.optString("CUSTNO");
                                    String REFNO = txn.optString("REFNO");
                                    String TXNID = txn.optString("TXNID");
                                    String AMT = txn.optString("AMT");
                                    String STATUS = txn.optString("STATUS");
                                    String STM = txn.optString("STM");
                                    String TRTYPE = txn.optString("TRTYPE");
                                    String UTR = txn.optString("UTR");
                                    String IP = txn.optString("IP");
                                    String REM = txn.optString("REM");

                                    transactionItems1.add(new TransactionItem(TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR, REM));
                                }
                            } else if (stObj instanceof JSONObject) {
                                JSONObject txn = mrResp.getJSONObject("STMSG");
                                String TID = txn.optString("TID");
                                String TD = txn.optString("TD");
                                String MID = txn.optString("MID");
                                String CUSTNO = txn.optString("CUSTNO");
                                String REFNO = txn.optString("REFNO");
                                String TXNID = txn.optString("TXNID");
                                String AMT = txn.optString("AMT");
                                String STATUS = txn.optString("STATUS");
                                String STM = txn.optString("STM");
                                String TRTYPE = txn.optString("TRTYPE");
                                String UTR = txn.optString("UTR");
                                String IP = txn.optString("IP");
                                String REM = txn.optString("REM");
                                transactionItems1.add(new TransactionItem(TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR, REM));
                            } else {
                                // Any STMSG that is neither array nor object is shown in a confirm
                                // dialog and adds no rows, so the recycler block below is skipped.
                                DialogHelper.showConfirmDialog(sheet5.requireActivity(), mrResp.optString("STMSG"), false, new DialogCallback(6));
                            }

                            if (!transactionItems1.isEmpty()) {
                                androidx.fragment.app.FragmentActivity activity1 = sheet5.requireActivity();
                                // true here where the default branch passes false, so the two
                                // screens build the adapter differently.
                                AtmReportAdapter myRecyclerAdapter = new AtmReportAdapter(activity1, transactionItems1, true);
                                sheet5.reportRecycler.setHasFixedSize(false);
                                sheet5.requireActivity();

                                sheet5.reportRecycler.setLayoutManager(new NonScrollingLayoutManager(1, 0));
                                sheet5.reportRecycler.setAdapter(myRecyclerAdapter);
                            }

                        } else {
                            // On a non-zero STCODE the recycler is hidden and STMSG is shown;
                            // optString means a missing STMSG gives an empty dialog text rather
                            // than an exception.
                            sheet5.reportRecycler.setVisibility(View.GONE);
                            DialogHelper.showConfirmDialog(sheet5.requireActivity(), mrResp.optString("STMSG"), false, new DialogCallback(7));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sheet5.reportRecycler.setVisibility(View.GONE);
                        DialogHelper.showConfirmDialog(sheet5.requireActivity(), "Exception!\n\n" + e.getMessage(), false, new DialogCallback(8));
                    }
                } else {
                    // Unlike modes 1 to 4 and 7, an empty reply here hides the list, dismisses the
                    // progress dialog and shows a fixed confirm dialog.
                    sheet5.reportRecycler.setVisibility(View.GONE);
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DialogHelper.showConfirmDialog(sheet5.requireActivity(), "Empty Response!\n\nAPI Response Is Empty", false, new DialogCallback(9));

                }
                return;

            case 7:
                UpiCollectSheet sheet7 = (UpiCollectSheet) host;

                Log.d("KYC_SUB", response);
                if (!response.isEmpty()) {
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jsonObject = new JSONObject(json);
                        Log.d("KYC_SUB", "" + jsonObject);
                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                        int stCode = mrResp.getInt("STCODE");

                        if (stCode == 0) {
                            DialogHelper.showIconDialog(sheet7.requireActivity(), 1, "Success!", mrResp.optString("STMSG", "N/A"), false, new ActionCallback(this, 2));
                        } else {
                            DialogHelper.showStatusDialog(2, sheet7.requireActivity(), "Error!", mrResp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogHelper.showStatusDialog(2, sheet7.requireActivity(), "Error!", "" + e.getMessage());
                    }
                }
                return;
        }

    }

    /**
     * Handles a failed request for the same modes and hosts as onResponse. Each branch logs the
     * error, dismisses and clears the shared progress dialog and shows the error's code, detail
     * and body. The default branch also hides the activity's list, and mode 5 hides
     * reportRecycler.
     */
    @Override
    public final void onError(LoadError error) {
        switch (mode) {
            default:
                UPIATMReportActivity activity = (UPIATMReportActivity) host;
                activity.getRecyclerView().setVisibility(View.GONE);
                // A zero value of error.errorCode gets only the error.errorDetail line. The user message below still
                // includes all three values.
                if (error.errorCode != 0) {
                    Log.d("TAG", "onError errorCode : " + error.errorCode);
                    Log.d("TAG", "onError errorBody : " + error.errorBody);
                    Log.d("TAG", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("TAG", "onError errorDetail : " + error.errorDetail);
                }

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The message shows error.errorCode, error.errorDetail and error.errorBody in that order, each on its own
                // part of the text.
                activity.showMessage("Connection Error!\n\n" + error.errorCode + " : " + error.errorDetail + " \n\n" + error.errorBody, true);
                return;
            // Modes 1 to 4 and 7 log under the same tag as their onResponse branch. Their status
            // dialog joins code, detail and body with " : ", so code 500, detail Server and body
            // oops give 500 : Server : oops.
            case 1:
                UpiCollectSheet sheet1 = (UpiCollectSheet) host;

                if (error.errorCode != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.errorCode);
                    Log.d("KYC_SUB", "onError errorBody : " + error.errorBody);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                }

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogHelper.showStatusDialog(2, sheet1.requireActivity(), "Connection Error!", error.errorCode + " : " + error.errorDetail + " : " + error.errorBody);
                return;
            case 2:
                UpiCollectSheet sheet2 = (UpiCollectSheet) host;
                if (error.errorCode != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.errorCode);
                    Log.d("KYC_SUB", "onError errorBody : " + error.errorBody);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                }

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogHelper.showStatusDialog(2, sheet2.requireActivity(), "Connection Error!", error.errorCode + " : " + error.errorDetail + " : " + error.errorBody);
                return;
            case 3:
                UpiCollectSheet sheet3 = (UpiCollectSheet) host;

                if (error.errorCode != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.errorCode);
                    Log.d("KYC_SUB", "onError errorBody : " + error.errorBody);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                }

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogHelper.showStatusDialog(2, sheet3.requireActivity(), "Connection Error!", error.errorCode + " : " + error.errorDetail + " : " + error.errorBody);
                return;

            case 4:
                UpiCollectSheet sheet = (UpiCollectSheet) host;

                if (error.errorCode != 0) {
                    Log.d("GEN_QR-->", "onError errorCode : " + error.errorCode);
                    Log.d("GEN_QR-->", "onError errorBody : " + error.errorBody);
                    Log.d("GEN_QR-->", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("GEN_QR-->", "onError errorDetail : " + error.errorDetail);
                }

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogHelper.showStatusDialog(2, sheet.requireActivity(), "Connection Error!", error.errorCode + " : " + error.errorDetail + " : " + error.errorBody);
                return;

            case 5:
                UpiCollectSheet sheet5 = (UpiCollectSheet) host;

                // Mode 5 hides reportRecycler first and opens its confirm dialog before dismissing
                // the progress dialog, the reverse of the order used by the other modes.
                sheet5.reportRecycler.setVisibility(View.GONE);
                if (error.errorCode != 0) {
                    Log.d("TAG", "onError errorCode : " + error.errorCode);
                    Log.d("TAG", "onError errorBody : " + error.errorBody);
                    Log.d("TAG", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("TAG", "onError errorDetail : " + error.errorDetail);
                }

                // The text is laid out as Connection Error!, a blank line, code : detail, a blank
                // line, then the body, the same shape as the default branch's message.
                DialogHelper.showConfirmDialog(sheet5.requireActivity(), "Connection Error!\n\n" + error.errorCode + " : " + error.errorDetail + " \n\n" + error.errorBody, false, new DialogCallback(10));

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            case 7:
                UpiCollectSheet sheet7 = (UpiCollectSheet) host;

                if (error.errorCode != 0) {
                    Log.d("KYC_SUB", "onError errorCode : " + error.errorCode);
                    Log.d("KYC_SUB", "onError errorBody : " + error.errorBody);
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                } else {
                    Log.d("KYC_SUB", "onError errorDetail : " + error.errorDetail);
                }

                try {
                    Dialog dialog = ProgressDialogHelper.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ProgressDialogHelper.progressDialog = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogHelper.showStatusDialog(2, sheet7.requireActivity(), "Connection Error!", error.errorCode + " : " + error.errorDetail + " : " + error.errorBody);
                return;
        }
    }

    /**
     * Returns the sheet to its empty entry state and asks for a fresh report. It clears
     * INSTANCE.host and stops ActiveTimerHolder, then empties the QR fields, the two text views
     * and the two inputs. It puts the placeholder image back, sets sheet type 3 and requests the
     * transaction report.
     */
    public final void reset() {
        INSTANCE.host = null;
        ActiveTimerHolder.stop();
        UpiCollectSheet sheet = (UpiCollectSheet) host;

        // These are the same five fields the mode 4 success path fills, each set back to an empty
        // string.
        sheet.qrData = "";
        sheet.expiryTime = "";
        sheet.expirySeconds = "";
        sheet.expiryDate = "";
        sheet.amountOverride = "";

        // The two display views and the two inputs are cleared separately, so both the shown text
        // and the typed text start empty.
        sheet.mobileNumberView.setText("");
        sheet.amountView.setText("");

        sheet.mobileInput.clear();
        sheet.amountInput.clear();

        // The QR image is replaced with the placeholder drawable rather than left empty.
        sheet.qrCodeView.setImageDrawable(sheet.requireActivity().getDrawable(com.galvilix.R.drawable.ic_placeholder));

        // Type 3 is set before the report request is made.
        sheet.setSheetType(3);
        // getCurrentDate() is called twice and its result passed as both ends of the report range.
        UpiCollectSheet.requestTransactionReport(sheet, sheet.getCurrentDate(), sheet.getCurrentDate());

    }
}
