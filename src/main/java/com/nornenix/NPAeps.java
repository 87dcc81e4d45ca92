/*
 * An Android activity drives one biometric banking transaction screen: it binds views, fills
 * spinners from string resources, wires click and selection handlers, and posts a bank-list
 * request as soon as it is created. Fingerprint and face data come back through onActivityResult,
 * routed by request code: a service discovery result starts a capture through
 * startFingerprintCapture, and a successful capture result is stored HTML-escaped in pidData or
 * customerFingerData. A successful agent or face capture opens showConfirmDialog, whose OK button
 * hands off to AepsRequestCallback. The OTP path posts a Base64 JSON body from requestOtp. The
 * captured and session fields are shared state that setOtpLayoutVisible and setAmountWatcher wipe,
 * so any mode switch forces a new capture.
 */
package com.nornenix;

import app.callbacks2.SwitchListener;
import app.callbacks2.InputTextWatcher;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatCheckBox;
import datastore.RecentBankStrip;
import androidx.lifecycle.MutableLiveData;

import datastore.BankEntryComparator;

import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import androidx.appcompat.app.AlertDialog;

import prefs.BankStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.handlers.ActionHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks3.TxnTypeSelectedListener;
import app.callbacks3.DevPrefs;
import app.callbacks3.BankItemClickListener;
import app.callbacks3.ValueObserver;
import app.callbacks3.ServiceSpinnerListener;
import app.callbacks3.AepsButtonListener;
import app.callbacks3.AepsRequestCallback;
import app.callbacks3.PageEventClient;

import app.model.AppConfig;

import binding.DialogBuilder;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.logos.ItemListAdapter;
import app.logos.StringSuggestionAdapter;

import app.dispatch.CallbackDispatcher;
import app.dispatch.DthStepCallback;

import androidx.core.util.Pair;

import kotlin.collections.CollectionsKt;

import app.data.LoggingResponseParser;

import banks.RecentBank;

import network.HttpClientFactory;
import app.data.ResponseParser;
import response.ParseResult;

import requests.SoapRequest;


public final class NPAeps extends MainActivity {
    public static final int defaultZeroCode = 0;

    /**
     * Lazily filled map from Integer view id to View, used only by findCachedView. It lives as
     * long as this activity instance, so each id is looked up at most once after it is first
     * found.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Package set as the explicit target of the capture intent in startFingerprintCapture. It is
     * empty until something assigns it, and it is read each time a capture is started.
     */
    public String rdServicePackage = "";
    /**
     * Chooses the PidOptions template in startFingerprintCapture: when true, the trimmed OTP text
     * goes into the otp attribute; when false, that attribute stays empty.
     */
    public boolean otpEnabled;
    /**
     * Sent unchanged as the BIN field of the OTP request JSON built by requestOtp.
     */
    public long binNumber = 608112L;
    public ItemListAdapter serviceHandler;
    /**
     * Request codes pair up in onActivityResult: a result for serviceDiscoveryCode starts a
     * capture tagged pidCaptureCode, and a result for secondDiscoveryCode starts one tagged
     * customerFingerCode. Each code also selects its own failure message when the result is not
     * RESULT_OK.
     */
    public final int serviceDiscoveryCode = 7001;
    public final int pidCaptureCode = 7000;
    public final int secondDiscoveryCode = 7002;
    public final int customerFingerCode = 7003;
    public TextView resendText;
    /**
     * Set to "2" in onCreate when the transaction type spinner sits at position 0.
     */
    public String txnTypeCode = "";
    public LinearLayout captureLayout;
    public Button generateOtpButton;
    public RecentBankStrip recentBankHelper;
    public String bankName = "";
    /**
     * Holds the HTML-escaped capture XML after a capture whose parsed code is "0". It is cleared
     * by setOtpLayoutVisible, by setAmountWatcher, and by a failed face capture.
     */
    public String pidData = "";
    public EditText amountInput;
    public boolean isBackFlow;
    /**
     * Sent as AMT in the OTP request. showConfirmDialog adds it to the message only when the
     * transaction type spinner is at position 0.
     */
    public int transactionAmount;
    /**
     * Escaped PID_DATA from the customer-finger capture (customerFingerCode). It is set apart from
     * pidData and does not open the confirm dialog.
     */
    public String customerFingerData = "";
    public EditText otpInput;
    public final int withdrawTypeCode = 1;
    public final int balanceTypeCode = 2;
    public ArrayList serviceTypes = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Request code for the face capture. Its result carries the XML in a "response" extra rather
     * than PID_DATA.
     */
    public final int faceRequestCode = 100;
    /**
     * Filled in onCreate from the npkyctypeid string array, in the same order as the
     * npkyctypeoption list shown in kycTypeSpinner.
     */
    public ArrayList bankCodes = new ArrayList();
    public LinearLayout otpLayout;
    /**
     * Observed in onCreate by a ValueObserver bound to this activity. setAmountWatcher(false)
     * pushes false into it.
     */
    public final MutableLiveData lifecycleObserver = new MutableLiveData();
    /** The same live data under the name the amount watcher sets: true while the amount is over the limit. */
    public final MutableLiveData limitExceeded = lifecycleObserver;
    /**
     * sessionKey, deviceCode and aadhaarNumber are reset to empty by setOtpLayoutVisible together
     * with the captured data.
     */
    public String sessionKey = "";
    public String deviceCode = "";
    public String aadhaarNumber = "";
    /**
     * Replaced by a new dialog on every showProgressDialog call. dismissProgressDialog acts only
     * on the latest one.
     */
    public ProgressDialog progressDialog3;
    public Spinner kycTypeSpinner;

