/*
 * Turns finished network, biometric, OTP, date-picker and confirmation events into screen updates
 * and new requests for several activities. One ActionHandler instance is built with a kind number
 * and a target screen. Each callback casts target to the screen type it serves: onResponse,
 * onError(LoadError) and onJsonResponse first switch on kind, and the other callbacks always use
 * one fixed type. onResponse, onJsonResponse and onError(LoadError) read server replies and show
 * alerts, result dialogs or receipts. invoke, onCodeSubmit and onDateSelected build request
 * payloads and hand them to a sender, so a later reply can come back through another listener.
 */
package app.handlers;

import actions.DialogClickListener;
import binding.DialogBuilder;
import app.callbacks2.ProfileTask;
import app.callbacks2.ResultCallback;
import app.callbacks2.SwitchListener;
import dialogs.CancelListener;
import app.callbacks3.DialogDismissListener;
import app.callbacks3.PhotoDialogClickListener;
import app.callbacks3.SpinnerResetListener;
import app.common.CommonUtils;
import app.model.AppConfig;
import datastore.SaveCallback;
import androidx.appcompat.app.AlertDialog;
import app.network.LoadError;
import network.Listener;
import format.TextJoiner;
import app.menu.ActionType;
import app.menu.MemberSession;
import network.HttpClientFactory;
import requests.SoapRequest;
import app.prefs.AppPrefsHolder;
import app.ui.statement.MiniStatementDialog;
import app.report.AuthResultListener;
import app.report.DateSelectionListener;
import app.report.DialogHelper;
import app.report.SubmitListener;
import app.network.ContextListener;
import androidx.fragment.app.DialogFragment;
import app.sms.RequestSender;
import android.content.SharedPreferences;
import text.StringBuilderUtil;
import app.soap.ServiceType;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;
import com.galvilix.activity.ComplaintActivity;
import com.galvilix.activity.LoginActivity;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * A single object serves many listener interfaces, so the caller must pair the target with the
 * callback it registers for; a target of the wrong screen type fails with ClassCastException at
 * the first cast.
 */
