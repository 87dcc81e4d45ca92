/*
 * Hosts a form screen of SmartInputField inputs, a submit button, an image and two text views, and
 * asks a remote service for a transaction charge. onCreate inflates the layout and binds every
 * required view, or fails with the missing view's name. It then reads navigation data from the
 * launching intent and wires click listeners, a text watcher, a LiveData observer on the
 * RequestSender view model's response, and a lifecycle-scoped coroutine. requestTransactionCharge
 * depends on onCreate having run, since it reads the binding and the sptp value that onCreate
 * derives from the navigation data.
 */
package com.galvilix.commonUPI.activities;

import intents.IntentExtras;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.callbacks2.InputTextWatcher;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.ReceiptPrintCoroutine;
import app.common.CallbackDispatcher;
import app.common.CommonUtils;
import androidx.viewbinding.ViewBindings;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.model2.NavigationData;
import app.soap.ServiceType;
import app.sms.RequestSender;

import binding.ProfileBinding;

import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

import format.DigitCounter;

import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;

import text.StringBuilderUtil;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import upi.DmrUpiActivitySupplier;
import upi.DmrUpiVerifyListener;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DMRUPIActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set once in onCreate, after every view lookup succeeds; getBinding returns it without a
     * check, so a call made before onCreate finishes sees null.
     */
    public ProfileBinding binding;
    /**
     * Lazily created RequestSender view model: suppliers 1, 0 and 2 go to ViewModelLazy as the
     * store, factory and creation-extras producers, in that order, and the instance is only made
     * on the first getValue call.
     */
    public final ViewModelLazy mutableText;
    public NavigationData navData;
    /**
     * Set to FETCH just before the transaction-charge request is sent; until then it stays null.
     */
    public ActionType fetchState;
    /**
     * Holds the SPTP entry from the navigation data as text; it starts empty and is overwritten in
     * onCreate.
     */
    public String sptp = "";
    public final boolean active = true;
    /**
     * Writable state flow seeded with an empty string; textFlow exposes the same flow read-only,
     * so other code can observe it but not set it.
     */
    public final MutableStateFlow _javascriptEnabled;
    public final StateFlow textFlow;
    public final ArrayList items;

    public DMRUPIActivity() {
        DmrUpiActivitySupplier factoryProducer = new DmrUpiActivitySupplier(this, 0);
        this.mutableText = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new DmrUpiActivitySupplier(this, 1), factoryProducer, new DmrUpiActivitySupplier(this, 2));
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow("");
        this._javascriptEnabled = MutableStateFlow;
        this.textFlow = FlowKt.asStateFlow(MutableStateFlow);
        this.items = new ArrayList();
    }

    public final ProfileBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ScrollView and becomes the content
        // view.
        View inflate = getLayoutInflater().inflate(com.galvilix.R.layout.activity_dmrupiactivity, null, false);
        // i always holds the id of the view being looked up, so when a lookup fails, the code
        // after the nested checks can report that exact view's resource name.
        int i = com.galvilix.R.id.btnSubmit;
        Button button = (Button) ViewBindings.findChildViewById(inflate, i);
        if (button != null) {
            i = com.galvilix.R.id.etAmount;
            SmartInputField findView21 = (SmartInputField) ViewBindings.findChildViewById(inflate, i);
            if (findView21 != null) {
                i = com.galvilix.R.id.etMobNo;
                SmartInputField findView22 = (SmartInputField) ViewBindings.findChildViewById(inflate, i);
                if (findView22 != null) {
                    i = com.galvilix.R.id.etSenderName;
                    SmartInputField findView23 = (SmartInputField) ViewBindings.findChildViewById(inflate, i);
                    if (findView23 != null) {
                        i = com.galvilix.R.id.etUpiID;
                        SmartInputField findView24 = (SmartInputField) ViewBindings.findChildViewById(inflate, i);
                        if (findView24 != null) {
                            i = com.galvilix.R.id.etUpiName;
                            SmartInputField findView25 = (SmartInputField) ViewBindings.findChildViewById(inflate, i);
                            if (findView25 != null) {
                                i = com.galvilix.R.id.ivQR;
                                ImageView findView26 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                if (findView26 != null) {
                                    // The root itself is the scroll view, so it needs no child
                                    // lookup.
                                    ScrollView scrollView = (ScrollView) inflate;
                                    i = com.galvilix.R.id.tvVerifiedTxt;
                                    TextView findView27 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (findView27 != null) {
                                        i = com.galvilix.R.id.tvVerify;
                                        TextView findView28 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                        if (findView28 != null) {
                                            // Reached only when all nine looked-up views exist;
                                            // the rest of the class reaches them through
                                            // ProfileBinding's field names rather than the layout
                                            // ids.
                                            this.binding = new ProfileBinding(scrollView, button, findView21, findView22, findView23, findView24, findView25, findView26, findView27, findView28);
                                            setContentView((ScrollView) getBinding().scrollView);
                                            Intent intent = getIntent();
                                            // From API 33 the extra is read through IntentExtras;
                                            // on older releases the Serializable extra under
                                            // NAV_DATA is read directly, and a value that is
                                            // absent or of another type leaves navData null.
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                navData = (NavigationData) IntentExtras.extractNavData(intent);
                                            } else {
                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                this.navData = serializableExtra instanceof NavigationData ? (NavigationData) serializableExtra : null;
                                            }
                                            NavigationData navigationData = this.navData;
                                            // String.valueOf turns a null lookup result into the
                                            // text "null", which would then be placed in the SPTP
                                            // tag of the charge request.
                                            this.sptp = String.valueOf(navigationData.extraData.get("SPTP"));
                                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                                            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(16, this);
                                            // Register the scanner result listener unless the activity is already destroyed
                                            supportFragmentManager.setFragmentResultListener("upi_scanner_request", this, callbackDispatcher);
                                            NavigationData navigationData2 = this.navData;
                                            // If navData is null, the title becomes the text
                                            // "null" instead of throwing.
                                            setTitleBar(String.valueOf(navigationData2 != null ? navigationData2.title : null));
                                            // Calling getValue here creates the view model;
                                            // observing with this activity as owner means
                                            // responses are delivered only while the activity is
                                            // at least started.
                                            LiveData liveData = ((RequestSender) this.mutableText.getValue()).response;
                                            DmrUpiVerifyListener dmrUpiVerifyListener = new DmrUpiVerifyListener(this, 0);
                                            liveData.observe(this, new LiveDataObserver(dmrUpiVerifyListener, 28));
                                            ((Button) getBinding().saveButton).setOnClickListener(new ClickDispatcher(4, new DmrUpiVerifyListener(this, 1)));
                                            ((TextView) getBinding().footerView).setOnClickListener(new ClickDispatcher(4, new DmrUpiVerifyListener(this, 2)));
                                            // Launched in the lifecycle scope, so the coroutine is
                                            // cancelled when the activity is destroyed.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ReceiptPrintCoroutine(this, null, 7));
                                            ((SmartInputField) getBinding().addressField).addTextWatcher(new InputTextWatcher(5, this));
                                            ((ImageView) getBinding().avatarView).setOnClickListener(new ClickDispatcher(4, new DmrUpiVerifyListener(this, 3)));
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
        // Reached only when a lookup returned null; i still names that view, so a missing
        // tvVerify, for example, yields a message ending in its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Validates five fields and, only if all pass, sends a DMRGTC request to the
     * DMRCMN_GetTransactionCharge service through the view model; the answer comes back through
     * the response LiveData observed in onCreate.
     */
    public final void requestTransactionCharge() {
        // The || chain short-circuits: the first field that fails validate(true) ends the check,
        // later fields are not validated in that call, and no request is sent.
        if (!((SmartInputField) getBinding().phoneField).validate(true) || !((SmartInputField) getBinding().emailField).validate(true) || !((SmartInputField) getBinding().addressField).validate(true) || !((SmartInputField) getBinding().cityField).validate(true) || !((SmartInputField) getBinding().nameField).validate(true)) {
            return;
        }
        this.fetchState = ActionType.FETCH;
        String str = this.sptp;
        String text = ((SmartInputField) getBinding().phoneField).getText();
        String amount = ((SmartInputField) getBinding().nameField).getText();
        // The request body is tagged text: CM carries phoneField's text, RNO is fixed at 0, AMT
        // carries nameField's text and MODE is fixed at 6; the next two calls add SPTP from sptp,
        // then LT, LG and GAC from BiometricConfig's static fields.
        StringBuilder builder = StringBuilderUtil.create("<REQTYPE>DMRGTC</REQTYPE><CM>", text, "</CM><RNO>0</RNO><AMT>", amount, "</AMT><MODE>6</MODE><SPTP>");
        CommonUtils.appendAll(builder, str, "</SPTP><LT>", BiometricConfig.statusText, "</LT><LG>");
        String buildServiceRequest = DigitCounter.appendAndBuild(builder, BiometricConfig.errorText, "</LG><GAC>", BiometricConfig.infoText, "</GAC>");
        RequestSender.send((RequestSender) this.mutableText.getValue(), this, buildServiceRequest, "DMRCMN_GetTransactionCharge", ServiceType.APP, false, 48);
    }
}
