/*
 * Routes callbacks from many screens and one database adapter through a single object that holds
 * an integer kind and an untyped target. Each callback method casts the target to the concrete
 * type it expects and drives that object's fields, views and dialogs. onResponse, onJsonResponse
 * and onError switch on kind to pick the screen. The remaining methods ignore kind and always cast
 * to one fixed type. An instance must therefore be registered only for callbacks whose expected
 * target type matches the object it was built with; otherwise the cast throws ClassCastException
 * at call time.
 */
package app.dispatch;

import app.common.TaskHandler;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;


import kotlinx.coroutines.flow.Flow;

import network.Listener;

import app.network.ContextListener;
import app.network.LoadError;

import app.callbacks2.FuncTypeListener;
import app.callbacks2.ParentLoadTask;
import app.callbacks2.ResultCallback;
import app.callbacks2.SpinnerListHandler;
import app.callbacks2.TaskFunction1;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPSerreport;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.RegistrationActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.commonUPI.activities.DMRUPIActivity;

import app.database.DaoAdapters;
import app.database.QueryLambda;




import app.report.DateSelectionListener;
import app.report.DialogHelper;
import app.report.SubmitListener;


import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;





import app.callbacks3.AdharPayRequestCallback;
import app.callbacks3.AepsRequestCallback;
import app.callbacks3.BillReportAdapter;




import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sms.RequestSender;

import app.soap.ServiceType;


import kotlin.Unit;

import app.menu.ActionType;

import app.data.NewsHolder;
import app.model.AppConfig;
import binding.DialogBuilder;
import app.data.RequestBuilder;
import androidx.room.util.DBUtil;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

/**
 * One instance can be handed to any of the seven implemented interfaces. Which method runs decides
 * the target cast, and, for the three switching methods, kind decides it as well.
 */