    /**
     * Static helper that takes the activity explicitly. It rewrites the stored recent-bank list
     * and then refreshes the strip. A blank code or name skips the store write, but both refresh
     * calls still run. Any Throwable, including a JSONException from put, is passed to the caller
     * unchanged through rethrowUnchecked.
     */
    public static final void saveRecentBank(NPAeps aeps, String bankCode, String bankName) {
        try {
            RecentBankStrip helper = aeps.recentBankHelper;
            // A lateinit-style check through kotlin.jvm.internal.Intrinsics: recentBankHelper is
            // assigned in onCreate, so a call made before that throws
            // UninitializedPropertyAccessException. The throw null after it is never reached,
            // because the call itself throws.
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentBankHelper");
                throw null;
            }
            RecentBank entry = new RecentBank(bankCode, bankName);
            BankStore store = helper.store;
            // The lock on the shared store keeps the read, filter, insert and write steps from
            // interleaving with another thread doing the same update on the same store.
            synchronized (store) {
                if (!StringsKt.isBlank(bankCode) && !StringsKt.isBlank(bankName)) {
                    List entries = store.getRecentBanks();
                    List mutable = CollectionsKt.toMutableList(entries);
                    // move the chosen bank to the front and keep the ten most recent
                    CollectionsKt.removeAll(mutable, new BankEntryComparator(8, entry));
                    // Example: stored [A..J] (ten entries) and the user picks C. If the predicate
                    // removes the old C, the result is [C, A, B, D..J], still ten. Picking a new K
                    // gives [K, A..J], eleven entries, and take(…, 10) then drops J.
                    mutable.add(0, entry);
                    Iterable limited = CollectionsKt.take(mutable, 10);
                    JSONArray array = new JSONArray();
                    Iterator iterator = limited.iterator();
                    while (iterator.hasNext()) {
                        RecentBank next = (RecentBank) iterator.next();
                        JSONObject object = new JSONObject();
                        object.put("bankCode", next.bankCode);
                        object.put("bankName", next.bankName);
                        array.put(object);
                    }
                    // The list is written as a JSON array of {bankCode, bankName} objects under
                    // "recent_banks". apply() commits the write to disk asynchronously, while the
                    // in-memory preferences update right away for the refresh below.
                    store.preferences.edit().putString("recent_banks", array.toString()).apply();
                }
            }
            helper.refresh();
            RecentBankStrip helper2 = aeps.recentBankHelper;
            if (helper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentBankHelper");
                throw null;
            }
            helper2.refresh();
        } catch (Throwable throwable) {
            // rethrowUnchecked always throws, so this throw statement only satisfies the compiler.
            // The caller sees the original exception type, not a wrapper.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final void showProgressDialog(Context context) {
        // Rejects a null context with a NullPointerException naming the parameter "c".
        Intrinsics.checkNotNullParameter(context, "c");

        try {
            // A new, non-cancelable dialog is created on each call. It stays on screen until
            // dismissProgressDialog runs, because neither back nor an outside touch can close it.
            progressDialog3 = new ProgressDialog(context);
            getProgressDialog3().show();
            if (getProgressDialog3().getWindow() != null) {
                Window window = getProgressDialog3().getWindow();
                Intrinsics.checkNotNull(window);
                // A ColorDrawable of 0 is fully transparent, so only the custom npprogress_dialog
                // layout is visible. The layout is set after show(), once the dialog window
                // exists.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            getProgressDialog3().setContentView(R.layout.npprogress_dialog);
            getProgressDialog3().setIndeterminate(true);
            getProgressDialog3().setCancelable(false);
            getProgressDialog3().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e) {

            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, context, context.getResources().getString(R.string.nperror_occured));
        }

    }

    /**
     * Returns the cached view when there is one; otherwise it calls findViewById and caches the
     * result only if it is non-null. A missing id is therefore searched again on every call.
     * Callers cast the result directly, so a missing view shows up as a NullPointerException at
     * the call site.
     */
    public final View findCachedView(int viewId) {
        Integer key = viewId;
        LinkedHashMap cache = viewCache;
        View cached = (View) cache.get(key);
        if (cached == null) {
            View found = findViewById(viewId);
            if (found != null) {
                cache.put(viewId, found);
                return found;
            }
            return null;
        }
        return cached;
    }

