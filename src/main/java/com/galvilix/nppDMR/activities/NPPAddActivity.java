/*
 * Screen for adding a beneficiary, with a bank spinner, account, IFSC, recipient-name and mobile
 * fields, plus search, verify and submit buttons. onCreate binds the layout and reads the
 * NavigationData extra for the bank id and a JSON payload carrying the customer mobile and the
 * verify charge. It then subscribes to the RequestSender response LiveData and asks the DMR
 * service for the bank list. Each send first stores its step in currentStep (BANK at start, OTP in
 * requestOtp), so currentStep names the request whose reply is awaited. completeAndFinish clears
 * the form and closes the screen with an OK result.
 */
package com.galvilix.nppDMR.activities;

import app.callbacks2.ActionDispatchHandler;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import app.data.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;
import app.menu.ActionType;
import app.model2.NavigationData;
import app.npp.actions.NppAddActionHandler;
import app.npp.actions.LiveDataObserverAdapter;
import app.npp.actions.NppAddStateProvider;
import app.sms.RequestSender;

import binding.FormBinding;

import app.soap.ServiceType;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import intents.IntentExtras;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public final class NPPAddActivity extends ParentActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;
    public static final int companionFlag = 0;
    /**
     * Assigned only in onCreate once every required child view is found; read it through
     * getBinding.
     */
    public FormBinding binding;
    /**
     * Set just before each request is sent, so it records which reply the response observer is
     * waiting for.
     */
    public ActionType currentStep;
    /**
     * Reset to false each time onCreate sends the bank-list request.
     */
    public boolean bankListFetched;
    /**
     * Read from the "NAV_DATA" intent extra in onCreate; it must be present, or onCreate throws.
     */
    public NavigationData navData;
    /**
     * Parsed from the "data" entry of navData; CMNO and RVC are read from it.
     */
    public JSONObject dataJson;

    /**
     * Resolved on first getValue: mode 1 of NppAddStateProvider supplies the store, mode 0 the
     * factory and mode 2 the creation extras, in ViewModelLazy's argument order.
     */
    public final ViewModelLazy viewModel;
    /**
     * Empty until onCreate copies the "bankID" extra with String.valueOf, which turns a missing
     * key into the text "null".
     */
    public String bankId;
    public final ArrayList items;
    /**
     * The CMNO value from dataJson ("0" when absent); it is shown in etMobNo and sent with OTP
     * requests.
     */
    public String mobileNumber;

    public NPPAddActivity() {
        NppAddStateProvider factoryProducer = new NppAddStateProvider(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new NppAddStateProvider(this, 1), factoryProducer, new NppAddStateProvider(this, 2));
        bankId = "";

        items = new ArrayList();
        dataJson = new JSONObject();
        mobileNumber = "";
    }

    /**
     * Empties the bank spinner and the four text fields, then sets result -1 (Activity.RESULT_OK)
     * before finishing, so the caller sees success.
     */
    public final void completeAndFinish() {
        getBinding().spBank.reset();
        getBinding().etAcNo.clear();
        getBinding().etIfsc.clear();
        getBinding().etRecName.clear();
        getBinding().etMobNo.clear();
        setResult(-1);
        finish();
    }

    /**
     * Depends on mobileNumber and bankId having been filled in by onCreate; setting currentStep
     * first lets the response observer treat the next reply as the OTP answer.
     */
    public final void requestOtp() {
        currentStep = ActionType.OTP;
        String requestXml = RequestBuilder.otpRequest(mobileNumber, bankId);
        String request = requestXml;
        RequestSender sender = getViewModel();
        ServiceType serviceType = ServiceType.DMR;
        // The false flag and 48 are passed through unchanged to RequestSender.send.
        RequestSender.send(sender, this, request, "NPP_GenerateOTP", serviceType, false, 48);
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate has built the
     * binding, for example from a handler that fires too early.
     */
    public final FormBinding getBinding() {
        FormBinding binding = null;
        FormBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding = currentBinding;
        }
        return binding;
    }

    /**
     * The first call creates the RequestSender, or fetches it from the store; later calls return
     * that same instance.
     */
    public final RequestSender getViewModel() {
        return (RequestSender) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Any failure, including a checked JSONException from parsing the payload, passes through
        // rethrow unchanged.
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.activity_npp_add, null, false);
            // missingId always holds the id being looked up, so the exception at the end names the
            // first child that was not found.
            int missingId = R.id.btnSearch;
            Button btnSearch = (Button) ViewBindings.findChildViewById(view, R.id.btnSearch);
            if (btnSearch != null) {
                missingId = R.id.btnSubmit;
                Button btnSubmit = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
                if (btnSubmit != null) {
                    missingId = R.id.btnVerify;
                    Button btnVerify = (Button) ViewBindings.findChildViewById(view, R.id.btnVerify);
                    if (btnVerify != null) {
                        missingId = R.id.etAcNo;
                        SmartInputField etAcNo = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etAcNo);
                        if (etAcNo != null) {
                            missingId = R.id.etIfsc;
                            SmartInputField etIfsc = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etIfsc);
                            if (etIfsc != null) {
                                missingId = R.id.etMobNo;
                                SmartInputField etMobNo = (SmartInputField) ViewBindings.findChildViewById(view,
                                        R.id.etMobNo);
                                if (etMobNo != null) {
                                    missingId = R.id.etRecName;
                                    SmartInputField etRecName = (SmartInputField) ViewBindings.findChildViewById(view,
                                            R.id.etRecName);
                                    if (etRecName != null) {
                                        missingId = R.id.ivRefresh;
                                        ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRefresh);
                                        if (ivRefresh != null) {
                                            // The layout root must be a ScrollView, or this cast
                                            // throws ClassCastException.
                                            ScrollView rootView = (ScrollView) view;
                                            missingId = R.id.spBank;
                                            CommonSpinnerView spBank = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                    R.id.spBank);
                                            if (spBank != null) {
                                                missingId = R.id.tvCharge;
                                                TextView tvCharge = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tvCharge);
                                                if (tvCharge != null) {
                                                    // Reached only when all ten looked-up views exist.
                                                    binding = new FormBinding(rootView, btnSearch, btnSubmit, btnVerify,
                                                            etAcNo, etIfsc, etMobNo, etRecName, ivRefresh, spBank, tvCharge);
                                                    setContentView(getBinding().rootView);
                                                    Intent intent = getIntent();
                                                    Serializable serializableExtra;
                                                    // From API 33 the typed IntentExtras helper is used;
                                                    // older releases fall back to the untyped lookup,
                                                    // and any value that is not a NavigationData becomes
                                                    // null.
                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                        serializableExtra = IntentExtras.getSerializable(intent);
                                                    } else {
                                                        serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                        if (!(serializableExtra instanceof NavigationData)) {
                                                            serializableExtra = null;
                                                        }
                                                    }
                                                    navData = (NavigationData) serializableExtra;
                                                    // Throws a NullPointerException when the extra is
                                                    // missing or of the wrong type.
                                                    Intrinsics.checkNotNull(navData);
                                                    Object objNavExtra = navData.extraData.get("bankID");
                                                    bankId = String.valueOf(objNavExtra);
                                                    NavigationData navigationData = navData;
                                                    Intrinsics.checkNotNull(navigationData);
                                                    Object dataValue = navigationData.extraData.get("data");
                                                    String dataText = String.valueOf(dataValue);
                                                    // A missing "data" key yields the text "null", which
                                                    // is not a JSON object, so the constructor throws
                                                    // JSONException and onCreate fails.
                                                    dataJson = new JSONObject(dataText);
                                                    String optString = dataJson.optString("CMNO", "0");
                                                    mobileNumber = optString;
                                                    NavigationData navigationData2 = navData;
                                                    // The title becomes the navigation title plus "
                                                    // Beneficiaries", e.g. "NPP" gives "NPP
                                                    // Beneficiaries".
                                                    setTitleBar((navigationData2 != null ? navigationData2.title : null) + " Beneficiaries");
                                                    LiveData liveData = getViewModel().response;
                                                    NppAddActionHandler action = new NppAddActionHandler(this, 4);
                                                    // The observation is tied to this activity's
                                                    // lifecycle; handler mode 4 receives every service
                                                    // reply.
                                                    liveData.observe(this, new LiveDataObserverAdapter(action, 0));
                                                    // With RVC "5.00" the label reads "A/c Verify Charge
                                                    // " plus the rupee string plus "5.00"; a missing RVC
                                                    // shows "0.00".
                                                    getBinding().tvCharge.setText("A/c Verify Charge " + getString(R.string.app_rupees) + this.dataJson.optString("RVC", "0.00"));
                                                    getBinding().etMobNo.setText(this.mobileNumber);
                                                    // Click handler modes 0–3 map, in order, to the
                                                    // refresh icon and the search, submit and verify
                                                    // buttons.
                                                    ViewUtils.setClickAction(getBinding().ivRefresh, new NppAddActionHandler(this, 0));
                                                    ViewUtils.setClickAction(getBinding().btnSearch, new NppAddActionHandler(this, 1));
                                                    ViewUtils.setClickAction(getBinding().btnSubmit, new NppAddActionHandler(this, 2));
                                                    ViewUtils.setClickAction(getBinding().btnVerify, new NppAddActionHandler(this, 3));
                                                    getBinding().spBank.setOnItemSelectedListener(new ActionDispatchHandler(7, this));
                                                    // The flag and step are set before the send, so the
                                                    // first reply is handled as the bank list.
                                                    bankListFetched = false;
                                                    currentStep = ActionType.BANK;
                                                    RequestSender.send(getViewModel(), this, "<REQTYPE>NGBL</REQTYPE>", "NPP_GetBankList", ServiceType.DMR, false, 48);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; getResourceName gives the full
            // resource name of missingId.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
