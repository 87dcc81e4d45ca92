/*
 * Routes the results of several asynchronous calls to the screen or coroutine waiting for them,
 * with one class covering many call sites through the integer kind and the untyped target. JSON
 * replies go to onJsonResponse, which switches on kind: it either stores an amount, returns a
 * result to the launching activity, or parses rows into a shared list and opens a report screen.
 * Retrofit replies go to onResponse and onFailure, which resume a Kotlin continuation held in
 * target. onSuccess forwards to a date-selection listener held in target. target must match both
 * kind and the interface method being called, or the cast throws ClassCastException.
 */
package app.callbacks3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;


import com.nornenix.MainActivity;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPReportList;
import com.nornenix.NPSerreport;
import com.nornenix.NPSettlementReport;
import com.nornenix.NPSettlementrptlist;
import com.nornenix.NPUtilitytransactionReport;
import com.galvilix.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.model.AppConfig;
import app.model.SettlementRowData;
import app.model.TransactionRecord;
import app.report.AuthResultListener;
import app.report.DateSelectionListener;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import retrofit2.HttpException;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import network.Listener;
import kotlin.jvm.internal.Intrinsics;

public class SessionCloseCallback implements
        Listener,
        AuthResultListener,
        Callback {

    /**
     * Chosen at construction and fixed; 0 to 3 pick their own branch in onJsonResponse, and any
     * other value falls to the default branch.
     */
    public final int kind;
    /**
     * Cast by every handler to the type that handler expects, so one instance serves only one kind
     * of caller.
     */
    public Object target;

    @Override
    public void onError(String errorMessage) {
        // Throws NullPointerException through the Kotlin intrinsic when errorMessage is null;
        // otherwise the error is dropped with no other effect.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    /**
     * Returns null for every index.
     */
    public AccessibilityNodeInfoCompat getFallbackValue(int index) {
        return null;
    }

    /**
     * Reports every request as not handled by returning false, whatever the codes or data.
     */
    public boolean handleRequest(int requestCode, int resultCode, Bundle data) {
        return false;
    }

    @Override
    public void onJsonResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0:
                // Not inside a try, so a missing or non-numeric STCODE escapes as JSONException to
                // the caller of onJsonResponse.
                int STCODE = response.getInt("STCODE");

                String RESULT = response.optString("");
                if (STCODE == 0) {

                    // A reply with no EAMT still counts as success and publishes the default
                    // "0.00".
                    AppConfig.holder.setValue(response.optString("EAMT", "0.00"));

                } else {

                    // target must be the NPAepsFundsettlemnt screen here, since it is the dialog's
                    // host.
                    MainActivity.showAlertDialog(R.drawable.nperror, (NPAepsFundsettlemnt) target, RESULT.toString());
                }
                break;

            case 1:
                // The reply's content is never read in this case; only the activity's tokenText
                // and the current AppConfig.serType are handed back.
                NPOtherUtilityService npOtherUtilityService = (NPOtherUtilityService) target;
                int NO_VALUE = NPOtherUtilityService.DEFAULT_FLAG;

                Intent txn_status = new Intent();

                txn_status.putExtra("msg", npOtherUtilityService.tokenText);
                txn_status.putExtra("Sertype", AppConfig.serType);

                // setResult comes before finish so the launching activity receives RESULT_OK
                // together with the extras.
                npOtherUtilityService.setResult(Activity.RESULT_OK, txn_status);

                npOtherUtilityService.finish();
                break;

            case 2:
                NPReportList npReportList = (NPReportList) target;
                int NO_VALUE2 = NPReportList.NO_VALUE;
                Intent txn_status2 = new Intent();
                // Same hand-back as case 1, but carrying only the service type.
                txn_status2.putExtra("Sertype", AppConfig.serType);
                npReportList.setResult(Activity.RESULT_OK, txn_status2);
                npReportList.finish();

                break;

            case 3:
                NPSettlementReport npSettlementReport = (NPSettlementReport) target;
                // Rows are appended to the activity's existing list without clearing it, so rows
                // from earlier replies stay in it.
                ArrayList<SettlementRowData> settlementList = npSettlementReport.statusOptions;
                // Any exception while parsing, including a missing key, is printed and swallowed,
                // leaving the user on the current screen with no dialog.
                try {
                    int STCODE2 = response.getInt("STCODE");
                    if (STCODE2 == 0) {

                        // STMSG may be an array of rows or a single object; get throws if the key
                        // is absent, which the catch below absorbs.
                        Object DATA = response.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(DATA, "");
                        if (DATA instanceof JSONArray) {
                            JSONArray JSONArrayName = response.getJSONArray("STMSG");
                            int JSONLength = JSONArrayName.length();

                            // Each element must carry every key read below; for example, with 3
                            // elements where the second lacks CHARGE, the first row is added, the
                            // exception ends the loop, and no screen is opened.
                            for (int i = 0; i < JSONLength; i++) {
                                JSONObject jsonobj = JSONArrayName.getJSONObject(i);
                                SettlementRowData list = new SettlementRowData();
                                list.setSettlementID(jsonobj.getString("STLID"));
                                list.setTransactionDate(jsonobj.getString("TRNDATE"));
                                list.setTransactionAmount(jsonobj.getString("EAMT"));
                                list.setSettlementAmount(jsonobj.getString("SAMT"));
                                list.setaCHARGE(jsonobj.getString("CHARGE"));
                                list.setStatus(jsonobj.getString("STATUS"));
                                list.setStatusMsg(jsonobj.getString("STATUSMSG"));
                                list.setTrnMode(jsonobj.getString("TRNMODE"));
                                list.setAccountType(jsonobj.getString("ACTYPE"));
                                list.setAccountNumber(jsonobj.getString("ACNO"));
                                jsonobj.getString("BRNO");

                                settlementList.add(list);
                            }
                        } else {
                            JSONObject jsonobj = response.getJSONObject("");
                            SettlementRowData list = new SettlementRowData();
                            list.setSettlementID(jsonobj.getString("STLID"));
                            list.setTransactionDate(jsonobj.getString("TRNDATE"));
                            list.setTransactionAmount(jsonobj.getString(""));
                            list.setSettlementAmount(jsonobj.getString(""));
                            list.setaCHARGE(jsonobj.getString(""));
                            list.setStatus(jsonobj.getString("STATUS"));
                            list.setStatusMsg(jsonobj.getString("STATUSMSG"));
                            list.setTrnMode(jsonobj.getString("TRNMODE"));
                            list.setAccountType(jsonobj.getString(""));
                            list.setAccountNumber(jsonobj.getString(""));
                            jsonobj.getString("BRNO");

                            settlementList.add(list);
                        }

                        // Navigates only when at least one row exists; an empty array leaves the
                        // user on this screen with no message.
                        if (settlementList.size() > 0) {
                            // Publishes the list itself, not a copy, so later changes to
                            // statusOptions also show through AppConfig.walletrpt.
                            AppConfig.walletrpt = settlementList;
                            npSettlementReport.startActivity(new Intent(npSettlementReport, NPSettlementrptlist.class));
                            // Called right after startActivity so the slide animation applies to
                            // that transition.
                            npSettlementReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            npSettlementReport.finish();
                        }
                    } else {

                        // On a non-zero status, STMSG carries the error text shown to the user; a
                        // missing STMSG throws into the catch and nothing is shown.
                        String RESULT_1 = response.getString("STMSG");
                        MainActivity.showAlertDialog(R.drawable.nperror, npSettlementReport, RESULT_1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                // Reached for any kind other than 0 to 3; target must be the utility transaction
                // report screen.
                NPUtilitytransactionReport npUtilitytransactionReport = (NPUtilitytransactionReport) target;
                ArrayList<TransactionRecord> pendingList = npUtilitytransactionReport._onlineServices;
                try {
                    int STCODE2 = response.getInt("STCODE");
                    if (STCODE2 == 0) {
                        // Emptied first, so after a successful reply the list holds only that
                        // reply's rows.
                        if (pendingList.size() > 0) {
                            pendingList.clear();
                        }

                        Object DATA = response.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(DATA, "");
                        // Same array-or-single-object handling as the settlement branch, building
                        // transaction records instead.
                        if (DATA instanceof JSONArray) {
                            JSONArray JSONArrayName = response.getJSONArray("STMSG");
                            int JSONLength = JSONArrayName.length();

                            // A missing key in any element stops the loop; earlier rows stay in
                            // pendingList, and the thrown exception skips the navigation.
                            for (int i = 0; i < JSONLength; i++) {
                                JSONObject jsonobj = JSONArrayName.getJSONObject(i);
                                TransactionRecord list = new TransactionRecord();
                                list.setTRNNO(jsonobj.getString("TRNNO"));
                                list.setTRNDATE(jsonobj.getString("TRNDATE"));
                                list.setSERID(jsonobj.getString("SERID"));
                                list.setPROID(jsonobj.getString("PROID"));
                                list.setSERNAME(jsonobj.getString("SERNAME"));
                                list.setSERTYPE(jsonobj.getString("SERTYPE"));
                                list.setCUSTNO(jsonobj.getString("CUSTNO"));
                                list.setSPKEY(jsonobj.getString("SPKEY"));
                                list.setOPRID(jsonobj.getString("OPRID"));
                                list.setEAMT(jsonobj.getString("EAMT"));
                                list.setTRNSTATUS(jsonobj.getString("TRNSTATUS"));
                                pendingList.add(list);
                            }
                        } else {
                            JSONObject jsonobj = response.getJSONObject("");
                            TransactionRecord list = new TransactionRecord();
                            list.setTRNNO(jsonobj.getString("TRNNO"));
                            list.setTRNDATE(jsonobj.getString("TRNDATE"));
                            list.setSERID(jsonobj.getString("SERID"));
                            list.setPROID(jsonobj.getString("PROID"));
                            list.setSERNAME(jsonobj.getString("SERNAME"));
                            list.setSERTYPE(jsonobj.getString("SERTYPE"));
                            list.setCUSTNO(jsonobj.getString("CUSTNO"));
                            list.setSPKEY(jsonobj.getString(""));
                            list.setOPRID(jsonobj.getString("OPRID"));
                            list.setEAMT(jsonobj.getString(""));
                            list.setTRNSTATUS(jsonobj.getString(""));
                            pendingList.add(list);
                        }

                        if (pendingList.size() > 0) {
                            // Shares the same list with the next screen through AppConfig, and
                            // passes pagename as page_type so that screen knows which report it is
                            // showing.
                            AppConfig.utilitytrnrpt = pendingList;
                            Intent intent = new Intent(npUtilitytransactionReport, NPSerreport.class);
                            intent.putExtra("page_type", npUtilitytransactionReport.pagename);
                            npUtilitytransactionReport.startActivity(intent);
                            npUtilitytransactionReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            npUtilitytransactionReport.finish();
                        }
                    } else {
                        String RESULT_2 = response.getString("STMSG");
                        MainActivity.showAlertDialog(R.drawable.nperror, npUtilitytransactionReport, RESULT_2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onResponse(Call request, Response response) {
        // target must be a Kotlin continuation suspended on this Retrofit call.
        Continuation promise = (Continuation) target;
        // Checks the raw HTTP status: any 2xx resumes with the parsed body as the value, even when
        // that body is null.
        if (response.raw().isSuccessful()) {
            promise.resumeWith(response.body());
        } else {
            // A non-2xx reply, such as 404, is wrapped as a failure result, so the suspended
            // caller resumes by throwing HttpException.
            promise.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }

    @Override
    public void onFailure(Call request, Throwable error) {
        ((Continuation) target).resumeWith(ResultKt.createFailure(error));
    }

    @Override
    public void onSuccess() {
        ((DateSelectionListener) target).onDateSelected("");
    }



    /**
     * kind and target must be paired by the caller; nothing here checks that target has the type
     * the chosen handler will cast to.
     */
    public SessionCloseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns null for every index, like getFallbackValue.
     */
    public AccessibilityNodeInfoCompat getEmptyStub(int index) {
        return null;
    }

}
