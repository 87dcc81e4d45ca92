/*
 * Runs a registration form: its spinners are filled from server lists, and back navigation asks
 * before discarding the entered details. onCreate first registers the back callback, then inflates
 * the layout and checks every required view, stopping at the first one missing. Next it reads
 * NAV_DATA for the title and wires three response LiveData sources to RegistrationCallback
 * handlers before any request goes out. It prefills city and pin code from MemberSession, sends
 * the pattern and group list requests, and sends the scheme list request only for distributors.
 * Click handlers for the date field and the register button are attached last.
 */
package com.galvilix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import binding.RegistrationBinding;

import app.callbacks2.ObserverAdapter;
import app.callbacks2.ParentLoadTask;
import app.callbacks2.RegistrationActionHandler;
import app.callbacks2.RegistrationCallback;
import app.callbacks2.RegistrationSupplier;
import app.callbacks2.RetryOnRefresh;
import app.callbacks2.SpinnerListHandler;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.dispatch.CallbackDispatcher;

import intents.IntentExtras;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.listeners.ClickDispatcher;

import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.UserRole;

import app.model2.NavigationData;

import app.sms.RequestSender;

import app.soap.ServiceType;

import text.StringBuilderUtil;

import androidx.viewbinding.ViewBindings;

/**
 * Owns three RequestSender instances, each with its own response LiveData observed in onCreate.
 * The lazily provided one carries the pattern list request, and two created directly carry the
 * group and scheme list requests.
 */
public final class RegistrationActivity extends ParentActivity {
    public static final int DEFAULT_FLAG;
    public RegistrationBinding binding;
    /**
     * Set to PATTERN in onCreate, just before the first request is sent.
     */
    public ActionType currentAction;
    public final ViewModelLazy viewModel;
    /**
     * Created with new rather than through ViewModelLazy, so this sender and the scheme sender
     * below are plain objects owned by this activity instance. A new pair is built for every new
     * instance.
     */
    public final RequestSender groupListViewModel;
    public final RequestSender membershipSchemeViewModel;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Only prepares the three senders. None of them sends anything until onCreate.
     */
    public RegistrationActivity() {
        RegistrationSupplier factoryProducer = new RegistrationSupplier(this, 0);
        // Arguments follow the ViewModelLazy order: the view model class, then the store producer
        // (supplier index 1), the factory producer (index 0, built above) and the creation-extras
        // producer (index 2). The instance is created on the first getValue call.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new RegistrationSupplier(this, 1), factoryProducer, new RegistrationSupplier(this, 2));

        this.groupListViewModel = new RequestSender();
        this.membershipSchemeViewModel = new RequestSender();
    }

