/*
 * Collects a new money-transfer beneficiary. onCreate checks the form's ten child views and reads
 * NavigationData from the Intent, taking SPTP, bankID and a JSON "data" payload from its
 * extraData. It then fills the charge line and mobile number, wires the buttons and the bank
 * spinner, and at once requests the bank list. Every request in this class goes through the shared
 * RequestSender view model, with currentStep set to BANK, OTP or VERIFY just before each send, and
 * replies reach one response observer built on ResponseHandler. verifyBeneficiary and requestOtp
 * read the mobileNo, sptp and bankGateway fields that onCreate fills, so they depend on onCreate
 * having run first.
 */
package com.galvilix.commonDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import binding.FormBinding;

import app.callbacks2.ActionDispatchHandler;
import app.callbacks2.LiveDataObserver;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.common.CommonUtils;

import intents.IntentExtras;

import app.beneficiary.ResponseHandler;
import app.beneficiary.ScreenValueSupplier;

import app.data.RequestBuilder;
import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.model2.NavigationData;

import app.soap.ServiceType;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.menu.ActionType;
import app.menu.BiometricConfig;

import text.StringBuilderUtil;

import format.DigitCounter;

import app.sms.RequestSender;

/**
 * Activity to add a new beneficiary to the Money Transfer flow.
 * Handles bank list loading, OTP generation and account verification.
 */
public final class DMRCMNAddActivity extends ParentActivity {
    public static final int companionFlag = 0;

    // --- View Binding & ViewModel ---
    public FormBinding binding;
    public final ViewModelLazy viewModel$delegate;

    // --- State Variables ---
    public NavigationData navData;
    public ActionType currentStep;
    /**
     * Set to false in onCreate right before the bank list request is sent.
     */
    public boolean bankListLoaded;
    /**
     * sptp and bankGateway start empty. onCreate replaces them with the SPTP and bankID extraData
     * entries, and a missing entry becomes the text "null".
     */
    public String sptp = "";
    public String bankGateway = "";
    public final ArrayList beneficiaries = new ArrayList();
    /**
     * Parsed from the "data" extra in onCreate. The charge text and the mobile number are read
     * from it, each with a fallback.
     */
    public JSONObject dataJson = new JSONObject();
    /**
     * Taken from the CMNO key of dataJson, or "0" when that key is absent. It is sent in both the
     * OTP and the verify requests.
     */
    public String mobileNo = "";

    // --- Constants ---
    public static final int NO_REQUEST = 0;

