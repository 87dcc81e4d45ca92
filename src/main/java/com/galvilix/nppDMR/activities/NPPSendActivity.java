/*
 * Activity screen for sending a customer's details over the DMR service: it collects a mobile
 * number and a bank gateway choice, then turns them into tagged request strings that it hands to
 * the RequestSender view model. onCreate must run first, because it inflates and checks the
 * layout, builds the binding that every other method reads, registers one response observer, and
 * sends the bank gateway list request. Login, OTP resend and eKYC requests all read the same
 * main-screen fields and the location values held in BiometricConfig. Each of these sends first
 * sets requestType, so the shared observer can tell which reply arrives. Two bottom sheets, a
 * selection/eKYC sheet and a customer verification sheet, are rebuilt on every call and kept in
 * fields; handler objects built from this activity and a number hold their button and spinner
 * actions.
 */
package com.galvilix.nppDMR.activities;

import app.callbacks2.BillParserTask;
import app.callbacks2.ActivityCallback2;
import app.callbacks2.ParentLoadTask;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.menu.MemberSession;
import app.menu.ActionType;
import app.menu.BiometricConfig;

import androidx.activity.result.ActivityResultLauncher;

import databinding.ActivityNppSendBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Reflection;

import dialogs.BankSelectBinding;

import app.model2.NavigationData;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.data.RequestBuilder;

import app.soap.ServiceType;

import app.sms.RequestSender;

import binding.BillViews;

import app.npp.actions.LiveDataObserverAdapter;
import app.npp.actions.NppSendActionHandler;
import app.listeners.ClickDispatcher;
import app.npp.actions.SendCaptureResultCallback;
import app.npp.actions.NppSendSelectionHandler;
import app.npp.actions.NppSendValueProvider;
import app.beneficiary.SpinnerVisibilityHandler;
import alerts.LogoServiceCallback;

public final class NPPSendActivity extends ParentActivity {
    public static final int DEFAULT_STATE = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned only in onCreate, after all five required views are found; read it through
     * getBinding, which throws until then.
     */
    public ActivityNppSendBinding binding;
    /**
     * ViewModelLazy creates the RequestSender on the first getValue; the providers with indices 1,
     * 0 and 2 supply the store, the factory and the creation extras in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new NppSendValueProvider(this, 1), new NppSendValueProvider(this, 0), new NppSendValueProvider(this, 2));
    /**
     * Replaced with a new sheet on each showVerificationDialog call, so it always refers to the
     * latest one.
     */
    public BottomSheetDialog customerDialog;
    public BottomSheetDialog selectDialog;
    public String primaryGatewayValue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
    public String secondaryGatewayValue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
    /**
     * Records the kind of the last request sent (BANK, FETCH, CHECK or RESEND); every send method
     * here assigns it just before sending, and the response observer registered in onCreate is
     * built with this activity.
     */
    public ActionType requestType;
    public final ArrayList itemList = new ArrayList();
    public NavigationData navData;

    /**
     * requestCustomerLogin clears this field and the next two to empty strings before each login,
     * so values from an earlier customer do not reach the dialogs.
     */
    public String cachedBankId = "";
    public String resultDetail = "";
    /**
     * When non-empty, showSelectionDialog puts this value in its input field and locks that field.
     */
    public String prefilledValue = "";
    /** The KYC type picked in the eKYC sheet; sent with the captured PID. */
    public String cachedKycType = "";