    /**
     * Returns the binding assigned in onCreate. If called earlier, Intrinsics throws
     * UninitializedPropertyAccessException naming binding, so the throw null after it is never
     * reached.
     */
    public final RegistrationBinding getBinding() {
        RegistrationBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The order of steps matters. The back callback is registered before the layout is built, each
     * observer is attached before the request that feeds it is sent, and the click listeners are
     * set only after the fields are prefilled. A missing view in activity_registration ends in the
     * throw at the bottom instead of a return.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The discard prompt joins the fixed question with the no_data_emoji string through
        // StringBuilderUtil.concat.
        String message = StringBuilderUtil.concat("Are you sure, you want to discard the details? ",
                this.getString(com.galvilix.R.string.no_data_emoji));
        RegistrationActionHandler discardAction = new RegistrationActionHandler(this, 0);
        // Back presses go to RetryOnRefresh with that message and RegistrationActionHandler index
        // 0. Because it is registered with this activity as lifecycle owner, the callback is
        // active only while the activity is started and is removed on destroy.
        RetryOnRefresh onBackPressedCallback = new RetryOnRefresh(this, message, discardAction);
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(com.galvilix.R.layout.activity_registration, null, false);
        // Each view is looked up in turn; the first missing one is reported below.
        int missingId = com.galvilix.R.id.btnRegister;
        // missingId is reassigned before each lookup. When a lookup returns null, control falls
        // through all closing braces to the throw with that view's ID; for example, a layout
        // without etPan reports etPan.
        Button btnRegister = (Button) ViewBindings.findChildViewById(view, com.galvilix.R.id.btnRegister);
        if (btnRegister != null) {
            missingId = com.galvilix.R.id.etAadhaar;
            SmartInputField etAadhaar = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etAadhaar);
            if (etAadhaar != null) {
                missingId = com.galvilix.R.id.etAddress;
                SmartInputField etAddress = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etAddress);
                if (etAddress != null) {
                    missingId = com.galvilix.R.id.etCity;
                    SmartInputField etCity = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etCity);
                    if (etCity != null) {
                        missingId = com.galvilix.R.id.etDate;
                        SmartInputField etDate = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etDate);
                        if (etDate != null) {
                            missingId = com.galvilix.R.id.etEmail;
                            SmartInputField etEmail = (SmartInputField) ViewBindings.findChildViewById(view, com.galvilix.R.id.etEmail);
                            if (etEmail != null) {
                                missingId = com.galvilix.R.id.etFirmName;
                                SmartInputField etFirmName = (SmartInputField) ViewBindings.findChildViewById(view,
                                        com.galvilix.R.id.etFirmName);
                                if (etFirmName != null) {
                                    missingId = com.galvilix.R.id.etFirstName;
                                    SmartInputField etFirstName = (SmartInputField) ViewBindings.findChildViewById(view,
                                            com.galvilix.R.id.etFirstName);
                                    if (etFirstName != null) {
                                        missingId = com.galvilix.R.id.etLastName;
                                        SmartInputField etLastName = (SmartInputField) ViewBindings.findChildViewById(view,
                                                com.galvilix.R.id.etLastName);
                                        if (etLastName != null) {
                                            missingId = com.galvilix.R.id.etMiddleName;
                                            SmartInputField etMiddleName = (SmartInputField) ViewBindings.findChildViewById(view,
                                                    com.galvilix.R.id.etMiddleName);
                                            if (etMiddleName != null) {
                                                missingId = com.galvilix.R.id.etMobileNo;
                                                SmartInputField etMobileNo = (SmartInputField) ViewBindings.findChildViewById(view,
                                                        com.galvilix.R.id.etMobileNo);
                                                if (etMobileNo != null) {
                                                    missingId = com.galvilix.R.id.etPan;
                                                    SmartInputField etPan = (SmartInputField) ViewBindings.findChildViewById(view,
                                                            com.galvilix.R.id.etPan);
                                                    if (etPan != null) {
                                                        missingId = com.galvilix.R.id.etPinCode;
                                                        SmartInputField etPinCode = (SmartInputField) ViewBindings.findChildViewById(view,
                                                                com.galvilix.R.id.etPinCode);
                                                        if (etPinCode != null) {
                                                            missingId = com.galvilix.R.id.spGroup;
                                                            CommonSpinnerView spGroup = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                    com.galvilix.R.id.spGroup);
                                                            if (spGroup != null) {
                                                                missingId = com.galvilix.R.id.spPattern;
                                                                CommonSpinnerView spPattern = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                        com.galvilix.R.id.spPattern);
                                                                if (spPattern != null) {
                                                                    missingId = com.galvilix.R.id.spScheme;
                                                                    CommonSpinnerView spScheme = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                            com.galvilix.R.id.spScheme);
                                                                    if (spScheme != null) {
                                                                        missingId = com.galvilix.R.id.spState;
                                                                        CommonSpinnerView spState = (CommonSpinnerView) ViewBindings.findChildViewById(view,
                                                                                com.galvilix.R.id.spState);
                                                                        if (spState != null) {
                                                                            // Reached only when all seventeen looked-up views
                                                                            // exist. The inflated root is cast to LinearLayout,
                                                                            // so activity_registration's root must be one,
                                                                            // otherwise this cast throws ClassCastException.
                                                                            this.binding = new RegistrationBinding((LinearLayout) view, btnRegister,
                                                                                    etAadhaar, etAddress, etCity, etDate, etEmail, etFirmName,
                                                                                    etFirstName, etLastName, etMiddleName, etMobileNo, etPan,
                                                                                    etPinCode, spGroup, spPattern, spScheme, spState);
                                                                            this.setContentView(this.getBinding().rootView);

                                                                            Intent intent = this.getIntent();
                                                                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                            Serializable serializable;
                                                                            // From API 33 the extra is read through
                                                                            // IntentExtras.getNavData. On older versions any
                                                                            // NAV_DATA value that is not a NavigationData
                                                                            // becomes null instead of failing the cast.
                                                                            if (Build.VERSION.SDK_INT >= 33) {
                                                                                serializable = IntentExtras.getNavData(intent);
                                                                            } else {
                                                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                                serializable = serializableExtra instanceof NavigationData
                                                                                        ? serializableExtra : null;
                                                                            }
                                                                            NavigationData navData = (NavigationData) serializable;
                                                                            // NAV_DATA is required: if it is absent or of
                                                                            // another type, checkNotNull throws
                                                                            // NullPointerException and creation stops. A null
                                                                            // title would show as the text null.
                                                                            Intrinsics.checkNotNull(navData);
                                                                            this.setTitleBar("" + navData.title);

                                                                            // The three list observers use RegistrationCallback
                                                                            // indices 2, 3 and 4, each wrapped in
                                                                            // ObserverAdapter with index 2. All are attached
                                                                            // with this activity as lifecycle owner before any
                                                                            // request below is sent.
                                                                            ViewModelLazy viewModel = this.viewModel;
                                                                            LiveData patternLiveData = ((RequestSender) viewModel.getValue()).response;
                                                                            RegistrationCallback patternCallback = new RegistrationCallback(this, 2);
                                                                            patternLiveData.observe(this, new ObserverAdapter(patternCallback, 2));

                                                                            LiveData groupLiveData = this.groupListViewModel.response;
                                                                            RegistrationCallback groupCallback = new RegistrationCallback(this, 3);
                                                                            groupLiveData.observe(this, new ObserverAdapter(groupCallback, 2));

                                                                            LiveData schemeLiveData = this.membershipSchemeViewModel.response;
                                                                            RegistrationCallback schemeCallback = new RegistrationCallback(this, 4);
                                                                            schemeLiveData.observe(this, new ObserverAdapter(schemeCallback, 2));

                                                                            // Starts a ParentLoadTask in the activity's scope
                                                                            // with SpinnerListHandler index 0. It is launched
                                                                            // after the observers are attached and before the
                                                                            // server requests are issued.
                                                                            this.launchInScope(new ParentLoadTask(this, new SpinnerListHandler(this, 0), null, 1));

                                                                            // City and pin code are prefilled from the session's
                                                                            // firm city and pin code before any listener is
                                                                            // attached.
                                                                            SmartInputField cityField = this.getBinding().etCity;
                                                                            MemberSession session = MemberSession.INSTANCE;
                                                                            cityField.setText(session.getFirmCity2());
                                                                            this.getBinding().etPinCode.setText(session.getPinCode2());

                                                                            // currentAction is set before the pattern request
                                                                            // goes out, so it already holds PATTERN by the time
                                                                            // any response to that request can arrive.
                                                                            this.currentAction = ActionType.PATTERN;
                                                                            RequestSender patternViewModel = (RequestSender) viewModel.getValue();
                                                                            ServiceType serviceType = ServiceType.SERVICE;
                                                                            // Each request passes an XML fragment with the
                                                                            // request type, the service method name,
                                                                            // ServiceType.SERVICE, false and 48. The pattern
                                                                            // request also carries SDDP 0.
                                                                            RequestSender.send(patternViewModel, this,
                                                                                    "<REQTYPE>GPL</REQTYPE><SDDP>0</SDDP>",
                                                                                    "GetPatternList", serviceType, false, 48);
                                                                            // The group list request goes through its own
                                                                            // sender, so its response arrives on groupLiveData,
                                                                            // separate from the pattern response.
                                                                            RequestSender.send(this.groupListViewModel, this, "<REQTYPE>GGL</REQTYPE>",
                                                                                    "GetGroupList", serviceType, false, 48);
                                                                            // The scheme list is requested only for the
                                                                            // DISTRIBUTOR role. For any other role
                                                                            // membershipSchemeViewModel sends nothing here, so
                                                                            // its observer gets no response from this screen.
                                                                            if (session.getUserRole2() == UserRole.DISTRIBUTOR) {
                                                                                RequestSender.send(this.membershipSchemeViewModel, this,
                                                                                        "<REQTYPE>GMSL</REQTYPE><SCMFOR>3</SCMFOR>",
                                                                                        "GetMembershipSchemeList", serviceType, false,
                                                                                        48);
                                                                            }

                                                                            // The click handler goes on the inner view returned
                                                                            // by getEditText, not on the SmartInputField itself,
                                                                            // and uses RegistrationCallback index 0.
                                                                            // checkNotNullExpressionValue throws if that inner
                                                                            // view is null.
                                                                            View dateEditText = this.getBinding().etDate.getEditText();
                                                                            Intrinsics.checkNotNullExpressionValue(dateEditText, "getEditText(...)");
                                                                            RegistrationCallback dateCallback = new RegistrationCallback(this, 0);
                                                                            dateEditText.setOnClickListener(new ClickDispatcher(4, dateCallback));

                                                                            View registerButton = this.getBinding().btnRegister;
                                                                            // The register button uses RegistrationCallback
                                                                            // index 1, dispatched through ClickDispatcher with
                                                                            // the same first argument, 4, as the date field.
                                                                            RegistrationCallback registerCallback = new RegistrationCallback(this, 1);
                                                                            registerButton.setOnClickListener(new ClickDispatcher(4, registerCallback));

                                                                            // alertHelper is assigned only after every view,
                                                                            // observer and listener is in place.
                                                                            this.alertHelper = new CallbackDispatcher(3, this);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the recorded ID into its resource name, so the exception reads Missing required
        // view with ID: followed by that name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