    /**
     * The three suppliers are told apart by their second argument and are passed to ViewModelLazy
     * as its store, factory and extras producers. The RequestSender view model is created on the
     * first getValue() call.
     */
    public DMRCMNAddActivity() {
        ScreenValueSupplier factoryProducer = new ScreenValueSupplier(this, 0);
        ScreenValueSupplier storeProducer = new ScreenValueSupplier(this, 1);
        ScreenValueSupplier extrasProducer = new ScreenValueSupplier(this, 2);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Throws Kotlin's uninitialized-property exception if called before onCreate has assigned
     * binding.
     */
    public final FormBinding getBinding() {
        FormBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return current;
    }

    /**
     * Returns the single RequestSender instance that the lazy delegate caches.
     */
    public final RequestSender getViewModel() {
        return (RequestSender) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_dmrcmnadd, null, false);
        // Id of the view being looked up, reported if it is missing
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
                            SmartInputField etMobNo = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etMobNo);
                            if (etMobNo != null) {
                                missingId = R.id.etRecName;
                                SmartInputField etRecName = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRecName);
                                if (etRecName != null) {
                                    missingId = R.id.ivRefresh;
                                    ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRefresh);
                                    if (ivRefresh != null) {
                                        // The inflated top view itself is used as the root, so the
                                        // layout's outer element must be a ScrollView or this cast
                                        // fails.
                                        ScrollView root = (ScrollView) view;
                                        missingId = R.id.spBank;
                                        CommonSpinnerView spBank = (CommonSpinnerView) ViewBindings.findChildViewById(view, R.id.spBank);
                                        if (spBank != null) {
                                            missingId = R.id.tvCharge;
                                            TextView tvCharge = (TextView) ViewBindings.findChildViewById(view, R.id.tvCharge);
                                            if (tvCharge != null) {
                                                binding = new FormBinding(root, btnSearch, btnSubmit, btnVerify, etAcNo, etIfsc,
                                                        etMobNo, etRecName, ivRefresh, spBank, tvCharge);
                                                setContentView(binding.root);

                                                // Process Navigation Arguments
                                                Intent intent = getIntent();
                                                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                Serializable extra;
                                                // From API 33 the extra is read through
                                                // IntentExtras. Below that, "NAV_DATA" is read
                                                // directly and any value that is not a
                                                // NavigationData becomes null.
                                                if (Build.VERSION.SDK_INT >= 33) {
                                                    extra = IntentExtras.getSerializable(intent);
                                                } else {
                                                    Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                    extra = serializableExtra instanceof NavigationData ? serializableExtra : null;
                                                }
                                                navData = (NavigationData) extra;

                                                // Launching without NavigationData throws here,
                                                // before any field below is filled.
                                                Intrinsics.checkNotNull(navData);

                                                // Extract SPTP and Bank Gateway from navigation data
                                                sptp = String.valueOf(navData.extraData.get("SPTP"));
                                                bankGateway = String.valueOf(navData.extraData.get("bankID"));

                                                // Parse JSON Payload
                                                String data = String.valueOf(navData.extraData.get("data"));
                                                try {
                                                    dataJson = new JSONObject(data);
                                                } catch (JSONException e) {
                                                    // sneakyThrow throws the JSONException itself, so a
                                                    // bad payload stops onCreate with that exception and
                                                    // not with a wrapper.
                                                    throw sneakyThrow(e);
                                                }
                                                // The "0" fallback also ends up in the mobile number
                                                // field shown to the user.
                                                mobileNo = dataJson.optString("CMNO", "0");

                                                // UI Setup
                                                setTitleBar(navData.title + " Beneficiaries");

                                                // The observer is tied to this activity's lifecycle
                                                // and uses ResponseHandler 0. The bank list, OTP and
                                                // verify requests all go to this same view model.
                                                LiveData resp = getViewModel().response;
                                                ResponseHandler callback = new ResponseHandler(this, 0);
                                                resp.observe(this, new LiveDataObserver(callback, 24));

                                                // With RVC "5.00" the text is "A/c Verify Charge "
                                                // followed by the app_rupees string and "5.00". A
                                                // missing RVC shows "0.00".
                                                binding.tvCharge.setText("A/c Verify Charge " + getString(R.string.app_rupees) + dataJson.optString("RVC", "0.00"));
                                                binding.etMobNo.setText(mobileNo);

                                                // Bind click listeners
                                                ViewUtils.bindClick(binding.ivRefresh, new ResponseHandler(this, 1));
                                                ViewUtils.bindClick(binding.btnSearch, new ResponseHandler(this, 2));
                                                ViewUtils.bindClick(binding.btnSubmit, new ResponseHandler(this, 3));

                                                // Hide the verify button when SPTP is 25
                                                binding.btnVerify.setVisibility((Intrinsics.areEqual(sptp, "25") ? View.GONE : View.VISIBLE));
                                                // The verify click handler is bound even when the
                                                // button is hidden for SPTP 25.
                                                ViewUtils.bindClick(binding.btnVerify, new ResponseHandler(this, 4));

                                                // Bank selections go to an ActionDispatchHandler
                                                // with code 5, not to a ResponseHandler.
                                                binding.spBank.setOnItemSelectedListener(new ActionDispatchHandler(5, this));

                                                // Load Bank List on startup
                                                bankListLoaded = false;
                                                // currentStep is set before the send, so it already
                                                // names the bank request when the send call runs.
                                                currentStep = ActionType.BANK;
                                                // The bank list request holds only its request type,
                                                // with no member, bank or mobile fields.
                                                RequestSender.send(getViewModel(), this, "<REQTYPE>DMRGBL</REQTYPE>", "DMRCMN_GetBankList", ServiceType.APP, false, 48);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    // --- UI Methods ---

    /**
     * Resets the form, selections, and terminates the activity.
     */
    public final void resetAndFinish() {
        // Clears the bank selection and all four text fields before reporting success and closing.
        getBinding().spBank.reset();
        getBinding().etAcNo.clear();
        getBinding().etIfsc.clear();
        getBinding().etRecName.clear();
        getBinding().etMobNo.clear();
        setResult(-1); // -1 corresponds to Activity.RESULT_OK
        finish();
    }

    // --- Networking Methods ---

    /**
     * Creates and sends the beneficiary verification request payload to the server.
     */
    public final void verifyBeneficiary(String bankID, String bnm, String an, String ifs, String otp, String otpRef) {
        // bankID and otpRef must be non-null.
        Intrinsics.checkNotNullParameter(bankID, "bankID");
        Intrinsics.checkNotNullParameter(otpRef, "otpRef");

        currentStep = ActionType.VERIFY;
        String mobNo = mobileNo;
        String sptpValue = sptp;
        String gateway = bankGateway;

        Intrinsics.checkNotNullParameter(mobNo, "mobNo");
        Intrinsics.checkNotNullParameter(sptpValue, "sptp");
        Intrinsics.checkNotNullParameter(gateway, "bankGateway");
        // The LT, LG and GAC values are read from BiometricConfig static fields at the moment the
        // request is built.
        String lt = BiometricConfig.statusText;
        String lg = BiometricConfig.errorText;
        String gac = BiometricConfig.infoText;
        // The typed name and account are escaped, so a '<' or '&' in them stays text.
        bnm = TextUtils.htmlEncode(bnm);
        an = TextUtils.htmlEncode(an);
        // Tags follow a fixed order: SPTP, BNKPP for the gateway, BKID, CM for the mobile number,
        // BN, ACNO, IFSC, a fixed TMOD of APP, an empty PID, OTPREF, OTP, a KYCTYPE of 0, LT, LG
        // and GAC.
        StringBuilder builder = StringBuilderUtil.startBuilder("<REQTYPE>DMRVB</REQTYPE><SPTP>", sptpValue, "</SPTP><BNKPP>", gateway, "</BNKPP><BKID>");
        CommonUtils.appendAll(builder, bankID, "</BKID><CM>", mobNo, "</CM><BN>");
        CommonUtils.appendAll(builder, bnm, "</BN><ACNO>", an, "</ACNO><IFSC>");
        CommonUtils.appendAll(builder, ifs, "</IFSC><TMOD>APP</TMOD><PID></PID><OTPREF>", otpRef, "</OTPREF><OTP>");
        CommonUtils.appendAll(builder, otp, "</OTP><KYCTYPE>0</KYCTYPE><LT>", lt, "</LT><LG>");
        String xml = DigitCounter.joinAll(builder, lg, "</LG><GAC>", gac, "</GAC>");
        RequestSender.send(getViewModel(), this, xml, "DMRCMN_VerifyBeneficiary", ServiceType.APP, false, 48);
    }

    /**
     * Dispatches the request payload that generates an OTP.
     */
    public final void requestOtp() {
        // The payload comes from RequestBuilder, built from the mobile number, SPTP and gateway
        // stored in onCreate.
        currentStep = ActionType.OTP;
        String payload = RequestBuilder.cmnOtpRequest(this.mobileNo, this.sptp, this.bankGateway);
        RequestSender.send(getViewModel(), this, payload, "DMRCMN_GenerateOTP", ServiceType.APP, false, 48);
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable pass as the declared type. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), although this
        // method never returns.
        throw (T) thrown;
    }
}