    /**
     * The three launchers are registered as field initialisers because AndroidX only allows
     * registerForActivityResult before the activity is started; each one's callback is told apart
     * by its index 0, 1 or 2.
     */
    public final ActivityResultLauncher activityLauncherOne = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SendCaptureResultCallback(this, 0));
    public final ActivityResultLauncher activityLauncherTwo = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SendCaptureResultCallback(this, 1));
    public final ActivityResultLauncher activityLauncherThree = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SendCaptureResultCallback(this, 2));
    /**
     * Final and true, so onCreate always shows the gateway spinner and requests the gateway list.
     */
    public final boolean hasBankGateway = true;

    /**
     * Acts as a Kotlin lateinit accessor: any call before onCreate has built the binding throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final ActivityNppSendBinding getBinding() {
        ActivityNppSendBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
    }

    /**
     * The lazy holder caches the instance, so every call after the first returns the same view
     * model.
     */
    public final RequestSender getViewModel() {
        return (RequestSender) this.viewModel.getValue();
    }

    public final void resendOtp() {
        // Each request method overwrites requestType before calling send. Here it
        // becomes RESEND.
        this.requestType = ActionType.RESEND;

        // Both values are read from the main screen at call time, not from any dialog.
        String bankId = getBinding().spBankGate.getSelectedValue();
        String mobileNo = getBinding().etMobNo.getText();

        // The three BiometricConfig strings fill the LT, LG and GAC tags in that order. For
        // gateway "12" and mobile "9000000000" the request begins
        // "<REQTYPE>NRCOTP</REQTYPE><BNKPP>12</BNKPP><CM>9000000000</CM><LT>".
        String latitude = BiometricConfig.statusText;
        String longitude = BiometricConfig.errorText;
        String accuracy = BiometricConfig.infoText;
        StringBuilder builder = new StringBuilder();
        builder.append("<REQTYPE>NRCOTP</REQTYPE><BNKPP>");
        builder.append(bankId);
        builder.append("</BNKPP><CM>");
        builder.append(mobileNo);
        builder.append("</CM><LT>");
        builder.append(latitude);
        builder.append("</LT><LG>");
        builder.append(longitude);
        builder.append("</LG><GAC>");
        builder.append(accuracy);
        builder.append("</GAC>");
        String request = builder.toString();


        // Every send in this class passes the same service type and trailing arguments; only the
        // request string and the method name differ.
        RequestSender.send(getViewModel(), this, request, "NPP_ResendCOTP", ServiceType.DMR, false, 48);
    }

    /**
     * Sets requestType to CHECK and builds the request from its arguments alone; kycType fills
     * KYCTYP, aadhaarVid fills PID and aadhaarNo fills ADRNO, followed by the same three location
     * tags as the other requests.
     */
    public final void submitEkyc(String bankID, String mobNo, String aadhaarNo, String aadhaarVid, String kycType) {
        this.requestType = ActionType.CHECK;

        String latitude = BiometricConfig.statusText;
        String longitude = BiometricConfig.errorText;
        String accuracy = BiometricConfig.infoText;
        StringBuilder builder = new StringBuilder();
        builder.append("<REQTYPE>NCEKYC</REQTYPE><BNKPP>");
        builder.append(bankID);
        builder.append("</BNKPP><CUSTOMERNO>");
        builder.append(mobNo);
        builder.append("</CUSTOMERNO><KYCTYP>");
        builder.append(kycType);
        builder.append("</KYCTYP><PID>");
        builder.append(aadhaarVid);
        builder.append("</PID><ADRNO>");
        builder.append(aadhaarNo);
        builder.append("</ADRNO><LT>");
        builder.append(latitude);
        builder.append("</LT><LG>");
        builder.append(longitude);
        builder.append("</LG><GAC>");
        builder.append(accuracy);
        builder.append("</GAC>");
        String request = builder.toString();


        RequestSender.send(getViewModel(), this, request, "NPP_CustomerEKYC", ServiceType.DMR, false, 48);
    }

    public final void requestCustomerLogin() {
        this.cachedBankId = "";
        this.resultDetail = "";
        this.prefilledValue = "";
        this.requestType = ActionType.FETCH;
        String mobileNo = getBinding().etMobNo.getText();

        String bankId = getBinding().spBankGate.getSelectedValue();

        // The login request text comes from RequestBuilder; only the mobile number and the
        // selected gateway are passed in.
        String request = RequestBuilder.customerLoginRequest(mobileNo, bankId);

        RequestSender.send(
                getViewModel(),
                this,
                request,
                "NPP_CustomerLogin",
                ServiceType.DMR,
                false,
                48
        );
    }

    public final void showSelectionDialog() {
        BottomSheetDialog dialog;
        BankSelectBinding dialogBinding = BankSelectBinding.inflate(this.getLayoutInflater());

        CommonSpinnerView stateSpinner = (CommonSpinnerView) dialogBinding.spState;
        CommonSpinnerView districtSpinner = (CommonSpinnerView) dialogBinding.spDistrict;
        SmartInputField field1 = (SmartInputField) dialogBinding.etInput;
        // Drops the reference to any previous sheet before a new one is built and stored.
        selectDialog = null;
        this.selectDialog = dialog = new BottomSheetDialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or
        // the window rejects it.
        dialog.requestWindowFeature(1);
        BottomSheetDialog currentDialog = this.selectDialog;
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        BottomSheetDialog contentDialog = this.selectDialog;
        if (contentDialog != null) {
            contentDialog.setContentView((LinearLayout) dialogBinding.root);
        }

        ((SmartInputField) dialogBinding.etMobNo).setText(getBinding().etMobNo.getText());
        // With prefilledValue "ABC" the field shows "ABC" and is disabled; with an empty value it
        // is blanked and left editable.
        if (prefilledValue.length() == 0) {
            field1.setText("");
        }
            else {
                field1.setText(this.prefilledValue);
            }
        field1.setEnabled(prefilledValue.length() == 0);

        // Each spinner gets new ArrayList copies of the BiometricConfig name and code lists, so it
        // does not hold the shared lists directly.
        CommonSpinnerView.setItems(districtSpinner,
                new ArrayList<>(BiometricConfig.deviceNames),
                new ArrayList<>(BiometricConfig.devicePackages),
                4);

        CommonSpinnerView.setItems(stateSpinner,
                new ArrayList<>(BiometricConfig.authModeNames),
                new ArrayList<>(BiometricConfig.authModeCodes),
                4);

        // Selection listeners are attached after the items are set; the state spinner's handler
        // also gets the sheet binding.
        stateSpinner.setOnItemSelectedListener(new SpinnerVisibilityHandler(this, dialogBinding, 1));

        districtSpinner.setOnItemSelectedListener(new NppSendSelectionHandler(this, 0));

        Button submitButton = (Button) dialogBinding.btnSubmit;

        // The submit task receives the sheet binding so it can read the sheet's inputs when the
        // button is clicked.
        BillParserTask submitAction = new BillParserTask(27, dialogBinding, this);

        submitButton.setOnClickListener(new ClickDispatcher(4, submitAction));

        ImageView closeImage = (ImageView) dialogBinding.ivClose;

        NppSendActionHandler closeAction = new NppSendActionHandler(this, 1);

        closeImage.setOnClickListener(new ClickDispatcher(4, closeAction));

        // The sheet is shown only after its content and all listeners are in place.
        Dialog dialogToShow = this.selectDialog;

        if (dialogToShow != null) {
            dialogToShow.show();
        }

    }

    /**
     * Builds a customer verification sheet prefilled from MemberSession; unlike the selection
     * sheet, it cannot be dismissed by back or by touching outside, so the user leaves it through
     * its cancel or submit buttons.
     */
    public final void showVerificationDialog() {
        BottomSheetDialog dialog;
        BillViews dialogBinding = BillViews.inflate(this.getLayoutInflater());

        SmartInputField field2 = (SmartInputField) dialogBinding.etName;
        SmartInputField mobileNoField = (SmartInputField) dialogBinding.etMobileNumber;

        this.customerDialog = null;
        this.customerDialog = dialog = new BottomSheetDialog(this);
        dialog.requestWindowFeature(1);
        BottomSheetDialog currentDialog = this.customerDialog;
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        BottomSheetDialog shownDialog = this.customerDialog;

        if (shownDialog != null) {
            shownDialog.setContentView((LinearLayout) dialogBinding.contentLayout);
        }

        shownDialog = this.customerDialog;
        if (shownDialog != null) {
            shownDialog.setCancelable(false);
        }

        shownDialog = this.customerDialog;
        if (shownDialog != null) {
            shownDialog.setCanceledOnTouchOutside(false);
        }
        ((SmartInputField) dialogBinding.etMobNo).setText(getBinding().etMobNo.getText());

        ((SmartInputField) dialogBinding.etExtra).setVisibility(View.GONE);

        MemberSession details = MemberSession.INSTANCE;

        mobileNoField.setText(details.getMobileNumber());

        field2.setText(details.getName());

        // Replaces the activity's alertHelper with a callback tied to this sheet's views.
        alertHelper = new LogoServiceCallback(29, this, dialogBinding);

        // The load task is given a callback that holds this sheet's binding, so its result can
        // update the fields shown here.
        this.launchInScope(new ParentLoadTask(this, new ActivityCallback2(this, dialogBinding, 3), null, 1));

        ((SmartInputField) dialogBinding.etAddress).setText(details.getAddress());

        // Name and mobile number are written again after the load task is launched.
        field2.setText(details.getName());

        mobileNoField.setText(details.getMobileNumber());

        Button cancelButton = (Button) dialogBinding.btnCancel;

        NppSendActionHandler cancelAction = new NppSendActionHandler(this, 0);

        cancelButton.setOnClickListener(new ClickDispatcher(4, cancelAction));

        Button submitButton = (Button) dialogBinding.btnSubmit;

        BillParserTask submitAction = new BillParserTask(26, dialogBinding, this);

        submitButton.setOnClickListener(new ClickDispatcher(4, submitAction));

        Dialog dialogToShow = this.customerDialog;

        if (dialogToShow != null) {
            dialogToShow.show();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass runs first; everything after it depends on the layout inflated here.
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root ScrollView becomes the content view as it is.
        ScrollView scrollView = (ScrollView) this.getLayoutInflater().inflate(R.layout.activity_npp_send, null, false);
        int missingId;

        // Each required view is looked up in turn; the first one missing sets missingId and skips
        // the rest, so only one view is ever reported.
        Button btnRefund = scrollView.findViewById(R.id.btnRefund);
        if (btnRefund != null) {
            Button btnReport = scrollView.findViewById(R.id.btnReport);
            if (btnReport != null) {
                Button btnSubmit = scrollView.findViewById(R.id.btnSubmit);
                if (btnSubmit != null) {
                    SmartInputField etMobNo = scrollView.findViewById(R.id.etMobNo);
                    if (etMobNo != null) {
                        CommonSpinnerView spBankGate = scrollView.findViewById(R.id.spBankGate);
                        if (spBankGate != null) {
                            this.binding = new ActivityNppSendBinding(scrollView, btnRefund, btnReport, btnSubmit, etMobNo, spBankGate);

                            this.setContentView(this.getBinding().getRoot());

                            Intent intent = this.getIntent();

                            Object serializable;

                            // API 33 added the typed getSerializableExtra overload; on older
                            // versions the untyped result is kept only if it is a NavigationData,
                            // otherwise it becomes null.
                            if (Build.VERSION.SDK_INT >= 33) {
                                Object extra = intent.getSerializableExtra("NAV_DATA", NavigationData.class);
                                serializable = extra;
                            } else {
                                Object extra = intent.getSerializableExtra("NAV_DATA");
                                serializable = extra instanceof NavigationData ? extra : null;
                            }

                            this.navData = (NavigationData) serializable;

                            // String concatenation turns a missing navData into the title "null"
                            // instead of throwing.
                            this.setHeaderTitle("" + (this.navData != null ? this.navData.title : null));

                            // The observer is bound to this activity's lifecycle and is registered
                            // before the first send below.
                            this.getViewModel().response.observe(this, new LiveDataObserverAdapter(new NppSendActionHandler(this, 2), 3));

                            if (this.hasBankGateway) {

                                this.getBinding().spBankGate.setVisibility(View.VISIBLE);

                                this.requestType = ActionType.BANK;

                                RequestSender model = this.getViewModel();

                                // The gateway list request sends an empty BNKPP tag because no
                                // gateway has been chosen yet.
                                String request = "<REQTYPE>DMRBGL</REQTYPE><BNKPP></BNKPP>";

                                RequestSender.send(model, this, request, "NPP_BankGatewayList", ServiceType.DMR, false, 48);
                            } else {
                                this.getBinding().spBankGate.setVisibility(View.GONE);
                            }

                            Button button = this.getBinding().btnReport;

                            NppSendActionHandler reportAction = new NppSendActionHandler(this, 3);

                            button.setOnClickListener(new ClickDispatcher(4, reportAction));

                            button = this.getBinding().btnRefund;

                            NppSendActionHandler refundAction = new NppSendActionHandler(this, 4);

                            button.setOnClickListener(new ClickDispatcher(4, refundAction));

                            // The gateway spinner's listener is attached only after the list
                            // request has been sent.
                            this.getBinding().spBankGate.setOnItemSelectedListener(new NppSendSelectionHandler(this, 1));

                            button = this.getBinding().btnSubmit;

                            NppSendActionHandler submitAction = new NppSendActionHandler(this, 5);

                            button.setOnClickListener(new ClickDispatcher(4, submitAction));
                            // Returning here skips the missing-view error below.
                            return;
                        }
                        missingId = R.id.spBankGate;

                    } else {
                        missingId = R.id.etMobNo;

                    }
                } else {
                    missingId = R.id.btnSubmit;

                }
            } else {
                missingId = R.id.btnReport;

            }
        } else {
            missingId = R.id.btnRefund;

        }

        // getResourceName returns "package:id/name"; a missing etMobNo, for example, produces a
        // message ending in ":id/etMobNo".
        String resourceName = scrollView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
