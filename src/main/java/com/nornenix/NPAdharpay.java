/*
 * Runs one screen of a biometric cash transaction: the user enters an amount and picks a bank, KYC
 * type and capture service, optionally requests an OTP, then captures a fingerprint or face and
 * confirms the transaction in a dialog. onCreate binds every view to listener objects built with
 * small integer codes, then posts a bank-list request with the progress dialog up. Capture results
 * come back through onActivityResult: request 7006 checks device readiness and relaunches capture
 * as request 7000, while 7000 and 100 store the capture in NPRDCI and open a confirm dialog. The
 * bank fields, amount, otpEnabled and NPRDCI are shared by those steps, the OTP request and the
 * receipt builder. The progress dialog must be created by showProgressDialog before
 * dismissProgressDialog is called.
 */
package com.nornenix;

import app.dispatch2.ActivityAction;

import app.callbacks2.SwitchListener;
import app.callbacks2.InputTextWatcher;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import datastore.RecentBankStrip;
import androidx.lifecycle.MutableLiveData;

import datastore.BankEntryComparator;

import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import selection.SpinnerItemSelectListener;

import org.json.JSONObject;

import app.callbacks3.AdharPayButtonClick;
import app.callbacks3.AdharPayRequestCallback;
import app.callbacks3.BankItemClickListener;
import app.callbacks3.PageEventClient;
import app.callbacks3.ServiceSpinnerListener;
import app.callbacks3.ValueObserver;

import app.model.AppConfig;
import binding.DialogBuilder;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.logos.ItemListAdapter;
import app.logos.StringSuggestionAdapter;

import app.dispatch.CallbackDispatcher;
import app.dispatch.DthStepCallback;

import app.data.LoggingResponseParser;

import kotlin.collections.CollectionsKt;

import network.HttpClientFactory;

import requests.SoapRequest;

/**
 * Extends MainActivity, calling its showAlertDialog and sendRequest and overriding its
 * progress-dialog show and dismiss methods.
 */
public final class NPAdharpay extends MainActivity {
    public static final int pageState = 0;

    /**
     * Assigned 0 in the static initializer below, not at the declaration.
     */
    public static final int DEFAULT_CODE;
    public EditText etamt;
    public ProgressDialog progressDialog2;
    public int amount;
    public Spinner kycTypeSpinner;
    public EditText etOtp;
    public LinearLayout llOtpView;
    public LinearLayout llCaptureView;
    public Button btnGenerateOtp;
    public TextView tvResend;
    public Button btnReset;
    /**
     * Maps a view id, boxed as an Integer, to the View found for it; filled only by
     * findCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Package the fingerprint capture intent is limited to through setPackage; it stays empty
     * unless assigned elsewhere.
     */
    public String rdServicePackage = "";
    /**
     * onActivityResult tells its three capture flows apart by these request codes: 7006 for
     * service discovery, 7000 for fingerprint capture and 100 for face capture.
     */
    public final int rdServiceRequestCode = 7006;
    public final int fingerprintRequestCode = 7000;
    public String defaultServiceType = "5";
    /**
     * Sent as the numeric BIN field of the OTP request and shown in no other place in this class.
     */
    public long bankIin = 608112L;
    public String bankName = "";
    /**
     * Holds the capture result: the raw PID_DATA or face response when it arrives, then its
     * HTML-encoded form once the capture is accepted, and an empty string after a failed face
     * capture.
     */
    public String NPRDCI = "";
    /**
     * Display labels for the service spinner, in the same order as the NPRDserviceType resource
     * array.
     */
    public ArrayList serviceTypes = new ArrayList();
    public final ArrayList listItems = new ArrayList();
    public final int faceRequestCode = 100;
    /**
     * KYC type ids, matched by index to the option labels shown in kycTypeSpinner.
     */
    public ArrayList kycTypeIds = new ArrayList();
    /**
     * Observed in onCreate through a ValueObserver bound to this activity's lifecycle.
     */
    public final MutableLiveData statusLiveData = new MutableLiveData();
    /** The same live data under the name the amount watcher sets: true while the amount is over the limit. */
    public final MutableLiveData limitExceeded = statusLiveData;
    /**
     * Starts empty and is not written by any method in this class.
     */
    public String responseMessage = "";