public final class ActionHandler implements SubmitListener, DateSelectionListener, AuthResultListener, ResultCallback,
        Listener,
        ContextListener, kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in onResponse and onError(LoadError), where 26 means the NPAeps screen
     * and any other value means NPEditeProfile, and in onJsonResponse, where 25 means NPAdharpay
     * and any other value means NPHomePage.
     */
    public final int kind;
    /**
     * The screen whose state and views the callbacks read and change; each method casts it to the
     * one type it expects.
     */
    public Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDialogReady(DialogFragment fragment) {
    }

    @Override
    public void onError(String errorMessage) {
        // The error text is shown in an icon dialog titled "Biometric Error!", with a ProfileTask
        // on the same activity as the dialog's callback.
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        DialogHelper.showIconDialog(profileActivity, 2, "Biometric Error!", errorMessage, false,
                new ProfileTask(profileActivity, 2));
    }

    @Override
    public void onResponse(String sRresponse) {
        try {
            // Only kind 26 gets the NPAeps flow; every other kind falls to the profile e-KYC flow
            // below.
            switch (this.kind) {
                case 26: {
                    NPAeps nPAeps = (NPAeps) this.target;
                    // Only text that begins with "{" is parsed as JSON; any other reply goes to
                    // the else branch and is shown word for word in an info dialog.
                    if (sRresponse.startsWith("{")) {
                        nPAeps.dismissProgressDialog();
                        // A reply that starts with "{" but is not valid JSON throws here, and the
                        // outer catch rethrows it.
                        JSONObject jSONObject = new JSONObject(sRresponse);
                        // The OTP field, session key, device code, Aadhaar number, PID data and
                        // finger data are cleared and the capture button's background is reset, so
                        // the next transaction needs a fresh capture and entry whatever the reply
                        // says.
                        nPAeps.getOtpInput().getText().clear();
                        nPAeps.sessionKey = "";
                        nPAeps.deviceCode = "";
                        nPAeps.aadhaarNumber = "";
                        nPAeps.pidData = "";
                        nPAeps.customerFingerData = "";
                        ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        // With OTP mode on, the screen goes back to its start state: the
                        // generate-OTP button is shown (0 is VISIBLE) and the OTP field, resend
                        // text and capture layout are hidden (8 is GONE).
                        if (nPAeps.otpEnabled) {
                            View generateOtpButton = nPAeps.generateOtpButton;
                            generateOtpButton.setVisibility(0);
                            nPAeps.getOtpInput().setVisibility(8);
                            View resendText = nPAeps.resendText;
                            resendText.setVisibility(8);
                            nPAeps.getCaptureLayout().setVisibility(8);
                        }
                        // With org.json, getString on a JSON null returns the text "null", which
                        // is why the checks below compare against that string instead of testing
                        // for a missing value.
                        if (jSONObject.has("Success")) {
                            // The labelled block lets the mini-statement path leave early with
                            // break handled, skip the generic result dialog and still run the
                            // shared reset after the block.
                            handled: {
                                // For transaction code "4", a Success value that starts with "<"
                                // is taken as an HTML receipt; plain-text mini-statement results
                                // still use the result dialog.
                                if ("4".equals(nPAeps.txnTypeCode)) {
                                    String success = jSONObject.getString("Success");
                                    // An HTML receipt is shown directly for mini statements
                                    if (success.startsWith("<")) {
                                        // The bank is saved as recent with the BIN number turned
                                        // into text, the same call the generic success path makes.
                                        NPAeps.saveRecentBank(nPAeps, String.valueOf(nPAeps.binNumber), nPAeps.bankName);
                                        String receiptHtml = jSONObject.getString("Success");
                                        new MiniStatementDialog(nPAeps, receiptHtml).show();
                                        nPAeps.pidData = "";
                                        nPAeps.customerFingerData = "";
                                        ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                                .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                                        break handled;
                                    }
                                }
                                // Any Success value other than "null" counts as a finished
                                // transaction and opens the result dialog.
                                if (!"null".equals(jSONObject.getString("Success"))) {
                                    NPAeps.saveRecentBank(nPAeps, String.valueOf(nPAeps.binNumber), nPAeps.bankName);
                                    nPAeps.pidData = "";
                                    nPAeps.customerFingerData = "";
                                    ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                            .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                                    String message = jSONObject.getString("Success");
                                    String txnTypeCode = nPAeps.txnTypeCode;
                                    // The whole reply and the screen go into this callback, which
                                    // the receipt button's listener gets further down.
                                    SaveCallback saveCallback = new SaveCallback(2, jSONObject, nPAeps);
                                    Dialog dialog = new Dialog(nPAeps);
                                    // Feature 1 removes the dialog's title bar, so only the custom
                                    // layout is drawn.
                                    dialog.requestWindowFeature(1);
                                    dialog.setContentView(R.layout.dialog_np_message);
                                    dialog.setCancelable(false);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // A transparent background lets the layout's own shape
                                        // show; flag 2 turns on dimming behind the dialog at half
                                        // strength.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                        // The width is 90% of the screen, for example 1080 px
                                        // gives 972 px; -2 lets the height wrap the content.
                                        window.setLayout((int) (nPAeps.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                                        window.addFlags(2);
                                        WindowManager.LayoutParams attributes = window.getAttributes();
                                        attributes.dimAmount = 0.5f;
                                        window.setAttributes(attributes);
                                    }
                                    TextView messageText = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    TextView titleText = (TextView) dialog.findViewById(R.id.tvTitle);
                                    View receiptButton = (Button) dialog.findViewById(R.id.btnReceipt);
                                    View balanceButton = (Button) dialog.findViewById(R.id.btnBalanceInquiry);
                                    Button btnCashWithdrawal = (Button) dialog.findViewById(R.id.btnCashWithdrawal);
                                    View miniStatementButton = (Button) dialog.findViewById(R.id.btnMiniStatement);
                                    View cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
                                    TextView aadhaarText = (TextView) dialog.findViewById(R.id.tvAadhaar);
                                    TextView bankText = (TextView) dialog.findViewById(R.id.tvBank);
                                    messageText.setText(message);
                                    // Spaces and hyphens are removed before the length check, so
                                    // "1234 5678 9012" and "1234-5678-9012" both count as 12
                                    // digits.
                                    StringBuilder sb = new StringBuilder("Aadhaar : ");
                                    String input = String.valueOf(((NPCustomEditText) nPAeps.findCachedView(R.id.npet_uid)).getText());
                                    Pattern compile = Pattern.compile("\\s|-");
                                    String digits = compile.matcher(input).replaceAll("");
                                    // Only a full 12-digit number is masked
                                    if (digits.length() == 12) {
                                        String lastDigits = digits.substring(8);
                                        input = "XXXX-XXXX-".concat(lastDigits);
                                    }
                                    aadhaarText.setText(sb.append(input).toString());
                                    bankText.setText("Bank : " + nPAeps.bankName);
                                    // All four follow-up buttons start visible, and the switch
                                    // below hides the one or two that make no sense after the
                                    // current transaction type.
                                    receiptButton.setVisibility(0);
                                    balanceButton.setVisibility(0);
                                    btnCashWithdrawal.setVisibility(0);
                                    miniStatementButton.setVisibility(0);
                                    // "2" only relabels the withdrawal button, "3" hides the
                                    // balance button, "4" hides receipt and mini statement; any
                                    // other code keeps all four buttons and the layout's default
                                    // title.
                                    switch (txnTypeCode) {
                                        case "2":
                                            btnCashWithdrawal.setText("More Cash Withdrawal");
                                            titleText.setText("Cash Withdrawal");
                                            break;
                                        case "3":
                                            balanceButton.setVisibility(8);
                                            titleText.setText("Balance Enquiry");
                                            break;
                                        case "4":
                                            titleText.setText("Mini Statement");
                                            receiptButton.setVisibility(8);
                                            miniStatementButton.setVisibility(8);
                                            break;
                                        default:
                                            break;
                                    }
                                    // The receipt button works on the saved reply; the three
                                    // follow-up buttons share SpinnerResetListener with indexes 0,
                                    // 1 and 2, and cancel only closes the dialog.
                                    receiptButton.setOnClickListener(new DialogClickListener(6, dialog, saveCallback));
                                    balanceButton.setOnClickListener(new SpinnerResetListener(dialog, nPAeps, 0));
                                    btnCashWithdrawal.setOnClickListener(new SpinnerResetListener(dialog, nPAeps, 1));
                                    miniStatementButton.setOnClickListener(new SpinnerResetListener(dialog, nPAeps, 2));
                                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                                    dialog.show();
                                    // The width is set again once the dialog is showing, so the
                                    // 90% width applies to the live window as well.
                                    Window window2 = dialog.getWindow();
                                    if (window2 != null) {
                                        window2.setLayout((int) (nPAeps.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                                    }
                                } else if (jSONObject.has("Error") && !"null".equals(jSONObject.getString("Error"))) {
                                    DialogBuilder dialogBuilder = new DialogBuilder(nPAeps);
                                    dialogBuilder.setTitle(AppConfig.appName);
                                    dialogBuilder.setMessage(jSONObject.getString("Error"));
                                    dialogBuilder.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                    dialogBuilder.setIcon(R.drawable.ic_dialog_error);
                                    ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
                                    dialogBuilder.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                                    dialogBuilder.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                    dialogBuilder.applyButtons();
                                    dialogBuilder.setPositiveListener(new CancelListener(11));
                                    dialogBuilder.show();
                                }
                            }
                            // This runs after every Success path, including the mini-statement
                            // break, so capture data never outlives one reply.
                            nPAeps.pidData = "";
                            nPAeps.customerFingerData = "";
                            ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                    .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        } else if (jSONObject.has("Error")) {
                            // Reached only when Success is absent; the reset runs even when Error
                            // holds "null" and no dialog follows.
                            nPAeps.pidData = "";
                            nPAeps.customerFingerData = "";
                            ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                    .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                            if (!"null".equals(jSONObject.getString("Error"))) {
                                DialogBuilder dialogBuilder2 = new DialogBuilder(nPAeps);
                                dialogBuilder2.setTitle(AppConfig.appName);
                                dialogBuilder2.setMessage(jSONObject.getString("Error"));
                                dialogBuilder2.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                dialogBuilder2.setIcon(R.drawable.ic_dialog_error);
                                ((AlertDialog) dialogBuilder2.dialog).setCancelable(true);
                                dialogBuilder2.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                                dialogBuilder2.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                dialogBuilder2.applyButtons();
                                dialogBuilder2.setPositiveListener(new CancelListener(11));
                                dialogBuilder2.show();
                            }
                        } else {
                            nPAeps.pidData = "";
                            nPAeps.customerFingerData = "";
                            ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                    .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                            // Braces are stripped so a JSON object with neither key is shown as
                            // raw text, for example {"Msg":"Busy"} becomes "Msg":"Busy".
                            String plainMessage = sRresponse.replace("{", "").replace("}", "");
                            DialogBuilder dialogBuilder3 = new DialogBuilder(nPAeps);
                            dialogBuilder3.setTitle(AppConfig.appName);
                            dialogBuilder3.setMessage(plainMessage);
                            dialogBuilder3.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            dialogBuilder3.setIcon(R.drawable.ic_dialog_info);
                            ((AlertDialog) dialogBuilder3.dialog).setCancelable(true);
                            dialogBuilder3.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                            dialogBuilder3.setPositiveColor(R.color.dialogInfoBackgroundColor);
                            dialogBuilder3.applyButtons();
                            dialogBuilder3.setPositiveListener(new CancelListener(11));
                            dialogBuilder3.show();
                        }
                    } else {
                        // The progress dialog is closed here as well, so a plain-text reply never
                        // leaves the screen blocked.
                        nPAeps.dismissProgressDialog();
                        nPAeps.pidData = "";
                        nPAeps.customerFingerData = "";
                        ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        DialogBuilder dialogBuilder4 = new DialogBuilder(nPAeps);
                        dialogBuilder4.setTitle(AppConfig.appName);
                        dialogBuilder4.setMessage(sRresponse);
                        dialogBuilder4.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        dialogBuilder4.setIcon(R.drawable.ic_dialog_info);
                        ((AlertDialog) dialogBuilder4.dialog).setCancelable(true);
                        dialogBuilder4.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                        dialogBuilder4.setPositiveColor(R.color.dialogInfoBackgroundColor);
                        dialogBuilder4.applyButtons();
                        dialogBuilder4.setPositiveListener(new CancelListener(11));
                        dialogBuilder4.show();
                    }
                    return;
                }
                default: {
                    // Any kind other than 26 handles an e-KYC reply on the profile screen; every
                    // path logs under the screen's log tag.
                    NPEditeProfile nPEditeProfile = (NPEditeProfile) this.target;
                    String logTag = nPEditeProfile.logTag;
                    Log.e(logTag, "onResponse: ".concat(sRresponse));
                    if (sRresponse.startsWith("{")) {
                        nPEditeProfile.dismissProgressDialog();
                        JSONObject jSONObject = new JSONObject(sRresponse);
                        if (jSONObject.has("Success")) {
                            // Success with the text "null" means the check failed, and the Error
                            // text decides which message is shown.
                            if ("null".equals(jSONObject.getString("Success").toString())) {
                                // getString throws when Error is missing, and that exception
                                // reaches the outer catch and is rethrown.
                                String error = jSONObject.getString("Error");
                                if (error.length() > 0) {
                                    Log.e(logTag, "Error: " + jSONObject.getString("Error"));
                                    MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                            jSONObject.getString("Error"));
                                } else {
                                    Log.e(logTag, "onResponse: Error null");
                                    MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                            "EKYC Verification Failed");
                                }
                            } else {
                                Log.e(logTag, "Success: " + jSONObject.getString("Success"));
                                // The e-KYC dialog, if one is open, is closed before the success
                                // alert so the two are never on screen together.
                                Dialog dialog = nPEditeProfile.ekycDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                AlertDialog.Builder dialogFactory = new AlertDialog.Builder(nPEditeProfile);
                                dialogFactory.setTitle(nPEditeProfile.getText(R.string.app_name));
                                dialogFactory.setMessage(jSONObject.getString("Success"));
                                // The OK button is handled by PhotoDialogClickListener on the same
                                // screen with index 2.
                                PhotoDialogClickListener clickListener = new PhotoDialogClickListener(nPEditeProfile, 2);
                                dialogFactory.setPositiveButton("OK", clickListener);
                                // The alert cannot be cancelled, so the user must press OK and the
                                // click listener runs.
                                dialogFactory.setCancelable(false);
                                dialogFactory.create().show();
                            }
                        } else if (jSONObject.has("Error")) {
                            // Captured data is cleared only when the reply has an Error and no
                            // Success; the other branches keep it.
                            nPEditeProfile.captureData = "";
                            String error = jSONObject.getString("Error");
                            if (error.length() == 0) {
                                Log.e(logTag, "onResponse: Error null");
                                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                        "EKYC Verification Failed");
                            } else {
                                Log.e(logTag, "onResponse: " + jSONObject.getString("Error"));
                                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                        jSONObject.getString("Error"));
                            }
                        } else {
                            // A JSON object with neither Success nor Error gets a generic alert.
                            Log.e(logTag, "onResponse: Error and success null");
                            MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Something Went Wrong");
                        }
                    } else {
                        // Any reply not starting with "{" gets a generic alert, and the progress
                        // dialog stays as it was on this path.
                        Log.e(logTag, "onResponse: Invalid response");
                        MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Error Occurred");
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Checked exceptions such as JSONException reach the caller unchanged even though
            // onResponse declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onResult(ActionType actionType, String result) {
        // Ignores kind; the target must be a VoucherEntryActivity.
        VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) this.target;
        // Only an outstanding-amount result changes the screen; results for any other action type
        // are ignored.
        if (actionType == ActionType.MEM_OS) {
            CharSequence text = ((TextView) voucherEntryActivity.getBinding().tvMemberInfo).getText();
            String rupees = voucherEntryActivity.getString(R.string.app_rupees);
            // The amount goes on a new line after the existing member info, for example result
            // "250" adds "Outstanding : " followed by the rupee string and "250"; every call
            // appends again.
            String updated = text + "\nOutstanding : " + rupees + result;
            ((TextView) voucherEntryActivity.getBinding().tvMemberInfo).setText(updated);
        }
    }

    @Override
    public Object invoke() {
        // Builds and posts a fund-settlement request when the Kotlin side calls this Function0.
        NPAepsFundsettlemnt nPAepsFundsettlemnt = (NPAepsFundsettlemnt) this.target;
        // Method "9" is stored on the screen first, so the JSON field and the query string below
        // both carry the same value.
        nPAepsFundsettlemnt.settlementType = "9";
        // SAMT is filled from paymentModeName and TRMD from selectedPaymentMode, as the screen
        // holds them.
        String amount = nPAepsFundsettlemnt.paymentModeName;
        String paymentMode = nPAepsFundsettlemnt.selectedPaymentMode;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("SSNID", AppConfig.sessionId);
            jSONObject.put("ASKEY", AppConfig.accessKey);
            jSONObject.put("Method", nPAepsFundsettlemnt.settlementType);
            jSONObject.put("BKID", nPAepsFundsettlemnt.selectedBankIndex);
            jSONObject.put("SAMT", amount);
            jSONObject.put("TRMD", paymentMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestJson = jSONObject.toString();
        // The JSON is encoded as UTF-8 bytes and then Base64 with the default flags, the form the
        // CData parameter and the body both use.
        byte[] bytes = requestJson.getBytes(StandardCharsets.UTF_8);
        String encodeToString = Base64.encodeToString(bytes, 0);
        // For example Method 9 gives "&Method=9&CData=" followed by the encoded payload.
        String query = "&Method=" + nPAepsFundsettlemnt.settlementType + "&CData=" + encodeToString;
        // The progress dialog opens before the request is queued; the reply listener is expected
        // to close it.
        nPAepsFundsettlemnt.showProgressDialog(nPAepsFundsettlemnt);
        SoapRequest requestBuilder = HttpClientFactory.post("https://api.recharge.example/NPWAPI/AEPS1Service.ashx?" + query);
        requestBuilder.priority = 2;
        requestBuilder.contentType = "application/text";
        // The same encoded payload goes in the body as in the query string.
        requestBuilder.setBody(encodeToString);
        // The call is asynchronous; its reply goes to SwitchListener with kind 25 on the same
        // screen.
        requestBuilder.build().enqueue(new SwitchListener(25, nPAepsFundsettlemnt));
        // Kotlin Function0 needs a value, so Unit is returned after the request is queued.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void onCodeSubmit(String otp) {
        // Runs when the user submits an OTP on the login screen.
        LoginActivity loginActivity = (LoginActivity) this.target;
        // The auth state is set to SUBMIT before sending, so the state is already set when the
        // ValidateOTP reply is handled.
        loginActivity.authState = ActionType.SUBMIT;
        MemberSession memberSession = MemberSession.INSTANCE;
        // Mobile number and SMS password come from the shared MemberSession; OTP "123456" ends the
        // request with "<OTP>123456</OTP>".
        String request = TextJoiner.join(StringBuilderUtil.joinParts("<REQTYPE>VOTP</REQTYPE><MOBILENO>", memberSession.getMobNo2(),
                "</MOBILENO><SMSPWD>", memberSession.getSmsPass2(), "</SMSPWD><OTP>"), otp, "</OTP>");
        ((RequestSender) loginActivity.viewModel$delegate.getValue()).sendSessionRequest(loginActivity, request, "ValidateOTP");
    }

    @Override
    public void onJsonResponse(JSONObject jSONObject) {
        switch (this.kind) {
            // Kind 25 reads an Aadhaar Pay transaction reply; any other kind passes the JSON to
            // the home page router.
            case 25: {
                NPAdharpay nPAdharpay = (NPAdharpay) this.target;
                try {
                    // STCODE 0 with an object in STMSG is a receipt; otherwise STMSG is shown as
                    // an error message.
                    if (jSONObject.getInt("STCODE") == 0) {
                        // STMSG can be a nested object or plain text, so its type is checked
                        // before getJSONObject, which would throw on text.
                        if (jSONObject.get("STMSG") instanceof JSONObject) {
                            JSONObject stmsg = jSONObject.getJSONObject("STMSG");
                            String amountText = stmsg.getString("AMT");
                            double parseDouble = Double.parseDouble(amountText);
                            String chargeText = stmsg.getString("CCF");
                            // The total is amount plus charge as doubles, for example AMT "100"
                            // and CCF "5" give 105.0.
                            double total = parseDouble + Double.parseDouble(chargeText);
                            String name = StringsKt.trim((CharSequence) stmsg.getString("FRNM")).toString();
                            String trnId = StringsKt.trim((CharSequence) stmsg.getString("TRNID")).toString();
                            // The transaction ID and ARNO are joined with " | ", for example "T1"
                            // and "A9" give "T1 | A9".
                            String trnDetails = trnId + " | " + StringsKt.trim((CharSequence) stmsg.getString("ARNO")).toString();
                            String trnType = StringsKt.trim((CharSequence) stmsg.getString("TRNTYP")).toString();
                            String trnDate = StringsKt.trim((CharSequence) stmsg.getString("TRNDATE")).toString();
                            String bankName = StringsKt.trim((CharSequence) stmsg.getString("BKNM")).toString();
                            String cMobile = StringsKt.trim((CharSequence) stmsg.getString("CMOBNO")).toString();
                            String uidVid = StringsKt.trim((CharSequence) stmsg.getString("UIDVID")).toString();
                            String branchNo = StringsKt.trim((CharSequence) stmsg.getString("BRNO")).toString();
                            String status = StringsKt.trim((CharSequence) stmsg.getString("STATUS")).toString();
                            String amount = StringsKt.trim((CharSequence) stmsg.getString("AMT")).toString();
                            String ccf = StringsKt.trim((CharSequence) stmsg.getString("CCF")).toString();
                            // String.valueOf on the double keeps a decimal part, so a total of 105
                            // is shown as "105.0".
                            String totalText = String.valueOf(total);
                            String balance = stmsg.getString("ABL");
                            nPAdharpay.showReceipt(name, trnDetails, trnType, trnDate, bankName, cMobile, uidVid, branchNo,
                                    status, amount, ccf, totalText, StringsKt.trim((CharSequence) balance).toString());
                        } else {
                            MainActivity.showAlertDialog(R.drawable.nperror, nPAdharpay, jSONObject.getString("STMSG"));
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, nPAdharpay, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                // The home page decides from the JSON which service screen to open.
                NPHomePage.routeSelectedService((NPHomePage) this.target, jSONObject);
                return;
        }
    }

    @Override
    public void onSuccess() {
        // Toggles the biometric-lock preference once confirmation succeeds.
        app.config.AppConfig editor = AppPrefsHolder.config;
        if (editor == null) {
            throw new IllegalStateException("Call init() first");
        }
        if (editor == null) {
            throw new IllegalStateException("Call init() first");
        }
        // The stored flag is flipped, reading false when nothing is stored, so the first success
        // turns the lock on and the next turns it off.
        editor.putBoolean("key_bio_lock", !((SharedPreferences) editor.preferences).getBoolean("key_bio_lock", false));
    }

    @Override
    public void onError(LoadError loadError) {
        // The same kind split as onResponse: 26 is the NPAeps screen, anything else is the profile
        // screen.
        switch (this.kind) {
            case 26: {
                NPAeps nPAeps = (NPAeps) this.target;
                nPAeps.dismissProgressDialog();
                // The progress dialog closes first, so the screen is usable once the alert is
                // dismissed; the error detail is appended directly after "Anerror".
                MainActivity.showAlertDialog(R.drawable.nperror, nPAeps, "Anerror" + loadError.errorDetail);
                return;
            }
            default: {
                // Every kind other than 26 casts to NPEditeProfile and is used through its
                // MainActivity methods.
                MainActivity activity = (NPEditeProfile) this.target;
                activity.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, activity, "Anerror" + loadError.errorDetail);
                return;
            }
        }
    }

    @Override
    public void onDateSelected(String date) {
        // Ignores the date text and sends a complaint built from the form's current values.
        ComplaintActivity complaintActivity = (ComplaintActivity) this.target;
        // The subject and detail are joined with ".\n", for example subject "Billing" and detail
        // "x<y" become "Billing.\nx&lt;y" after escaping.
        String details = CommonUtils.concat3(((CommonSpinnerView) complaintActivity.getBinding().spinnerComplaintSubject).getSelectedItem(), ".\n",
                ((SmartInputField) complaintActivity.getBinding().inputComplaintDetail).getText());
        // The typed detail is escaped, so a '<' or '&' in it stays text.
        details = TextUtils.htmlEncode(details);
        // The complaint type is sent as the spinner's position, for example the third entry gives
        // "2", not the entry's text.
        String complaintType = String.valueOf(((CommonSpinnerView) complaintActivity.getBinding().spinnerComplaintType).getSelectedPosition());
        // The escaped details go inside the CDTL tags of the complaint request.
        String request = StringBuilderUtil.concatParts("<REQTYPE>CMP</REQTYPE><CTYPE>", complaintType, "</CTYPE><CDTL>", details, "</CDTL>");
        // The request goes through the screen's view model under the name "ComplaintRegister".
        RequestSender.send((RequestSender) complaintActivity.viewModel.getValue(), complaintActivity,
                request, "ComplaintRegister", ServiceType.SERVICE, false, 48);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the compiler asks for no throws
        // clause, while the JVM still throws the original object; the return type only lets
        // callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
