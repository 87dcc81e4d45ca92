/*
 * Sets up a voucher entry form with a member dropdown, date, amount, reference and remarks inputs
 * and a submit button, backed by a RequestSender view model. onCreate binds the views by hand,
 * reads navigation data for the title, wires the date field, member selection and submit click to
 * handlers, calls fetchMemberList(true) and finally observes the view model's response LiveData.
 */
package com.galvilix.activity;

import intents.IntentExtras;

import app.callbacks2.ActionDispatchHandler;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.VoucherEntryHandler;
import app.callbacks2.VoucherEntryValueSupplier;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;

import androidx.viewbinding.ViewBindings;
import app.dispatch.DthStepCallback;
import app.handlers.ActionHandler;
import app.listeners.ClickDispatcher;
import app.model2.NavigationData;
import app.sms.RequestSender;
import binding.VoucherEntryBinding;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

public final class VoucherEntryActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int companionFlag = 0;

    public static final int $stable = 0;

    public VoucherEntryBinding voucherBinding;
    public final ViewModelLazy viewModel;
    /**
     * Set to 1 by the constructor; nothing else in this class assigns it.
     */
    public String memberId;

    public VoucherEntryActivity() {
        VoucherEntryValueSupplier factoryProducer = new VoucherEntryValueSupplier(this, 0);

        // ViewModelLazy takes the class, then the store, factory and creation-extras producers, so
        // supplier 1 gives the store, supplier 0 the factory and supplier 2 the extras; the view
        // model is created on the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new VoucherEntryValueSupplier(this, 1), factoryProducer, new VoucherEntryValueSupplier(this, 2));

        this.memberId = "1";
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate assigns the binding.
     */
    public final VoucherEntryBinding getBinding() {
        VoucherEntryBinding binding = this.voucherBinding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflate = this.getLayoutInflater();
        int layoutId = R.layout.activity_voucher_entry;

        View rowLayout = inflate.inflate(layoutId, null, false);

        // missingViewId always holds the id being looked up, so when a lookup returns null the
        // nested checks fall through to the throw that names that view.
        int missingViewId = R.id.btnSubmit;
        Button btnSubmit = (Button) ViewBindings.findChildViewById(rowLayout, R.id.btnSubmit);
        if (btnSubmit != null) {
            missingViewId = R.id.etAmount;
            SmartInputField etAmount = (SmartInputField) ViewBindings.findChildViewById(rowLayout, R.id.etAmount);

            if (etAmount != null) {
                missingViewId = R.id.etRefNo;
                SmartInputField etRefNo = (SmartInputField) ViewBindings.findChildViewById(rowLayout, R.id.etRefNo);

                if (etRefNo != null) {
                    missingViewId = R.id.etRemarks;
                    SmartInputField etRemarks = (SmartInputField) ViewBindings.findChildViewById(rowLayout, R.id.etRemarks);

                    if (etRemarks != null) {
                        missingViewId = R.id.etVoucherDate;
                        SmartInputField etVoucherDate = (SmartInputField) ViewBindings.findChildViewById(rowLayout, R.id.etVoucherDate);

                        if (etVoucherDate != null) {
                            missingViewId = R.id.llMemDetails;
                            LinearLayout llMemDetails = (LinearLayout) ViewBindings.findChildViewById(rowLayout, R.id.llMemDetails);

                            if (llMemDetails != null) {
                                missingViewId = R.id.spMember;
                                CommonSpinnerView spMember = (CommonSpinnerView) ViewBindings.findChildViewById(rowLayout, R.id.spMember);

                                if (spMember != null) {
                                    missingViewId = R.id.tvMemDetails;
                                    TextView tvMemDetails = (TextView) ViewBindings.findChildViewById(rowLayout, R.id.tvMemDetails);

                                    if (tvMemDetails != null) {
                                        // The binding is assigned before setContentView and every
                                        // later getBinding call.
                                        this.voucherBinding = new VoucherEntryBinding((LinearLayout) rowLayout, btnSubmit, etAmount, etRefNo, etRemarks, etVoucherDate, llMemDetails, spMember, tvMemDetails);
                                        this.setContentView((LinearLayout) this.getBinding().rootLayout);

                                        Intent intent = this.getIntent();
                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                                        Serializable extraSerializable;
                                        // API 33 and up read the extra through
                                        // IntentExtras.getNavData; older versions read NAV_DATA
                                        // directly and drop anything that is not NavigationData,
                                        // after which checkNotNull throws NullPointerException.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            extraSerializable = IntentExtras.getNavData(intent);
                                        } else {
                                            extraSerializable = intent.getSerializableExtra("NAV_DATA");
                                            if (!(extraSerializable instanceof NavigationData)) {
                                                extraSerializable = null;
                                            }
                                        }

                                        NavigationData navData = (NavigationData) extraSerializable;
                                        Intrinsics.checkNotNull(navData);

                                        String title = navData.title;
                                        // A null title shows as the text null.
                                        this.setTitleBar("" + title);

                                        // alertHelper and dialogHelper are not declared in this
                                        // class, so they are fields inherited from ParentActivity.
                                        alertHelper = new DthStepCallback(4, this);

                                        // The listener goes on the inner edit text, not the
                                        // SmartInputField wrapper, so taps on the text area reach
                                        // the handler.
                                        View etVoucherDateEditText = ((SmartInputField) getBinding().voucherDateField).getEditText();
                                        Intrinsics.checkNotNullExpressionValue(etVoucherDateEditText, "getEditText(...)");

                                        VoucherEntryHandler dateClickHandler = new VoucherEntryHandler(this, 0);
                                        ClickDispatcher voucherDateClick = new ClickDispatcher(4, dateClickHandler);

                                        etVoucherDateEditText.setOnClickListener(voucherDateClick);

                                        dialogHelper = new ActionHandler(4, this);

                                        // Called before the member spinner gets its selection
                                        // listener below.
                                        fetchMemberList(true);

                                        CommonSpinnerView comm = ((CommonSpinnerView) getBinding().memberSpinner);

                                        ActionDispatchHandler actionDispatchHandler = new ActionDispatchHandler(2, this);
                                        comm.setOnItemSelectedListener(actionDispatchHandler);

                                        View submitBtn = (Button) getBinding().submitButton;
                                        submitBtn.setOnClickListener(new ClickDispatcher(4, new VoucherEntryHandler(this, 1)));

                                        // Registered last; replies reach VoucherEntryHandler
                                        // variant 2 only while this activity's lifecycle is at
                                        // least started.
                                        LiveData agreementItems = ((RequestSender) viewModel.getValue()).response;

                                        LiveDataObserver liveDataObserver = new LiveDataObserver(new VoucherEntryHandler(this, 2), 22);

                                        agreementItems.observe(this, liveDataObserver);

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; missingViewId still holds the id that was not found.
        String missingId = rowLayout.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