public final class CallbackDispatcher
        implements
        ResultCallback, FuncTypeListener,
        SubmitListener, DateSelectionListener,
        Listener, ContextListener, kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in onResponse, onJsonResponse and onError. Values read here are 24, 25
     * and 28. Any other value, including the 4 set by the DAO constructor, falls to the default
     * branches. It is set only in the constructors.
     */
    public final int kind;
    /**
     * Cast on every call to the type the method expects; it is public and not final, so it may be
     * reassigned between callbacks and the next cast uses the new object.
     */
    public Object target;

    /**
     * Dismisses the dialog first, then records RESEND on the activity before building the OTP
     * request, so the request type is already in place when the send is issued.
     */
    @Override public void onDialogReady(androidx.fragment.app.DialogFragment callback) {
        callback.dismiss();
        DMRCMNBeneListActivity x = (DMRCMNBeneListActivity) target;
        x.requestType = ActionType.RESEND;
        // The request is built from whatever text the binding's secondaryText view holds at this
        // moment, plus the activity's stored sptpCode and bankId.
        String message = RequestBuilder.cmnOtpRequest(x.getBinding().secondaryText.getText().toString(), x.sptpCode, x.bankId);
        // The activity is passed both as the owner of the view model and as the second argument,
        // under the operation name "DMRCMN_GenerateOTP".
        RequestSender.send(x.getTransactionViewModel(), x, message, "DMRCMN_GenerateOTP", ServiceType.APP, false, 48);
    }

    /**
     * The whole body is in a try so a JSONException from parsing leaves through rethrow unchanged,
     * without this method declaring a checked exception.
     */
    @Override public void onResponse(String response) {
        try {
            switch (this.kind) {
                // Aadhaar pay reply: target must be an NPAdharpay.
                case 25: {
                    NPAdharpay x = (NPAdharpay) target;
                    // A null response throws NullPointerException naming "sRresponse" before any
                    // view is touched.
                    Intrinsics.checkNotNullParameter(response, "sRresponse");
                    // Only replies starting with "{" are parsed; anything else is shown verbatim
                    // by the final else branch.
                    if (kotlin.text.StringsKt.startsWith(response, "{", false)) {
                        // On a JSON reply the OTP text and the four transaction fields are cleared
                        // before any dialog appears, so a later attempt starts from empty values
                        // whatever the outcome.
                        x.dismissProgressDialog();
                        x.getEtOtp().getText().clear();
                        x.transactionId = "";
                        x.transactionStatus = "";
                        x.referenceId = "";
                        x.NPRDCI = "";
                        ((TextView) x.findCachedView(R.id.buttoncustcap)).setBackground(x.getDrawable(R.drawable.np_edittext_background));
                        // With OTP enabled the screen returns to its pre-OTP state: generate
                        // button shown (0 is View.VISIBLE), OTP input, resend view and capture
                        // view hidden (8 is View.GONE).
                        if (x.otpEnabled) {
                            View btGenerateOTP = x.btnGenerateOtp;
                            // Reading an unset late-initialised view throws
                            // UninitializedPropertyAccessException naming the property; the
                            // following throw null is never reached.
                            if (btGenerateOTP == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                                throw null;
                            }
                            btGenerateOTP.setVisibility(0);
                            x.getEtOtp().setVisibility(8);
                            View tvResend = x.tvResend;
                            if (tvResend == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                                throw null;
                            }
                            tvResend.setVisibility(8);
                            x.getLlCaptureView().setVisibility(8);
                        }
                        // A reply that starts with "{" but is not valid JSON throws JSONException
                        // here, which is rethrown from the catch below.
                        JSONObject json = new JSONObject(response);
                        // The text "null" counts as absent. Success real gives a receipt prompt.
                        // Success "null" with a real Error gives an error dialog. Success "null"
                        // with Error missing or "null" shows nothing. Only Error present gives an
                        // error dialog unless it is "null". Neither key gives an info dialog.
                        // Example: {"Success":"null","Error":"Low balance"} shows "Low balance".
                        if (json.has("Success")) {
                            if (!Intrinsics.areEqual(json.getString("Success"), "null")) {
                                DialogBuilder splashDialog = new DialogBuilder(x);
                                splashDialog.setTitle(AppConfig.appName);
                                // The success text is followed by a receipt question on a new
                                // line; yes and no go to different listeners.
                                splashDialog.setMessage(json.getString("Success") + "\n DO you want receipt ?");
                                splashDialog.setBackgroundColor(R.color.dialogSuccessBackgroundColor);
                                splashDialog.setIcon(R.drawable.succes);
                                ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(true);
                                splashDialog.setPositiveText(x.getString(R.string.dialog_yes_button));
                                splashDialog.setNegativeText(x.getString(R.string.dialog_no_button));
                                splashDialog.setNegativeColor(R.color.dialogInfoBackgroundColor);
                                splashDialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                                splashDialog.applyButtons();
                                // This is the only dialog in the class that gets a negative
                                // button, because it is the only one offering two choices.
                                splashDialog.applyNegative();
                                // The yes listener receives the parsed reply together with the
                                // activity.
                                splashDialog.setPositiveListener(new TaskHandler(14, json, x));
                                // Each outcome passes its own code, 2 to 6, to
                                // AdharPayRequestCallback so the button handler can tell the cases
                                // apart.
                                AdharPayRequestCallback y = new AdharPayRequestCallback(x, 2);
                                splashDialog.setNegativeListener(y);
                                splashDialog.show();
                            } else if (json.has("Error") && !Intrinsics.areEqual(json.getString("Error"), "null")) {
                                DialogBuilder splashDialog = new DialogBuilder(x);
                                splashDialog.setTitle(AppConfig.appName);
                                splashDialog.setMessage(json.getString("Error"));
                                splashDialog.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.setIcon(R.drawable.ic_dialog_error);
                                ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(true);
                                splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                                splashDialog.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.applyButtons();
                                AdharPayRequestCallback y = new AdharPayRequestCallback(x, 3);
                                splashDialog.setPositiveListener(y);
                                splashDialog.show();
                            }
                        } else if (json.has("Error")) {
                            if (!Intrinsics.areEqual(json.getString("Error"), "null")) {
                                DialogBuilder splashDialog = new DialogBuilder(x);
                                splashDialog.setTitle(AppConfig.appName);
                                splashDialog.setMessage(json.getString("Error"));
                                splashDialog.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.setIcon(R.drawable.ic_dialog_error);
                                ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(true);
                                splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                                splashDialog.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.applyButtons();
                                AdharPayRequestCallback y = new AdharPayRequestCallback(x, 4);
                                splashDialog.setPositiveListener(y);
                                splashDialog.show();
                            }
                        } else {
                            // Every brace is removed, nested ones included. Example:
                            // {"Msg":"Done"} is shown as "Msg":"Done".
                            String errorMsg = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(response, "{", "", false), "}", "", false);
                            DialogBuilder splashDialog = new DialogBuilder(x);
                            splashDialog.setTitle(AppConfig.appName);
                            splashDialog.setMessage(errorMsg);
                            splashDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            splashDialog.setIcon(R.drawable.ic_dialog_info);
                            ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(true);
                            splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                            splashDialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                            splashDialog.applyButtons();
                            AdharPayRequestCallback y = new AdharPayRequestCallback(x, 5);
                            splashDialog.setPositiveListener(y);
                            splashDialog.show();
                        }
                    } else {
                        // Non-JSON replies, such as a plain text error, are displayed exactly as
                        // received.
                        x.dismissProgressDialog();
                        DialogBuilder splashDialog = new DialogBuilder(x);
                        splashDialog.setTitle(AppConfig.appName);
                        splashDialog.setMessage(response);
                        splashDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        splashDialog.setIcon(R.drawable.ic_dialog_info);
                        ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(true);
                        splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                        splashDialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                        splashDialog.applyButtons();
                        AdharPayRequestCallback y = new AdharPayRequestCallback(x, 6);
                        splashDialog.setPositiveListener(y);
                        splashDialog.show();
                    }
                    return;
                }
                // Every kind other than 25 is treated as an AEPS reply, so the target must be an
                // NPAeps.
                default: {
                    NPAeps x = (NPAeps) target;
                    Intrinsics.checkNotNullParameter(response, "sRresponse");
                    if (kotlin.text.StringsKt.startsWith(response, "{", false)) {
                        // Unlike the Aadhaar pay branch, no OTP or transaction fields are reset
                        // here.
                        x.dismissProgressDialog();
                        JSONObject response1 = new JSONObject(response);
                        if (response1.has("Success")) {
                            if (!Intrinsics.areEqual(response1.getString("Success"), "null")) {
                                // Each of the five keys is read with getString, which throws if
                                // the key is missing. A success reply lacking any of them ends in
                                // a rethrown JSONException before the dialog is built.
                                String str = response1.getString("TrnID");
                                Intrinsics.checkNotNullExpressionValue(str, "response.getString(\"TrnID\")");
                                String str2 = response1.getString("TxnID");
                                Intrinsics.checkNotNullExpressionValue(str2, "response.getString(\"TxnID\")");
                                // Field mapping as written: TxnID goes to sessionKey, UTRNO goes
                                // to deviceCode and UIDAITxnID goes to aadhaarNumber.
                                x.sessionKey = str2;
                                String str3 = response1.getString("UTRNO");
                                Intrinsics.checkNotNullExpressionValue(str3, "response.getString(\"UTRNO\")");
                                x.deviceCode = str3;
                                String str4 = response1.getString("CTRNO");
                                Intrinsics.checkNotNullExpressionValue(str4, "response.getString(\"CTRNO\")");
                                String str5 = response1.getString("UIDAITxnID");
                                Intrinsics.checkNotNullExpressionValue(str5, "response.getString(\"UIDAITxnID\")");
                                x.aadhaarNumber = str5;
                                DialogBuilder splashDialog = new DialogBuilder(x);
                                splashDialog.setTitle(AppConfig.appName);
                                splashDialog.setMessage(response1.getString("Success"));
                                splashDialog.setBackgroundColor(R.color.dialogSuccessBackgroundColor);
                                splashDialog.setIcon(R.drawable.succes);
                                ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(false);
                                splashDialog.setPositiveText(x.getString(R.string.dialog_yes_button));
                                splashDialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                                splashDialog.applyButtons();
                                // Codes 1 to 5 tell AepsRequestCallback which outcome closed the
                                // dialog; 1 is success.
                                AepsRequestCallback y = new AepsRequestCallback(x, 1);
                                splashDialog.setPositiveListener(y);
                                splashDialog.show();
                            } else if (response1.has("Error") && !Intrinsics.areEqual(response1.getString("Error"), "null")) {
                                DialogBuilder splashDialog = new DialogBuilder(x);
                                splashDialog.setTitle(AppConfig.appName);
                                splashDialog.setMessage(response1.getString("Error"));
                                splashDialog.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.setIcon(R.drawable.ic_dialog_error);
                                ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(false);
                                splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                                splashDialog.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.applyButtons();
                                AepsRequestCallback y = new AepsRequestCallback(x, 2);
                                splashDialog.setPositiveListener(y);
                                splashDialog.show();
                            }
                        } else if (response1.has("Error")) {
                            if (!Intrinsics.areEqual(response1.getString("Error"), "null")) {
                                DialogBuilder splashDialog = new DialogBuilder(x);
                                splashDialog.setTitle(AppConfig.appName);
                                splashDialog.setMessage(response1.getString("Error"));
                                splashDialog.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.setIcon(R.drawable.ic_dialog_error);
                                ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(false);
                                splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                                splashDialog.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                splashDialog.applyButtons();
                                AepsRequestCallback y = new AepsRequestCallback(x, 3);
                                splashDialog.setPositiveListener(y);
                                splashDialog.show();
                            }
                        } else {
                            // Same brace stripping as in the Aadhaar pay branch before showing the
                            // info dialog.
                            String errorMsg = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(response, "{", "", false), "}", "", false);
                            DialogBuilder splashDialog = new DialogBuilder(x);
                            splashDialog.setTitle(AppConfig.appName);
                            splashDialog.setMessage(errorMsg);
                            splashDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            splashDialog.setIcon(R.drawable.ic_dialog_info);
                            ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(false);
                            splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                            splashDialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                            splashDialog.applyButtons();
                            AepsRequestCallback y = new AepsRequestCallback(x, 4);
                            splashDialog.setPositiveListener(y);
                            splashDialog.show();
                        }
                    } else {
                        // Non-JSON text is shown as is, and the dialog cannot be dismissed without
                        // the button.
                        x.dismissProgressDialog();
                        DialogBuilder splashDialog = new DialogBuilder(x);
                        splashDialog.setTitle(AppConfig.appName);
                        splashDialog.setMessage(response);
                        splashDialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        splashDialog.setIcon(R.drawable.ic_dialog_info);
                        ((androidx.appcompat.app.AlertDialog) splashDialog.dialog).setCancelable(false);
                        splashDialog.setPositiveText(x.getString(R.string.dialog_ok_button));
                        splashDialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                        splashDialog.applyButtons();
                        AepsRequestCallback y = new AepsRequestCallback(x, 5);
                        splashDialog.setPositiveListener(y);
                        splashDialog.show();
                    }
                    return;
                }
            }
        } catch (Throwable exception) {
            // Java infers the type parameter of rethrow as RuntimeException here, so the original
            // throwable propagates unchanged. The throw keyword only satisfies the compiler,
            // because rethrow never returns.
            throw rethrow(exception);
        }
    }


    /**
     * The data null check runs before the request type is examined, so even a type that is
     * otherwise ignored throws on null data.
     */
    @Override public void onResult(ActionType requestType, String data) {
        HomeActivity x = (HomeActivity) this.target;
        Intrinsics.checkNotNullParameter(data, "data");
        // Only NEWS changes the screen: the news row is made visible, selected and single-line,
        // and its text becomes data.
        if (requestType == ActionType.BALANCE) {
        } else if (requestType == ActionType.NEWS) {
            ((TextView) x.getHomeBinding().newsTextOrPanRow).setVisibility(0);
            ((TextView) x.getHomeBinding().newsTextOrPanRow).setSelected(true);
            ((TextView) x.getHomeBinding().newsTextOrPanRow).setSingleLine(true);
            ((TextView) x.getHomeBinding().newsTextOrPanRow).setText(data);
        }
    }

    /**
     * Runs the work in TaskFunction1(4) on the adapter's Room database through performSuspending,
     * and adapts the outcome to the continuation-passing convention.
     */
    public Object runSuspended(Continuation continuation) {
        DaoAdapters x = (DaoAdapters) target;
        RoomDatabase database = x.database;
        Object result = DBUtil.performSuspending(database, false, true, new TaskFunction1(4), continuation);
        Object inlineResult = Unit.INSTANCE;
        CoroutineSingletons suspendResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any finished result is replaced by Unit. Only the suspension marker survives, so the
        // caller either suspends or receives Unit.
        if (result != suspendResult) result = inlineResult;
        // Returning COROUTINE_SUSPENDED tells the calling coroutine machinery that completion will
        // arrive later through the continuation. Example: if the block finishes at once with any
        // value, the method returns Unit.
        if (result == suspendResult) return result;
        return inlineResult;
    }

    /**
     * Function0 entry point: triggers the fund settlement request on the NPAepsFundsettlemnt
     * target and returns Unit to satisfy the function type.
     */
    @Override public Object invoke() {
        ((NPAepsFundsettlemnt) target).requestFundSettlementInfo();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds a cold Room Flow whose query block is TaskFunction1(2). Room re-runs the query when
     * the MemberModel table is invalidated, and nothing runs until the flow is collected.
     */
    public Flow loadMembers() {
        DaoAdapters x = (DaoAdapters) target;
        RoomDatabase database = x.database;
        Flow memberList = androidx.room.coroutines.FlowUtil.createFlow(database, false, new String[]{"MemberModel"}, new TaskFunction1(2));
        return memberList;
    }

    /**
     * A null memCode throws before the flow is built. The code is captured in QueryLambda(0,
     * memCode), and the flow observes the MemberModel table.
     */
    public Flow loadMembersByCode(String memCode) {
        Intrinsics.checkNotNullParameter(memCode, "memCode");
        DaoAdapters x = (DaoAdapters) this.target;
        // Calling getClass acts as a null check: a null target throws NullPointerException here
        // rather than inside Room.
        x.getClass();
        Flow memberList = androidx.room.coroutines.FlowUtil.createFlow(x.database, false, new String[]{"MemberModel"}, new QueryLambda(0, memCode));
        return memberList;
    }

    /**
     * Same pattern as loadMembersByCode, but with QueryLambda(1, serType) and observing the
     * operators table instead.
     */
    public Flow loadOperators(String serType) {
        Intrinsics.checkNotNullParameter(serType, "serType");
        DaoAdapters x = (DaoAdapters) this.target;
        x.getClass();
        Flow opeartorsList = androidx.room.coroutines.FlowUtil.createFlow(x.database, false, new String[]{"operators"}, new QueryLambda(1, serType));
        return opeartorsList;
    }

    /**
     * Submits the transaction with the entered code as the third argument, alongside the
     * activity's stored mode, remarks and extra info, and the fixed value "2".
     */
    @Override public void onCodeSubmit(String s) {
        DMRCMNBeneListActivity x = (DMRCMNBeneListActivity) this.target;
        x.submitTransaction(x.transactionMode, x.remarks, s, x.extraInfo, "2");
    }

    /**
     * Handles replies carrying STCODE and STMSG. The target type depends on kind: 24 is a bill
     * report adapter, 28 is the profile editor, anything else is the home page news loader.
     */
    @Override public void onJsonResponse(JSONObject object) {
        switch (this.kind) {
            case 24: {
                BillReportAdapter x = (BillReportAdapter) target;
                NPSerreport npserreport = x.getReport();
                MainActivity mainActivity = x.mainActivity;
                try {
                    // A missing or non-numeric STCODE throws JSONException, which the catch below
                    // only prints, so no dialog appears.
                    if (object.getInt("STCODE") == 0) {
                        Object message = object.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");
                        String finalMessage = "";
                        String complaintId = "";
                        String complaintAssigned = "";
                        // STMSG may be an array or a single object. For an array, each pass
                        // overwrites the three values, so only the last entry is shown. If STMSG
                        // is neither, all three stay empty, giving "\nComplaint Id : \nComplaint
                        // Assigned : ".
                        if (message instanceof JSONArray) {
                            JSONArray messageArray = object.getJSONArray("STMSG");
                            int arraySize = messageArray.length();
                            for (int i = 0; i < arraySize; i++) {
                                JSONObject messageObject = messageArray.getJSONObject(i);
                                String complaintMessage = finalMessage = messageObject.getString("MSG");
                                Intrinsics.checkNotNullExpressionValue(complaintMessage, "detail.getString(\"MSG\")");
                                complaintId = messageObject.getString("CMPID");
                                Intrinsics.checkNotNullExpressionValue(complaintId, "detail.getString(\"CMPID\")");
                                complaintAssigned = messageObject.getString("CASS");
                                Intrinsics.checkNotNullExpressionValue(complaintAssigned, "detail.getString(\"CASS\")");
                            }
                        } else if (message instanceof JSONObject) {
                            JSONObject messageObject = object.getJSONObject("STMSG");
                            String complaintMessage = finalMessage = messageObject.getString("MSG");
                            Intrinsics.checkNotNullExpressionValue(complaintMessage, "detail.getString(\"MSG\")");
                            complaintId = messageObject.getString("CMPID");
                            Intrinsics.checkNotNullExpressionValue(complaintId, "detail.getString(\"CMPID\")");
                            complaintAssigned = messageObject.getString("CASS");
                            Intrinsics.checkNotNullExpressionValue(complaintAssigned, "detail.getString(\"CASS\")");
                        }
                        // A null report throws NullPointerException, which the JSONException catch
                        // does not handle, so it propagates to the caller.
                        Intrinsics.checkNotNull(npserreport);
                        // Example: MSG "Registered", CMPID "77", CASS "Desk" gives
                        // "Registered\nComplaint Id : 77\nComplaint Assigned : Desk".
                        finalMessage += "\nComplaint Id : " + complaintId + "\nComplaint Assigned : " + complaintAssigned;
                        // getClass only null-checks mainActivity; the dialog itself is shown
                        // through the static method.
                        mainActivity.getClass();
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.npsuccess, npserreport, finalMessage);
                        // Only on success are the input cleared and the complaint dialog
                        // dismissed; on failure both stay as they are.
                        TextView complaintForm = x.mobileInput;
                        Intrinsics.checkNotNull(complaintForm);
                        complaintForm.setText("");
                        Dialog complaintType = x.dialog;
                        Intrinsics.checkNotNull(complaintType);
                        complaintType.dismiss();
                    } else {
                        Intrinsics.checkNotNull(npserreport);
                        // On failure STMSG is shown directly as the error text.
                        String errorMessage = object.getString("STMSG");
                        mainActivity.getClass();
                        com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, npserreport, errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Profile editor: target must be an NPEditeProfile. Here STCODE is compared as the
            // string "0", whereas the other two branches use getInt.
            case 28: {
                NPEditeProfile x = (NPEditeProfile) target;
                int t = NPEditeProfile.INITIAL_CODE;

                try {
                    if (Intrinsics.areEqual(object.getString("STCODE"), "0")) {
                        // Every getString throws if its key is missing. The Exception catch then
                        // only prints, and any fields assigned before the failing key keep their
                        // new values.
                        JSONObject detail = object.getJSONObject("STMSG");
                        String str = detail.getString("FRNM");
                        Intrinsics.checkNotNullExpressionValue(str, "detail.getString(\"FRNM\")");
                        x.firmName = str;
                        String str2 = detail.getString("AGTCD");
                        Intrinsics.checkNotNullExpressionValue(str2, "detail.getString(\"AGTCD\")");
                        x.agentCode = str2;
                        String str3 = detail.getString("AGTNM");
                        Intrinsics.checkNotNullExpressionValue(str3, "detail.getString(\"AGTNM\")");
                        x.firstName = str3;
                        String str4 = detail.getString("MOBNO");
                        Intrinsics.checkNotNullExpressionValue(str4, "detail.getString(\"MOBNO\")");
                        x.mobileNumber = str4;
                        String str5 = detail.getString("ADD");
                        Intrinsics.checkNotNullExpressionValue(str5, "detail.getString(\"ADD\")");
                        x.address = str5;
                        String str6 = detail.getString("STTID");
                        Intrinsics.checkNotNullExpressionValue(str6, "detail.getString(\"STTID\")");
                        x.stateId = str6;
                        String str7 = detail.getString("CITY");
                        Intrinsics.checkNotNullExpressionValue(str7, "detail.getString(\"CITY\")");
                        x.city = str7;
                        x.pinCode = detail.getString("PINCD");
                        x.panNumber = detail.getString("PANNO");
                        x.aadhaarNumber = detail.getString("ADRNO");
                        String str8 = detail.getString("STATUS");
                        Intrinsics.checkNotNullExpressionValue(str8, "detail.getString(\"STATUS\")");
                        // KYC status and message decide below which buttons are shown and whether
                        // the form stays editable.
                        x.kycStatus = detail.getString("KYCST");
                        x.kycMessage = detail.getString("KYCSTMSG");
                        String str9 = detail.getString("EMLID");
                        Intrinsics.checkNotNullExpressionValue(str9, "detail.getString(\"EMLID\")");
                        x.emailId = str9;
                        x.panCardName = detail.getString("PANNM");
                        x.dateOfBirth = detail.getString("PANDOB");

                        ((NPCustomEditText) x.findCachedView(R.id.npeditpro_fname)).setText(x.firmName);
                        ((NPCustomEditText) x.findCachedView(R.id.npeditpro_agentname)).setText(x.firstName);
                        ((NPCustomEditText) x.findCachedView(R.id.npeditpro_agentcode)).setText(x.agentCode);
                        ((NPCustomEditText) x.findCachedView(R.id.npeditpro_address1)).setText(x.address);
                        ((NPCustomEditText) x.findCachedView(R.id.npet_walletmobile)).setText(x.mobileNumber);
                        ((NPCustomEditText) x.findCachedView(R.id.edt_nppancard)).setText(x.panNumber);
                        ((NPCustomEditText) x.findCachedView(R.id.edt_npaadharno)).setText(x.aadhaarNumber);
                        ((NPCustomEditText) x.findCachedView(R.id.edt_nppincode)).setText(x.pinCode);
                        ((NPCustomEditText) x.findCachedView(R.id.npedt_emailiD)).setText(x.emailId);

                        ((NPCustomEditText) x.findCachedView(R.id.npedt_pancardname)).setText(x.panCardName);
                        ((TextView) x.findCachedView(R.id.npedt_dobpan)).setText(x.dateOfBirth);
                        ((Button) x.findCachedView(R.id.npbtn_ekyc)).setVisibility(8);
                        // The eKYC button, hidden just above, is shown again only for status "6".
                        // Status "1" locks the listed fields and the state spinner and hides both
                        // edit buttons; any other status leaves them visible.
                        if (Intrinsics.areEqual(x.kycStatus, "1")) {

                            // An empty KYC message produces no dialog in either the "1" or the
                            // fallback branch.
                            if (x.kycMessage.length() > 0) {
                                com.nornenix.MainActivity.showAlertDialog(R.drawable.npsuccess, x, x.kycMessage);
                            }
                            ((Button) x.findCachedView(R.id.npbtn_kyc)).setVisibility(8);
                            ((Button) x.findCachedView(R.id.btn_npeditpro)).setVisibility(8);

                            ((NPCustomEditText) x.findCachedView(R.id.npeditpro_fname)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.npeditpro_agentname)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.npeditpro_agentcode)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.npeditpro_address1)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.npet_walletmobile)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.edt_nppancard)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.edt_npaadharno)).setEnabled(false);
                            ((NPCustomEditText) x.findCachedView(R.id.edt_nppincode)).setEnabled(false);

                            Spinner spinner = x.stateSpinner;
                            Intrinsics.checkNotNull(spinner);
                            spinner.setEnabled(false);

                        } else if (Intrinsics.areEqual(x.kycStatus, "6")) {
                            ((Button) x.findCachedView(R.id.npbtn_ekyc)).setVisibility(View.VISIBLE);
                            // Status "6" immediately opens the eKYC dialog in addition to showing
                            // its button.
                            x.showEkycDialog();
                        } else {
                            // Any status other than "1" and "6" shows a non-empty message with the
                            // error icon and keeps the KYC and edit buttons available.
                            if (x.kycMessage.length() > 0) {
                                com.nornenix.MainActivity.showAlertDialog(R.drawable.nperror, x, x.kycMessage);
                            }

                            ((Button) x.findCachedView(R.id.npbtn_kyc)).setVisibility(View.VISIBLE);
                            ((Button) x.findCachedView(R.id.btn_npeditpro)).setVisibility(View.VISIBLE);

                        }
                        Spinner spinner3 = x.stateSpinner;
                        Intrinsics.checkNotNull(spinner3);
                        // stateId is used directly as the spinner position, so "5" selects the
                        // sixth entry. A non-numeric value throws NumberFormatException, which the
                        // catch below absorbs after the fields are already filled.
                        spinner3.setSelection(Integer.parseInt(x.stateId));
                    } else {
                        // Any STCODE other than "0" shows STMSG as an error on the profile screen.
                        String str10 = object.getString("STMSG");
                        MainActivity.showAlertDialog(R.drawable.nperror, x, str10);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            }
            // Home page news: target must be an NPHomePage.
            default: {
                NPHomePage x = (NPHomePage) target;
                int s = NPHomePage.INITIAL_CODE;
                try {
                    // If STCODE is missing, the exception skips dismissProgressDialog, and the
                    // catch shows the generic error without closing the progress dialog.
                    if (object.getInt("STCODE") == 0) {
                        x.dismissProgressDialog();
                        Object stmsg = object.get("STMSG");
                        // Each NEWS item is appended with ".." to whatever newsBuilder already
                        // holds and added to the shared NewsHolder list. lastMessage ends as the
                        // final item. Example: items "A" and "B" on an empty builder give
                        // "A..B..".
                        if (stmsg instanceof JSONArray) {
                            JSONArray newsArray = object.getJSONArray("STMSG");

                            int count = newsArray.length();
                            for (int i = 0; i < count; i++) {
                                JSONObject newsObject = newsArray.getJSONObject(i);
                                // NEWSID must exist in each item; a missing key throws and aborts
                                // the loop, leaving earlier items already appended.
                                String newsId = newsObject.getString("NEWSID");
                                x.lastMessage = newsObject.getString("NEWS");
                                StringBuilder stringBuilder = x.newsBuilder;
                                Intrinsics.checkNotNull(stringBuilder);
                                stringBuilder.append(x.lastMessage).append("..");
                                ArrayList arrayList = NewsHolder.newsList;
                                Intrinsics.checkNotNull(arrayList);
                                arrayList.add(x.lastMessage);
                            }
                        } else if (stmsg instanceof JSONObject) {
                            JSONObject newsObject = object.getJSONObject("STMSG");
                            String newsId = newsObject.getString("NEWSID");
                            x.lastMessage = newsObject.getString("NEWS");
                            StringBuilder stringBuilder = x.newsBuilder;
                            Intrinsics.checkNotNull(stringBuilder);
                            stringBuilder.append(x.lastMessage).append("..");
                            ArrayList arrayList = NewsHolder.newsList;
                            Intrinsics.checkNotNull(arrayList);
                            arrayList.add(x.lastMessage);
                        }
                        // The shared text is taken from the whole builder, so it includes anything
                        // appended on earlier calls.
                        NewsHolder.newsText = String.valueOf(x.newsBuilder);
                        View newsTextView = x.newsTextView;
                        Intrinsics.checkNotNull(newsTextView);
                        // The view is made visible, filled, selected and set to single line, in
                        // that order, on every successful load.
                        newsTextView.setVisibility(0);
                        TextView textVie = x.newsTextView;
                        Intrinsics.checkNotNull(textVie);
                        textVie.setText(NewsHolder.newsText);
                        TextView tex = x.newsTextView;
                        Intrinsics.checkNotNull(tex);
                        tex.setSelected(true);
                        TextView text = x.newsTextView;
                        Intrinsics.checkNotNull(text);
                        text.setSingleLine(true);
                    } else {
                        // A non-zero STCODE hides the news view and clears the shared text, but
                        // leaves NewsHolder.newsList untouched.
                        x.dismissProgressDialog();
                        View textView = x.newsTextView;
                        Intrinsics.checkNotNull(textView);
                        textView.setVisibility(8);
                        NewsHolder.newsText = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here, including the NullPointerException from a null builder or
                    // view, ends in this fixed message.
                    MainActivity.showAlertDialog(R.drawable.nperror, x, "Something goes wrong");
                }
                return;
            }
        }
    }

    /**
     * Kind 25 is the Aadhaar pay screen; every other kind is treated as AEPS. Both branches
     * dismiss progress before showing the error.
     */
    @Override public void onError(LoadError error) {
        switch (this.kind) {
            case 25: {
                Intrinsics.checkNotNullParameter(error, "error");
                NPAdharpay x = (NPAdharpay) target;
                x.dismissProgressDialog();
                // "Anerror" is joined to errorDetail with no separator, so detail "Timeout"
                // displays as "AnerrorTimeout".
                MainActivity.showAlertDialog(R.drawable.nperror, x, "Anerror" + error.errorDetail);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                NPAeps x = (NPAeps) target;
                x.dismissProgressDialog();
                // The AEPS branch shows the error's toString rather than errorDetail.
                MainActivity.showAlertDialog(R.drawable.nperror, x, error.toString());
                return;
            }
        }
    }

    /**
     * Recomputes the transaction charge whenever a date is picked. Any exception is reported in a
     * status dialog with type 2, and String.valueOf turns a null message into "null".
     */
    @Override public void onDateSelected(String selectedDate) {
        DMRUPIActivity x = (DMRUPIActivity) target;
        try {
            x.requestTransactionCharge();
        } catch (Exception e) {
            DialogHelper.showStatusDialog(2, x, "Exception!", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Only STATE is acted on. The cast sits inside that branch, so other function types never
     * touch the target.
     */
    @Override public void onFuncTypeSelected(ActionType funcType) {
        Intrinsics.checkNotNullParameter(funcType, "funcType");
        if (funcType == ActionType.STATE) {
            RegistrationActivity x = (RegistrationActivity) target;
            // The load runs in the activity's scope, with a SpinnerListHandler on the same
            // activity receiving the result.
            x.launchInScope(new ParentLoadTask(x, new SpinnerListHandler(x, 1), null, 1));
        }
    }

    /**
     * General constructor: neither value is checked, so a wrong or null target shows up only when
     * a callback casts it.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Database constructor. Kind 4 matches no case in the switching methods; the DAO methods above
     * ignore kind. A null adapter throws after kind has been set.
     */
    public CallbackDispatcher(DaoAdapters dbDaoObj) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(dbDaoObj, "dbDaoObj");
        this.target = dbDaoObj;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown exactly as it was
        // caught.
        throw (T) thrown;
    }
}