    /**
     * Shows the progress dialog, then posts asynchronously. The params string is appended verbatim
     * after "?", so the caller must supply an already-formed query string. The encoded payload
     * goes in the CData body parameter with content type application/text, and ActionHandler with
     * tag 26 receives the response.
     */
    public final void sendAepsRequest(String params, String jsonEncoded) {
        this.showProgressDialog(this);

        SoapRequest request = HttpClientFactory.post("https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?" + params);
        request.priority = 2;
        request.bodyParameters.put("CData", jsonEncoded);
        request.contentType = "application/text";

        request.build().enqueue(new ActionHandler(26, this));
    }

    /**
     * Builds the OTP request from the UID and mobile fields and the current bank, amount and
     * location. It then posts the request asynchronously to a CallbackDispatcher with tag 26. The
     * OTP widgets are reset first, so a stale OTP is never left in the field while a new one is
     * requested.
     */
    public final void requestOtp() {

        this.setGenerateOtpState(false);


        NPAeps requestData = this;

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SSNID", AppConfig.sessionId);
            jsonObject.put("ASKEY", AppConfig.accessKey);
            jsonObject.put("Method", "19");
            // The UID and mobile values are trimmed of surrounding whitespace. For example, "
            // 98765 " becomes "98765". A cast failure or a missing view here lands in the catch
            // block below.
            jsonObject.put("UID", StringsKt.trim(String.valueOf(((NPCustomEditText) requestData.findCachedView(R.id.npet_uid)).getText())).toString());
            jsonObject.put("CNO", StringsKt.trim(String.valueOf(((NPCustomEditText) requestData.findCachedView(R.id.npet_mobile)).getText())).toString());
            jsonObject.put("BIN", binNumber);
            jsonObject.put("BNM", requestData.bankName);
            jsonObject.put("AMT", requestData.transactionAmount);
            jsonObject.put("TMD", "31");
            jsonObject.put("LAT", AppConfig.latitude);
            jsonObject.put("LNG", AppConfig.longitude);

            String encodeToString = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(encodeToString, "jsonRequestDataObj.toString()");
            byte[] bytes = encodeToString.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

            // Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters and ends with a
            // newline. The server therefore receives a multi-line CData value.
            String base64Requestdata = Base64.encodeToString(bytes, 0);
            if (base64Requestdata == null) {
                MainActivity.showAlertDialog(R.drawable.nperror, requestData, "Failed To Encode Data");
                return;
            }

            // The progress dialog appears only after encoding has succeeded, so the failure paths
            // above never leave a dialog open that no one dismisses.
            this.showProgressDialog(this);

            // Method 19 appears both in the query string and in the JSON. Unlike sendAepsRequest,
            // no content type is set on this request.
            SoapRequest request = HttpClientFactory.post("https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?&Method=19");
            request.priority = 2;
            request.bodyParameters.put("CData", base64Requestdata);
            request.build().enqueue(new CallbackDispatcher(26, this));


        } catch (Exception e) {
            MainActivity.showAlertDialog(R.drawable.nperror, requestData, "Failed to parse JSON data :" + e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * Accessors throw UninitializedPropertyAccessException until onCreate has assigned the field.
     * The name given in the exception (etOtp, etamt, llCaptureView, NPpleaseWaitDialog) differs
     * from the Java field name.
     */
    public final EditText getOtpInput() {
        EditText input = this.otpInput;
        if (input != null) {
            return input;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etOtp");
            throw null;
        }
    }

    public final EditText getAmountInput() {
        EditText input = this.amountInput;
        if (input != null) {
            return input;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etamt");
            throw null;
        }
    }

    public final LinearLayout getCaptureLayout() {
        LinearLayout layout = this.captureLayout;
        if (layout != null) {
            return layout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
            throw null;
        }
    }

    public final ProgressDialog getProgressDialog3() {
        ProgressDialog dialog = this.progressDialog3;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
            throw null;
        }
    }

    /**
     * Always clears the OTP text first. When true, the generate button becomes GONE (8), and the
     * OTP input, the resend text and the capture layout become VISIBLE (0). When false, all four
     * visibilities are reversed, so only the generate button stays on screen.
     */
    public final void setGenerateOtpState(boolean loading) {
        this.getOtpInput().getText().clear();
        if (loading) {
            View otpButton = this.generateOtpButton;
            if (otpButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                throw null;
            }

            otpButton.setVisibility(8);
            this.getOtpInput().setVisibility(0);
            View textView = this.resendText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                throw null;
            }

            textView.setVisibility(0);
            this.getCaptureLayout().setVisibility(0);
        } else {
            View otpButton = this.generateOtpButton;
            if (otpButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                throw null;
            }

            otpButton.setVisibility(0);
            this.getOtpInput().setVisibility(8);
            View textView = this.resendText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                throw null;
            }

            textView.setVisibility(8);
            this.getCaptureLayout().setVisibility(8);
        }

    }

    /**
     * The OTP layout and the capture layout are mutually exclusive: showing one hides the other.
     * After either switch, the OTP text, the session fields and both captured data strings are
     * cleared, and the customer-capture button loses its captured look. Any earlier biometric
     * capture must then be repeated.
     */
    public final void setOtpLayoutVisible(boolean visible) {
        View layoutView;
        if (visible) {
            layoutView = this.otpLayout;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                throw null;
            }

            layoutView.setVisibility(0);
            this.getCaptureLayout().setVisibility(8);
        } else {
            layoutView = this.otpLayout;
            if (layoutView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                throw null;
            }

            layoutView.setVisibility(8);
            this.getCaptureLayout().setVisibility(0);
        }

        this.getOtpInput().getText().clear();
        this.sessionKey = "";
        this.deviceCode = "";
        this.aadhaarNumber = "";
        this.pidData = "";
        this.customerFingerData = "";
        ((TextView) this.findCachedView(R.id.buttoncustcap)).setBackground(this.getDrawable(R.drawable.np_edittext_background));
    }

    public final void showConfirmDialog() {
        try {
            // The string literal keeps its leading spaces, so each line of the message is
            // indented. For example, type "Cash Withdraw", bank "X" and amount 500 give a message
            // whose last line reads "Amount : 500" after that indentation.
            String message = "Please Confirm Transaction \n                Type : " + ((TextView) this.findCachedView(R.id.txnaction)).getText() + "\n                Bank : " + bankName + "\n                 ";

            // The amount is shown only for the transaction type at spinner position 0, the one
            // onCreate labels "Cash Withdraw". Other types confirm without an amount.
            if (((Spinner) findCachedView(R.id.sp_trntype)).getSelectedItemPosition() == 0) {
                message += "Amount : " + transactionAmount;
            }
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            String title = AppConfig.appName;
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setBackgroundColor(R.color.dialogInfoBackgroundColor);
            dialogBuilder.setIcon(R.drawable.ic_dialog_info);
            ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
            dialogBuilder.setPositiveText(this.getString(R.string.dialog_ok_button));
            dialogBuilder.setPositiveColor(R.color.dialogInfoBackgroundColor);
            dialogBuilder.applyButtons();
            dialogBuilder.setPositiveListener(new AepsRequestCallback(this, 0));
            dialogBuilder.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, this, this.getResources().getString(R.string.nperror_occured));
        }

    }

    public final void showConstDialog(String constt) {
        Dialog dialog = new Dialog(this, R.style.NPDialogAnimation);
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
        // otherwise the platform throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.np_aeconstdialog);
        ((TextView) dialog.findViewById(R.id.txt_edtagentconst)).setText(constt);
        dialog.show();
    }

    public final void showReceipt(String memberId, String trnID, String
            trnType, String time, String bankName, String msisdn, String uid, String rrn, String
                                           txnStatus, String amount, String sCharge, String totalAmount, String balanceAmount) {

        // The receipt is rendered by a WebView whose PageEventClient with tag 2 receives its page
        // events.
        WebView web = new WebView(this);

        web.setWebViewClient(new PageEventClient(2, this));
        String additionalInfo = (new StringBuilder()).append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title>").append("<style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;").append("}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td>").append("<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" />").append("</td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">").append("<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Member").append("</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">").append(memberId).append("</td></tr>").append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Transaction ID").append("</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">").append(trnID).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Transaction Type").append("</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">").append(trnType).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Transaction Date").append("</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">").append(time).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Bank Name").append("</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">").append(bankName).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Customer No").append("</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">").append(msisdn).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Aadhaar No").append("</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">").append(uid).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Bank Ref No").append("</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">").append(rrn).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Available Balance").append("</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">").append(balanceAmount).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Status").append("</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">").append(txnStatus).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Amount").append("</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">").append(amount).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Customer Convenience Fees").append("</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">").append(sCharge).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">")
                .append("Total amount").append("</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">").append(totalAmount).append("</td></tr>")
                .append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\">")
                .append("<font name=\"Times new Roman\"> <span class=\"newStyle1\">")
                .append("Thanks for your Business !").append("</span> </font></td></tr></table></body></html>").toString();

        // A null base URL makes the page base about:blank. The asset logo still loads because its
        // path is absolute. The data is treated as UTF-8 HTML.
        web.loadDataWithBaseURL((String) null, additionalInfo.toString(), "text/HTML", "UTF-8", (String) null);

    }

    /**
     * Takes a discovery result intent and, when the device reports ready, launches a capture app
     * through a chooser, tagging the eventual result with requestCode. Extras that are null only
     * produce a long toast (length flag 1).
     */
    public final void startFingerprintCapture(Intent intent, int requestCode) {
        BaseBundle b = intent.getExtras();
        if (b != null) {
            String rdServiceInfo = b.getString("RD_SERVICE_INFO", "");
            if (rdServiceInfo == null) {
                return;
            }
            // The match is case-sensitive, so only the uppercase "NOTREADY" in the service info
            // blocks the capture with the service-status alert.
            if (StringsKt.contains(rdServiceInfo, "NOTREADY", false)) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, this.getString(R.string.nprdservicestatus));
                return;
            }

            rdServiceInfo = b.getString("RD_SERVICE_INFO", "");
            // An empty service info string gets a different alert from the NOTREADY case, and no
            // capture is started.
            if (rdServiceInfo == null || rdServiceInfo.equals("") || rdServiceInfo.length() == 0) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, this.getString(R.string.nprdservicestatusother));
                return;
            }

            try {
                String customOptions = "";
                // The standard fingerprint capture action, sent explicitly to rdServicePackage.
                // With an empty package the intent has no explicit target.
                Intent rdIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                rdIntent.setPackage(rdServicePackage);

                // take the device's <additional_info> block as custom options; a failed cut keeps the text read so far
                try {
                    String deviceInfo = b.getString("DEVICE_INFO", "");
                    Intrinsics.checkNotNullExpressionValue(deviceInfo, "b.getString(\"DEVICE_INFO\", \"\")");
                    if (StringsKt.contains(deviceInfo, "<additional_info>", false)) {
                        customOptions = deviceInfo;
                        // 17 is the length of "<additional_info>". Example:
                        // "<x><additional_info><Param/></additional_info></x>" first becomes
                        // "<Param/></additional_info></x>", then "<Param/>". With no closing tag,
                        // indexOf returns -1 and substring throws.
                        String infoTail = deviceInfo.substring(StringsKt.indexOf(deviceInfo, "<additional_info>", 0, false) + 17);
                        Intrinsics.checkNotNullExpressionValue(infoTail, "this as java.lang.String).substring(startIndex)");
                        customOptions = infoTail;
                        customOptions = infoTail.substring(0, StringsKt.indexOf(infoTail, "</additional_info>", 0, false));
                        Intrinsics.checkNotNullExpressionValue(customOptions, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The two templates differ only in the otp attribute. Every other Opts value is
                // fixed, and the device's additional info goes inside CustOpts unescaped.
                String pidRequest = !otpEnabled
                        ? "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts>" + customOptions + "</CustOpts></PidOptions>"
                        : "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim(this.getOtpInput().getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts>" + customOptions + "</CustOpts></PidOptions>";
                rdIntent.putExtra("PID_OPTIONS", pidRequest);
                // The chooser is started for a result, so the capture outcome returns to
                // onActivityResult with the same requestCode.
                startActivityForResult(Intent.createChooser(rdIntent, "Select app for fingerprint capture"), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "b null ", 1).show();
        }
    }

    /**
     * True adds another InputTextWatcher to the amount field; earlier watchers stay attached, so
     * repeated true calls stack them. False pushes false into the live data, switches back to
     * capture mode through setOtpLayoutVisible(false), and hides the OTP layout again. Both
     * branches clear the captured data and reset the customer-capture button.
     */
    public final void setAmountWatcher(boolean isValid) {
        if (isValid) {
            this.getAmountInput().addTextChangedListener(new InputTextWatcher(8, this));
        } else {

            this.lifecycleObserver.setValue(false);
            this.setOtpLayoutVisible(false);

            View observerView;

            observerView = this.otpLayout;
            if (observerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                throw null;
            }

            observerView.setVisibility(8);
            this.getOtpInput().getText().clear();
            this.getCaptureLayout().setVisibility(0);
        }

        TextView buttonCust = (TextView) findCachedView(R.id.buttoncustcap);
        buttonCust.setBackground(getDrawable(R.drawable.np_edittext_background));
        pidData = "";
        customerFingerData = "";

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int fingerCode = faceRequestCode;
        int thirdStageRequest = secondDiscoveryCode;
        int secondStageRequest = customerFingerCode;
        int firstStageRequest = serviceDiscoveryCode;
        int pidRequest = pidCaptureCode;

        if (resultCode == RESULT_OK) {
            if (requestCode == pidRequest) {
                if (data != null) {
                    BaseBundle b = data.getExtras();
                    if (b != null) {
                        String result = b.getString("PID_DATA", "");
                        // A null or empty PID_DATA shows "Captured Data Not Found". Null extras
                        // show "Empty Captured Data Found". Null data shows nothing at all.
                        if (result != null && result.length() != 0) {
                            ParseResult errorInfo = ResponseParser.parseResponse(result);
                            String errCode = (String) errorInfo.code;
                            String errInfo = (String) errorInfo.message;
                            // Comparing from the literal also handles a null parsed code, which
                            // counts as an error and is shown as "null" in the alert.
                            if ("0".equals(errCode)) {
                                // htmlEncode escapes <, >, &, ' and ", so "<PidData>" is stored as
                                // "&lt;PidData&gt;". Only escaped data reaches pidData.
                                String encoded = TextUtils.htmlEncode(result);
                                Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(pidData)");
                                this.pidData = encoded;
                                showConfirmDialog();
                            } else {

                                MainActivity.showAlertDialog(R.drawable.nperror, this, "Error : " + errCode + " \n\n " + errInfo);
                            }
                            return;
                        }
                        MainActivity.showAlertDialog(R.drawable.nperror, this, "Captured Data Not Found, Please Try Again");
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty Captured Data Found, Please Try Again");
                }
            } else if (requestCode == firstStageRequest) {
                if (data != null) {
                    startFingerprintCapture(data, pidRequest);
                }
            } else if (requestCode == secondStageRequest) {
                if (data != null) {
                    BaseBundle b = data.getExtras();
                    if (b != null) {
                        String result = b.getString("PID_DATA", "");
                        Intrinsics.checkNotNullExpressionValue(result, "b.getString(\"PID_DATA\", \"\")");
                        this.customerFingerData = result;
                        // An empty capture leaves customerFingerData as "" and shows an alert. The
                        // customer capture does not open the confirm dialog, unlike the agent
                        // capture.
                        if (result.equals("") || customerFingerData.length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                            return;
                        }

                        String encoded = TextUtils.htmlEncode(customerFingerData);
                        Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(NPAGTRDCI)");
                        this.customerFingerData = encoded;
                        MainActivity.showAlertDialog(R.drawable.npsuccess, this, "Customer Finger Print Data Access Successfully.");

                    }
                }
            } else if (requestCode == thirdStageRequest) {
                if (data != null) {
                    this.startFingerprintCapture(data, secondStageRequest);
                }
            } else if (requestCode == fingerCode) {
                if (data != null) {
                    BaseBundle b = data.getExtras();
                    if (b != null) {
                        // Cleared before reading, so every failure path below leaves pidData empty
                        // and no earlier capture is ever confirmed by mistake.
                        this.pidData = "";
                        String result = b.getString("response", "");
                        Intrinsics.checkNotNullExpressionValue(result, "b.getString(\"response\", \"\")");
                        this.pidData = result;
                        if (this.pidData.length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                            return;
                        }

                        // A null parse result is treated as unreadable XML. A non-null result with
                        // a code other than "0" is a device error, shown as code and message.
                        ParseResult facialAuthInfo = LoggingResponseParser.parseResponse(this.pidData);
                        if (facialAuthInfo == null) {
                            this.pidData = "";
                            MainActivity.showAlertDialog(R.drawable.nperror, this, "Failed to parse XML Data");
                        } else {
                            String errCode = (String) facialAuthInfo.code;
                            String errInfo = (String) facialAuthInfo.message;
                            if ("0".equals(errCode)) {
                                String encoded = TextUtils.htmlEncode(this.pidData);
                                Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(NPCURDCI)");
                                this.pidData = encoded;
                                showConfirmDialog();

                            } else {
                                this.pidData = "";
                                MainActivity.showAlertDialog(R.drawable.nperror, this, "Error : " + errCode + " " + errInfo);
                            }
                        }
                    }
                }
            }

        } else {
            if (requestCode == pidRequest) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
            } else if (requestCode == firstStageRequest) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Service Discovery Failed! , please try again");
            } else if (requestCode == secondStageRequest) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
            } else if (requestCode == thirdStageRequest) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Service Discovery Failed! , please try again");
            } else if (requestCode == fingerCode) {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Face capture failed! , please try again");
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, this, "Something went wrong! , please try again");
            }

        }

    }

    @Override
    public final void onBackPressed() {
        // With a set atStatus and a non-empty service type, back sends a session-close request
        // whose outcome SwitchListener handles. Otherwise the home page opens with a slide
        // animation and this activity finishes.
        if (AppConfig.atStatus && !Intrinsics.areEqual(AppConfig.serType, "")) {
            Log.e("TAG", "onBackPressed: Service Call");
            this.sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new SwitchListener(24, this));
        } else {
            Log.e("TAG", "onBackPressed: Service Failed");
            Intent homeIntent = new Intent(this, NPHomePage.class);
            this.startActivity(homeIntent);
            this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            this.finish();
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById or findCachedView call below, or
        // every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aeps);

        String color = AppConfig.themeColor;
        // parseColor throws IllegalArgumentException if the configured theme color is not a valid
        // color string.
        int colorAsInt = Color.parseColor(color);
        ColorDrawable colorDrawable = new ColorDrawable(colorAsInt);

        ActionBar actionBar = getSupportActionBar();
        // Fails with a NullPointerException if the activity theme has no support action bar.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        EditText walletMobileInput = (EditText) this.findViewById(R.id.npet_walletmobile);
        EditText editText = (EditText) this.findViewById(R.id.npet_walletamount);
        Intrinsics.checkNotNullExpressionValue(editText, "findViewById<EditText>(R.id.npet_walletamount)");
        this.amountInput = editText;

        editText = (EditText) this.findViewById(R.id.etOtp);
        Intrinsics.checkNotNullExpressionValue(editText, "findViewById<EditText>(R.id.etOtp)");
        this.otpInput = editText;

        TextView textView = (TextView) this.findViewById(R.id.tvResend);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById<TextView>(R.id.tvResend)");
        this.resendText = textView;

        LinearLayout layoutView = (LinearLayout) this.findViewById(R.id.llOTPView);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById<LinearLayout>(R.id.llOTPView)");
        this.otpLayout = layoutView;

        layoutView = (LinearLayout) this.findViewById(R.id.llCaptureView);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById<LinearLayout>(R.id.llCaptureView)");
        this.captureLayout = layoutView;

        Button otpButton = (Button) this.findViewById(R.id.btnGenerateOtp);
        Intrinsics.checkNotNullExpressionValue(otpButton, "findViewById<Button>(R.id.btnGenerateOtp)");
        this.generateOtpButton = otpButton;

        this.kycTypeSpinner = (Spinner) this.findViewById(R.id.sp_np_kyc_type);
        layoutView = (LinearLayout) this.findViewById(R.id.llRecentBanks);
        Intrinsics.checkNotNullExpressionValue(layoutView, "findViewById<LinearLayout>(R.id.llRecentBanks)");
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.findCachedView(R.id.bankList);
        Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "bankList");
        // The recent-bank strip is built over the llRecentBanks layout and the bankList view, with
        // a BankEntryComparator of tag 5 bound to this activity.
        this.recentBankHelper = new RecentBankStrip(this, layoutView, autoCompleteTextView, new BankEntryComparator(5, this));

        String[] Array = this.getResources().getStringArray(R.array.npkyctypeoption);
        Intrinsics.checkNotNullExpressionValue(Array, "resources.getStringArray(R.array.npkyctypeoption)");
        List kycTypes = CollectionsKt.listOf(Arrays.copyOf(Array, Array.length));
        ArrayList kycTypeList = new ArrayList<>(kycTypes);

        String[] kycIdArray = this.getResources().getStringArray(R.array.npkyctypeid);
        Intrinsics.checkNotNullExpressionValue(kycIdArray, "resources.getStringArray(R.array.npkyctypeid)");
        List kycIdList = CollectionsKt.listOf(Arrays.copyOf(kycIdArray, kycIdArray.length));

        this.bankCodes = new ArrayList<>(kycIdList);
        // Defaults to false when the launching intent carries no isBack extra.
        this.isBackFlow = this.getIntent().getBooleanExtra("isBack", false);
        HashMap map = new HashMap<>();
        String[] serviceTypeArray = this.getResources().getStringArray(R.array.NPRDserviceType);
        Intrinsics.checkNotNullExpressionValue(serviceTypeArray, "resources.getStringArray(R.array.NPRDserviceType)");
        String[] servicePackageArray = this.getResources().getStringArray(R.array.NPRDservicePackage);
        Intrinsics.checkNotNullExpressionValue(servicePackageArray, "resources.getStringArray\u2026array.NPRDservicePackage)");
        List serviceTypeList = CollectionsKt.listOf(Arrays.copyOf(serviceTypeArray, serviceTypeArray.length));

        this.serviceTypes = new ArrayList<>(serviceTypeList);
        String[] statusArray = this.getResources().getStringArray(R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(statusArray, "resources.getStringArray\u2026.array.np_statusttOption)");
        List statusList = CollectionsKt.listOf(Arrays.copyOf(statusArray, statusArray.length));


        ArrayList<String> statuses = new ArrayList<>(statusList);
        // Removes only the first "All Type" entry from the transaction-type options, if one is
        // present.
        statuses.remove("All Type");
        int count = serviceTypeArray.length;

        // service type name -> RD service package
        for (int i = 0; i < count; ++i) {
            // Pairs the two arrays by index: types ["A","B"] with packages ["p.a","p.b"] give
            // {A=p.a, B=p.b}. Extra packages are ignored, and a package array shorter than the
            // type array throws ArrayIndexOutOfBoundsException.
            map.put(serviceTypeArray[i], servicePackageArray[i]);
        }


        ArrayList serviceTypes = this.serviceTypes;
        StringSuggestionAdapter serviceTypesSwich = new StringSuggestionAdapter(this, serviceTypes);

        Spinner spinner = (Spinner) this.findCachedView(R.id.npserviceOption);
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(serviceTypesSwich);

        AdapterView spinner1 = (Spinner) this.findCachedView(R.id.npserviceOption);
        Intrinsics.checkNotNull(spinner1);
        // The initial service selection is the integer that DevPrefs.getDevMode returns, used
        // directly as a spinner position.
        spinner1.setSelection(DevPrefs.getDevMode(this));

        StringSuggestionAdapter adapter = new StringSuggestionAdapter(this, statuses);

        Spinner spinnerView = (Spinner) this.findCachedView(R.id.sp_trntype);
        Intrinsics.checkNotNull(spinnerView);
        spinnerView.setAdapter(adapter);

        adapter = new StringSuggestionAdapter(this, kycTypeList);
        spinnerView = this.kycTypeSpinner;
        Intrinsics.checkNotNull(spinnerView);
        spinnerView.setAdapter(adapter);

        spinnerView = this.kycTypeSpinner;
        Intrinsics.checkNotNull(spinnerView);
        spinnerView.setOnItemSelectedListener(new TxnTypeSelectedListener(this, 0));
        ((AppCompatCheckBox) this.findCachedView(R.id.chkAgentConsent)).setOnClickListener(new AepsButtonListener(this, 0));
        ((AppCompatCheckBox) this.findCachedView(R.id.chkCustomerConsent)).setOnClickListener(new AepsButtonListener(this, 8));
        ((AutoCompleteTextView) this.findCachedView(R.id.bankList)).setOnItemClickListener(new BankItemClickListener(this, 1));
        ((Spinner) this.findCachedView(R.id.npserviceOption)).setOnItemSelectedListener(new ServiceSpinnerListener(this, map, 1));
        ((Spinner) this.findCachedView(R.id.sp_trntype)).setOnItemSelectedListener(new TxnTypeSelectedListener(this, 1));
        ((Button) this.findCachedView(R.id.buttonConfirm)).setOnClickListener(new AepsButtonListener(this, 9));
        ((Button) this.findCachedView(R.id.buttonReset)).setOnClickListener(new AepsButtonListener(this, 10));
        ((TextView) this.findCachedView(R.id.fivehundred)).setOnClickListener(new AepsButtonListener(this, 11));
        ((TextView) this.findCachedView(R.id.thousand)).setOnClickListener(new AepsButtonListener(this, 1));
        ((TextView) this.findCachedView(R.id.hundred)).setOnClickListener(new AepsButtonListener(this, 2));
        ((TextView) this.findCachedView(R.id.txt_twothousand)).setOnClickListener(new AepsButtonListener(this, 3));
        ((TextView) this.findCachedView(R.id.txt_threethousand)).setOnClickListener(new AepsButtonListener(this, 4));
        ((TextView) this.findCachedView(R.id.txt_fivethousand)).setOnClickListener(new AepsButtonListener(this, 5));
        // The bank list is fetched as soon as the screen is created. Method 1 is sent with an
        // empty CData, and DthStepCallback with tag 25 handles the reply while the progress dialog
        // is showing.
        this.showProgressDialog(this);
        Log.e("TAG_BANK-->", "fetchBankList: ");
        SoapRequest request = HttpClientFactory.post("https://api.aeps-gateway.example/NPWAPIWH/AEPS1Service.ashx?Method=1");
        request.priority = 2;
        request.bodyParameters.put("CData", "");

        request.build().enqueue(new DthStepCallback(25, this));

        ((Button) this.findCachedView(R.id.npaepsaddmoney_btn)).setVisibility(8);
        ((Button) this.findCachedView(R.id.buttonConfirm)).setVisibility(0);
        ((Spinner) this.findCachedView(R.id.sp_trntype)).setVisibility(0);
        ((LinearLayout) this.findCachedView(R.id.llbank)).setVisibility(0);
        ((Spinner) this.findCachedView(R.id.sp_trntype)).setSelection(0);

        // Position 0 was selected just above, so this branch runs whenever the transaction-type
        // adapter has at least one item. It labels the action "Cash Withdraw", shows the amount
        // views and sets the type code.
        if (((Spinner) this.findCachedView(R.id.sp_trntype)).getSelectedItemPosition() == 0) {
            ((TextView) this.findCachedView(R.id.txnaction)).setText("Cash Withdraw");
            this.getAmountInput().setVisibility(0);
            ((LinearLayout) this.findCachedView(R.id.lltvamtref1)).setVisibility(0);
            ((LinearLayout) this.findCachedView(R.id.lltvamtref2)).setVisibility(0);
            this.txnTypeCode = "2";
        }
        // Bound to this activity's lifecycle, so values are delivered only while it is started or
        // resumed, and the observer is removed on destroy.
        lifecycleObserver.observe(this, new ValueObserver(1, this));
        View generateOtpButton = this.generateOtpButton;

        if (generateOtpButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
            throw null;
        }

        // Generate OTP and resend use listener values 6 and 7. Both views must already be bound
        // above, or the uninitialized checks throw.
        generateOtpButton.setOnClickListener(new AepsButtonListener(this, 6));
        View resendText = this.resendText;
        if (resendText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvResend");
            throw null;
        }

        resendText.setOnClickListener(new AepsButtonListener(this, 7));


    }

    @Override
    public final void dismissProgressDialog() {
        // Throws UninitializedPropertyAccessException if showProgressDialog has never run. Calling
        // it when the dialog is not showing does nothing.
        if (getProgressDialog3().isShowing()) {
            getProgressDialog3().dismiss();
        }

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, and T is inferred as RuntimeException at the call
        // site. The original throwable is thrown unchanged, and the compiler does not require a
        // throws clause.
        throw (T) thrown;
    }

}