    @Override
    public final void showProgressDialog(Context c) {
        // Each call builds a new dialog and overwrites progressDialog2, so dismissProgressDialog
        // reaches only the most recently shown one.
        try {
            this.progressDialog2 = new ProgressDialog(c);
            this.getProgressDialog2().show();
            if (this.getProgressDialog2().getWindow() != null) {
                Window window = this.getProgressDialog2().getWindow();
                Intrinsics.checkNotNull(window);
                // ColorDrawable(0) is fully transparent, so only the custom layout below is
                // visible around the spinner.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            // Replaces the dialog's content with the custom layout once the dialog is showing.
            this.getProgressDialog2().setContentView(R.layout.npprogress_dialog);
            this.getProgressDialog2().setIndeterminate(true);
            // Neither back nor an outside touch closes the dialog, so it stays up until
            // dismissProgressDialog runs.
            this.getProgressDialog2().setCancelable(false);
            this.getProgressDialog2().setCanceledOnTouchOutside(false);
        } catch (ClassCastException e) {
            e.printStackTrace();
            showAlertDialog(R.drawable.nperror, c, c.getResources().getString(R.string.nperror_occured));
        }

    }

    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        // A miss returns null from the map, which sends the lookup to findViewById.
        View view = (View) cache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            // A null result is returned but not stored, so an id missing from the layout is looked
            // up again on every call.
            if (found != null) {
                cache.put(id, found);
                return found;
            }
            return null;
        }
        return view;
    }

    public ItemListAdapter serviceClient;

    static  {
        DEFAULT_CODE = 0;
    }

    public boolean otpEnabled;
    public String transactionStatus = "";
    public String referenceId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_aeps);
        // Color.parseColor throws IllegalArgumentException if AppConfig.themeColor is not a colour
        // string such as "#RRGGBB".
        ColorDrawable actionBarColor = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar actionBar = getSupportActionBar();
        // checkNotNull throws if the activity has no support action bar, so the theme must provide
        // one.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(actionBarColor);
        EditText mobileView = (EditText) findViewById(R.id.npet_walletmobile);
        View view = this.findViewById(R.id.npet_walletamount);
        etamt = (EditText) view;
        // Plain findViewById lookups that are null when an id is absent; the getters below turn
        // such a null into a named exception on first use.
        this.kycTypeSpinner = (Spinner) this.findViewById(R.id.sp_np_kyc_type);
        view = this.findViewById(R.id.etOtp);
        this.etOtp = (EditText) view;
        view = this.findViewById(R.id.llOTPView);
        this.llOtpView = (LinearLayout) view;
        view = this.findViewById(R.id.llCaptureView);
        this.llCaptureView = (LinearLayout) view;
        view = this.findViewById(R.id.btnGenerateOtp);
        this.btnGenerateOtp = (Button) view;
        view = this.findViewById(R.id.tvResend);
        this.tvResend = (TextView) view;
        view = this.findViewById(R.id.buttonReset);
        this.btnReset = (Button) view;
        this.getIntent().getStringExtra("pagenm");

        view = this.findViewById(R.id.llRecentBanks);
        LinearLayout recentBanksView = (LinearLayout) view;
        AutoCompleteTextView bankListView = (AutoCompleteTextView) this.findCachedView(R.id.bankList);
        BankEntryComparator recentBankCallback = new BankEntryComparator(4, this);
        new RecentBankStrip(this, recentBanksView, bankListView, recentBankCallback);
        String[] kycOptionArray = this.getResources().getStringArray(R.array.npkyctypeoption);
        // Copies the resource array into a mutable ArrayList so the adapter gets its own list.
        List kycOptionList = CollectionsKt.listOf(Arrays.copyOf(kycOptionArray, kycOptionArray.length));
        ArrayList kycOptions = new ArrayList(kycOptionList);
        String[] kycIdArray = this.getResources().getStringArray(R.array.npkyctypeid);
        List kycIdList = CollectionsKt.listOf(Arrays.copyOf(kycIdArray, kycIdArray.length));
        // Kept as a field so the spinner listener can map a selected position to its id through
        // the same index.
        this.kycTypeIds = new ArrayList(kycIdList);
        StringSuggestionAdapter kycOptionadapter = new StringSuggestionAdapter(this, kycOptions);
        Spinner kycSpinner = this.kycTypeSpinner;
        Intrinsics.checkNotNull(kycSpinner);
        kycSpinner.setAdapter(kycOptionadapter);
        kycSpinner = this.kycTypeSpinner;
        Intrinsics.checkNotNull(kycSpinner);
        kycSpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(2, this));
        // Maps each service label to its package, paired by position in the two resource arrays.
        HashMap selectedservices = new HashMap();
        String[] serviceTypeArray = this.getResources().getStringArray(R.array.NPRDserviceType);
        String[] servicePackages = this.getResources().getStringArray(R.array.NPRDservicePackage);
        List serviceTypeList = CollectionsKt.listOf(Arrays.copyOf(serviceTypeArray, serviceTypeArray.length));
        this.serviceTypes = new ArrayList(serviceTypeList);
        String[] statusOptionArray = this.getResources().getStringArray(R.array.np_statusttOption);
        List statusOptionList = CollectionsKt.listOf(Arrays.copyOf(statusOptionArray, statusOptionArray.length));
        ArrayList statusOptions = new ArrayList(statusOptionList);
        // remove(Object) drops only the first element equal to "All Type", and does nothing if it
        // is absent.
        statusOptions.remove("All Type");

        // Reads servicePackages at every index of serviceTypeArray, so a shorter package array
        // throws ArrayIndexOutOfBoundsException here.
        for (int index = 0; index < serviceTypeArray.length; ++index) {
            selectedservices.put(serviceTypeArray[index], servicePackages[index]);
        }

        StringSuggestionAdapter serviceadapter = new StringSuggestionAdapter(this, this.serviceTypes);
        Spinner serviceSpinner = (Spinner) this.findCachedView(R.id.npserviceOption);
        Intrinsics.checkNotNull(serviceSpinner);
        serviceSpinner.setAdapter(serviceadapter);
        ((Spinner) this.findCachedView(R.id.sp_trntype)).setVisibility(8);
        ((TableLayout) this.findCachedView(R.id.cardTable2)).setVisibility(View.GONE);
        ((TextView) this.findCachedView(R.id.buttoncustcap)).setVisibility(View.GONE);

        for (int index = 0; index < servicePackages.length; ++index) {
            if (this.getSharedPreferences(getString(R.string.np_selectedservies), 0).equals(servicePackages[index].toString())) {
                ((Spinner) this.findCachedView(R.id.npserviceOption)).setSelection(index);
            }
        }

        ((Button) this.findCachedView(R.id.npaepsaddmoney_btn)).setOnClickListener(new AdharPayButtonClick(this, 8));
        Button resetButton = this.btnReset;
        // findViewById gives null when the layout lacks the id; this check then fails at once with
        // an exception naming the button instead of a bare NullPointerException later.
        if (resetButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buttonReset");
        }

        // Each AdharPayButtonClick is built with this activity and a different integer, 0 to 10 in
        // this method, one per clickable view.
        resetButton.setOnClickListener(new AdharPayButtonClick(this, 5));
        ((AutoCompleteTextView) this.findCachedView(R.id.bankList)).setOnItemClickListener(new BankItemClickListener(this, 0));
        ((Spinner) this.findCachedView(R.id.npserviceOption)).setOnItemSelectedListener(new ServiceSpinnerListener(this, selectedservices, 0));
        // The watcher is attached through getEtAmount, which throws if the amount field was not
        // found.
        getEtAmount().addTextChangedListener(new InputTextWatcher(7, this));
        ValueObserver valueObserver = new ValueObserver(0, this);
        // Lifecycle-bound observation delivers values only while the activity is at least started
        // and is removed when it is destroyed.
        this.statusLiveData.observe(this, valueObserver);
        Button getgenerateOTP = this.btnGenerateOtp;
        if (getgenerateOTP == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
        }

        getgenerateOTP.setOnClickListener(new AdharPayButtonClick(this, 9));
        TextView resendView = this.tvResend;
        if (resendView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvResend");
        }

        resendView.setOnClickListener(new AdharPayButtonClick(this, 10));
        ((Button) this.findCachedView(R.id.buttonConfirm)).setOnClickListener(new AdharPayButtonClick(this, 0));
        ((TextView) this.findCachedView(R.id.fivehundred)).setOnClickListener(new AdharPayButtonClick(this, 1));
        ((TextView) this.findCachedView(R.id.thousand)).setOnClickListener(new AdharPayButtonClick(this, 2));
        ((TextView) this.findCachedView(R.id.hundred)).setOnClickListener(new AdharPayButtonClick(this, 3));
        ((TextView) this.findCachedView(R.id.txt_twothousand)).setOnClickListener(new AdharPayButtonClick(this, 4));
        ((TextView) this.findCachedView(R.id.txt_threethousand)).setOnClickListener(new AdharPayButtonClick(this, 6));
        ((TextView) this.findCachedView(R.id.txt_fivethousand)).setOnClickListener(new AdharPayButtonClick(this, 7));
        // The progress dialog goes up before the bank-list request is queued and stays up until
        // dismissProgressDialog is called.
        this.showProgressDialog(this);
        SoapRequest bankListRequest = HttpClientFactory.post("https://api.rechargehub.example/NPWAPIWH/AEPS1Service.ashx?&Method=1");
        bankListRequest.priority = 2;
        // The bank list is requested with an empty body, so the method selector in the URL is the
        // only input.
        bankListRequest.setBody("");
        bankListRequest.build().enqueue(new DthStepCallback(24, this));
    }

    /**
     * query is appended directly after "?", so callers pass it without a leading "?". cData goes
     * into the request's form fields under the key "CData". The progress dialog is shown before the
     * request starts.
     */
    public final void sendAepsRequest(String query, String cData) {
        // Showing the dialog first means it is up before the request is even built.
        showProgressDialog(this);

        SoapRequest request = HttpClientFactory.post("https://api.rechargehub.example/NPWAPIWH/AEPS1Service.ashx?" + query);
        request.priority = 2;
        request.contentType = "application/text";
        // Unlike the bank-list and OTP requests, which send a raw body through setBody, this one
        // sends its payload as a named form field.
        request.bodyParameters.put("CData", cData);
        request.build().enqueue(new CallbackDispatcher(25, this));
    }

    /**
     * Returns one of two PidOptions XML strings that differ only in the otp attribute; the txnId
     * param inside the XML is a fixed value and does not come from the argument.
     */
    public final String buildPidOptions(String txnId) {
        String randomHashValue = null;
        try {
            // the hash is computed but not used in the options
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            byte[] input = "1000PYNNN".getBytes(Charsets.UTF_8);
            byte[] hashBytes = messageDigest.digest(input);
            randomHashValue = Base64.encodeToString(hashBytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception so an unknown digest algorithm stops the call with an
            // unchecked one.
            throw new RuntimeException(e);
        }

        // With otpEnabled the trimmed OTP text is put in the otp attribute; otherwise the
        // attribute is empty, as in the second string.
        if (otpEnabled) {
            return "<PidOptions ver=\"1.0\" env=\"P\">" +
                    "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" " +
                    "format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" +
                    StringsKt.trim(getEtOtp().getText().toString()) +
                    "\" wadh=\"\" posh=\"UNKNOWN\" />" +
                    "<CustOpts>" +
                    "<Param name=\"txnId\" value=\"76435891\"/>" +
                    "<Param name=\"purpose\" value=\"auth\"/>" +
                    "<Param name=\"language\" value=\"en\"/>" +
                    "</CustOpts>" +
                    "</PidOptions>";
        } else {
            return "<PidOptions ver=\"1.0\" env=\"P\">" +
                    "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" " +
                    "format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" />" +
                    "<CustOpts>" +
                    "<Param name=\"txnId\" value=\"76435891\"/>" +
                    "<Param name=\"purpose\" value=\"auth\"/>" +
                    "<Param name=\"language\" value=\"en\"/>" +
                    "</CustOpts>" +
                    "</PidOptions>";
        }
    }

    /**
     * Base64.DEFAULT wraps lines and ends the output with a newline, unlike the NO_WRAP flag used
     * for the hash above; for example "{}" encodes to "e30=" followed by a newline.
     */
    public final String encodeBase64(String data) {
        byte[] bytes = data.getBytes(Charsets.UTF_8);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * String.valueOf turns a null argument into the text "null", so a missing receipt field shows
     * as "null"; htmlEncode then escapes characters such as < > & and quotes.
     */
    private static String escapeHtml(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    public final void generateOtp() {
        // Hides the OTP field, resend link and capture area, clears any old OTP and shows the
        // generate button again until the request's callback changes it.
        setOtpVisible(false);
        JSONObject jsonRequestDataObj = new JSONObject();
        String encodedJson;
        try {
            // Builds the request as JSON with short keys: session and access key from AppConfig,
            // method "19", the customer's UID and mobile from the form, bank IIN and name, amount,
            // "31" under TMD, and the location.
            jsonRequestDataObj.put("SSNID", AppConfig.sessionId);
            jsonRequestDataObj.put("ASKEY", AppConfig.accessKey);
            jsonRequestDataObj.put("Method", "19");
            jsonRequestDataObj.put("UID", ((NPCustomEditText) findCachedView(R.id.npet_uid)).getText());
            jsonRequestDataObj.put("CNO", ((NPCustomEditText) findCachedView(R.id.npet_mobile)).getText());
            // bankIin is a long and amount an int, so both are written as JSON numbers rather than
            // strings.
            jsonRequestDataObj.put("BIN", bankIin);
            jsonRequestDataObj.put("BNM", bankName);
            jsonRequestDataObj.put("AMT", amount);
            jsonRequestDataObj.put("TMD", "31");
            jsonRequestDataObj.put("LAT", AppConfig.latitude);
            jsonRequestDataObj.put("LNG", AppConfig.longitude);
            String jsonData = jsonRequestDataObj.toString();
            // The JSON text is sent Base64-encoded as the whole request body.
            encodedJson = encodeBase64(jsonData);
            if (encodedJson == null) {
                showAlertDialog(R.drawable.nperror, this, "Failed To Encode Data");
                return;
            }
        } catch (Exception e) {
            showAlertDialog(R.drawable.nperror, this, "Failed to parse JSON data :" + e.getMessage());
            e.printStackTrace();
            return;
        }
        // The dialog is shown only after the payload is ready, right before the request is queued.
        showProgressDialog(this);
        SoapRequest request = HttpClientFactory.post("https://api.rechargehub.example/NPWAPIWH/AEPS1Service.ashx?Method=19");
        request.priority = 2;
        request.setBody(encodedJson);
        // The response goes to a SwitchListener built with code 23 and this activity.
        request.build().enqueue(new SwitchListener(23, this));
    }

    /**
     * Fails with UninitializedPropertyAccessException naming the field instead of returning null,
     * like the other getters below.
     */
    public final EditText getEtOtp() {
        EditText etOtp = this.etOtp;
        if (etOtp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etOtp");
        }
        return etOtp;
    }

    public final EditText getEtAmount() {
        EditText etAmount = etamt;
        if (etAmount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etamt");
        }
        return etAmount;
    }

    public final LinearLayout getLlCaptureView() {
        LinearLayout llCaptureView = this.llCaptureView;
        if (llCaptureView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
        }
        return llCaptureView;
    }

    public final ProgressDialog getProgressDialog2() {
        ProgressDialog progressDialog2 = this.progressDialog2;
        if (progressDialog2 == null) {
            // The exception names "NPpleaseWaitDialog", not the field, so it surfaces when
            // dismissProgressDialog runs before any showProgressDialog call.
            Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
        }
        return progressDialog2;
    }

    @Override
    public final void dismissProgressDialog() {
        // Dismisses only a showing dialog, so repeated calls are harmless once the dialog exists.
        if (getProgressDialog2().isShowing()) {
            getProgressDialog2().dismiss();
        }
    }

    public final void setOtpVisible(boolean visible) {
        // The OTP text is cleared in both directions, so switching views drops any OTP typed
        // earlier.
        this.getEtOtp().getText().clear();
        View view;
        // true shows the OTP field, resend link and capture area and hides the generate button;
        // false reverses each of those four views.
        if (visible) {
            view = this.btnGenerateOtp;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
            }

            // 8 is View.GONE and 0 is View.VISIBLE in these calls.
            view.setVisibility(8);
            this.getEtOtp().setVisibility(0);
            view = this.tvResend;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
            }

            view.setVisibility(0);
            this.getLlCaptureView().setVisibility(0);
        } else {
            view = this.btnGenerateOtp;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
            }

            view.setVisibility(0);
            this.getEtOtp().setVisibility(8);
            view = this.tvResend;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
            }

            view.setVisibility(8);
            this.getLlCaptureView().setVisibility(8);
        }

    }

    /**
     * Parameters map one to one to receipt rows; the one named state fills the Transaction Date
     * row, and each value is HTML-escaped before insertion.
     */
    public final void showReceipt(String member, String transactionId, String transactionType, String state
            , String bankName, String customerNo, String aadhaarNo, String bankRefNo,  String status
            , String amount , String serviceCharge, String totalAmount, String balance) {

        // The WebView is created here and is not added to any layout in this method; page events
        // go to a PageEventClient built with code 1.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new PageEventClient(1, this));
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">");
        htmlBuilder.append("body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}");
        htmlBuilder.append(".auto-style2 {text-align: justify;}");
        htmlBuilder.append(".auto-style4 {text-align: right;height: 2px;margin-top: 0px;}");
        htmlBuilder.append("tr {border-bottom: 1px solid black;border-collapse: collapse;}");
        htmlBuilder.append("\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}");
        htmlBuilder.append(".newStyle2 {border-collapse: collapse;}");
        htmlBuilder.append("</style></head>");
        htmlBuilder.append("<body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">");
        htmlBuilder.append("<tr><td style=\"border-bottom: none\"><table >");
        htmlBuilder.append("<tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\">");
        htmlBuilder.append("<img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr>");
        htmlBuilder.append("<tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\">");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>");
        // Every row uses the same pattern: label cell, a colon cell, then the escaped value,
        // followed by a divider row spanning four columns.
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">").append(escapeHtml(member)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">").append(escapeHtml(transactionId)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">").append(escapeHtml(transactionType)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">").append(escapeHtml(state)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">").append(escapeHtml(bankName)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">").append(escapeHtml(customerNo)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">").append(escapeHtml(aadhaarNo)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">").append(escapeHtml(bankRefNo)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">").append(escapeHtml(balance)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">").append(escapeHtml(status)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">").append(escapeHtml(amount)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">").append(escapeHtml(serviceCharge)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">").append(escapeHtml(totalAmount)).append("</td></tr>");
        htmlBuilder.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
        htmlBuilder.append("</table></td></tr>");
        htmlBuilder.append("<tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr>");
        htmlBuilder.append("</table></body></html>");

        // The page is loaded from the built string as UTF-8 text with no base URL.
        webView.loadDataWithBaseURL(null, htmlBuilder.toString(), "text/HTML", "UTF-8", null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int FACE_REQ = this.faceRequestCode;
        int RD_SERVICE_REQ = this.rdServiceRequestCode;
        int FINGERPRINT_REQ = this.fingerprintRequestCode;
        // -1 is Activity.RESULT_OK; other result codes skip to the per-request error alerts at the
        // end.
        if (resultCode == -1) {
            String message = "";
            if (requestCode == FINGERPRINT_REQ) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        // A missing PID_DATA key gives the empty string, which the check below
                        // rejects as an empty capture.
                        String pidData = b.getString("PID_DATA", "");
                        this.NPRDCI = pidData;
                        if (!pidData.equals("") && this.NPRDCI.length() != 0) {
                            Locale locale = Locale.ROOT;
                            String lowerPidData = this.NPRDCI.toLowerCase(locale);
                            // The check is case-insensitive because the data was lowercased first:
                            // <Resp errCode="0" ...> matches, while errCode="1" leads to "Capture
                            // Failed".
                            if (StringsKt.contains(lowerPidData, "resp errcode=\"0\"", false)) {
                                try {
                                    // If the amount field lookup throws, message stays empty and
                                    // the confirm dialog below still opens after the error alert.
                                    message = "Please Confirm Transaction \n                Amount : " + this.getEtAmount().getText() + "\n                Bank : " + this.bankName + "\n                 ";
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                    showAlertDialog(R.drawable.nperror, this, this.getResources().getString(R.string.nperror_occured));
                                }

                                // The capture XML is HTML-encoded in place before the confirm
                                // dialog opens, so whatever later reads NPRDCI gets the escaped
                                // form (for example `<` becomes `&lt;`), not the raw PID block.
                                String encoded = TextUtils.htmlEncode(this.NPRDCI);
                                Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(NPRDCI)");
                                this.NPRDCI = encoded;
                                DialogBuilder dialog = new DialogBuilder(this);
                                dialog.setTitle(AppConfig.appName);
                                dialog.setMessage(message);
                                dialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                                dialog.setIcon(R.drawable.ic_dialog_info);
                                ((AlertDialog) dialog.dialog).setCancelable(true);
                                dialog.setPositiveText(this.getString(R.string.dialog_ok_button));
                                dialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                                dialog.applyButtons();
                                // The fingerprint flow uses callback code 0 and the face flow code
                                // 1, so the confirm action can tell them apart.
                                dialog.setPositiveListener(new AdharPayRequestCallback(this, 0));
                                dialog.show();
                            } else {
                                showAlertDialog(R.drawable.nperror, this, "Capture Failed");
                            }
                        } else {
                            showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                        }
                    }
                }
            } else if (requestCode == RD_SERVICE_REQ) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        String serviceInfo = b.getString("RD_SERVICE_INFO", "");
                        if (serviceInfo != null) {
                            if (StringsKt.contains(serviceInfo, "NOTREADY", false)) {
                                showAlertDialog(R.drawable.nperror, this, this.getString(R.string.nprdservicestatus));
                            } else {
                                String serviceCode = b.getString("RD_SERVICE_INFO", "");
                                if (serviceCode != null && !serviceCode.equals("") && serviceCode.length() != 0) {
                                    try {
                                        Intent customIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                        // Limits the capture intent to the configured package;
                                        // with the default empty package name, the intent's
                                        // resolution depends on the platform's handling of that
                                        // value.
                                        customIntent.setPackage(rdServicePackage);
                                        try {
                                            // the extracted additional info is not used further
                                            String deviceInfo = b.getString("DEVICE_INFO", "");
                                            if (StringsKt.contains(deviceInfo, "<additional_info>", false)) {
                                                // 17 is the length of "<additional_info>", so the
                                                // substring starts just after the opening tag.
                                                String additionalInfo = deviceInfo.substring(StringsKt.indexOf(deviceInfo, "<additional_info>", 0,
                                                        false) + 17);
                                                // With no closing tag indexOf returns -1, substring
                                                // throws, and the catch below logs it without
                                                // stopping the capture launch.
                                                additionalInfo.substring(0, StringsKt.indexOf(additionalInfo, "</additional_info>", 0, false));
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        // These two strings match what buildPidOptions returns for
                                        // the same otpEnabled value.
                                        if (!this.otpEnabled) {
                                            customIntent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                                        } else {
                                            customIntent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim(this.getEtOtp().getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
                                        }

                                        // Started with the fingerprint request code, so the
                                        // capture result comes back into the first branch of this
                                        // method.
                                        this.startActivityForResult(Intent.createChooser(customIntent, "Select app for fingerprint capture"), FINGERPRINT_REQ);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    showAlertDialog(R.drawable.nperror, this, this.getString(R.string.nprdservicestatusother));
                                }
                            }
                        }
                    } else {
                        // Reached only when the result intent carries no extras; 1 is
                        // Toast.LENGTH_LONG.
                        Toast.makeText(this, "b null ", 1).show();
                    }
                }
            } else if (requestCode == FACE_REQ && data != null) {
                Bundle b = data.getExtras();
                if (b != null) {
                    // NPRDCI is reset before reading, so a failed face capture leaves no earlier
                    // fingerprint data behind.
                    this.NPRDCI = "";
                    String responseNPRDCI = b.getString("response", "");
                    this.NPRDCI = responseNPRDCI;
                    if (responseNPRDCI.length() == 0) {
                        showAlertDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                    } else {
                        // The face response is parsed into a result with a code and a message; a
                        // null result means the XML could not be parsed.
                        response.ParseResult result = LoggingResponseParser.parseResponse(this.NPRDCI);
                        if (result != null) {
                            String errCode = (String) result.code;
                            String errMessage = (String) result.message;
                            // "0".equals also handles a null code, which is treated as a failure.
                            if (!"0".equals(errCode)) {
                                this.NPRDCI = "";
                                showAlertDialog(R.drawable.nperror, this, errMessage);
                            } else {
                                try {
                                    message = "Please Confirm Transaction \n                Amount : " + this.getEtAmount().getText() + "\n                Bank : " + this.bankName + "\n                 ";
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                    showAlertDialog(R.drawable.nperror, this, this.getResources().getString(R.string.nperror_occured));
                                }

                                // As in the fingerprint branch, the stored capture is HTML-encoded
                                // before the confirm dialog opens.
                                String encoded = TextUtils.htmlEncode(this.NPRDCI);
                                Intrinsics.checkNotNullExpressionValue(encoded, "htmlEncode(NPRDCI)");
                                this.NPRDCI = encoded;
                                DialogBuilder dialog = new DialogBuilder(this);
                                dialog.setTitle(AppConfig.appName);
                                dialog.setMessage(message);
                                dialog.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                                dialog.setIcon(R.drawable.ic_dialog_info);
                                ((AlertDialog) dialog.dialog).setCancelable(true);
                                dialog.setPositiveText(this.getString(R.string.dialog_ok_button));
                                dialog.setPositiveColor(R.color.dialogInfoBackgroundColor);
                                dialog.applyButtons();
                                dialog.setPositiveListener(new AdharPayRequestCallback(this, 1));
                                dialog.show();
                            }
                        } else {
                            this.NPRDCI = "";
                            showAlertDialog(R.drawable.nperror, this, "Failed to parse XML Data");
                        }
                    }
                }
            }
            // An OK result with an unknown request code, or with missing data or extras, ends here
            // without any message.
            return;
        }
        // Each capture step has its own retry message, and any other request code gets a generic
        // one.
        if (requestCode == FINGERPRINT_REQ) {
            showAlertDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
        } else if (requestCode == RD_SERVICE_REQ) {
            showAlertDialog(R.drawable.nperror, this, "Service Discovery Failed! , please try again");
        } else if (requestCode == FACE_REQ) {
            showAlertDialog(R.drawable.nperror, this, "Face capture failed! , please try again");
        } else {
            showAlertDialog(R.drawable.nperror, this, "Something went wrong! , please try again");
        }

    }

    @Override
    public final void onBackPressed() {
        // With an active status and a non-empty service type, back sends a session-close request,
        // and what follows is left to the ActivityAction built with code 28.
        if (AppConfig.atStatus && !Intrinsics.areEqual(AppConfig.serType, "")) {
            Log.e("TAG", "onBackPressed: Service Call");
            // super.onBackPressed is not called, so in this branch the activity stays open unless
            // that callback closes it.
            this.sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ActivityAction(28, this));
        } else {
            Log.e("TAG", "onBackPressed: Service Failed");
            // Otherwise the home page is opened with a left-to-right slide and this activity is
            // finished, removing it from the back stack.
            this.startActivity(new Intent(this, NPHomePage.class));
            this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
            this.finish();
        }

    }

}
