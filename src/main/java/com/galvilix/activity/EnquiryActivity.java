/*
 * Builds a form with seven text inputs and a member type spinner, and submits it through a lazily
 * created RequestSender view model. The constructor fixes four member type labels and four
 * matching codes; onCreate copies both into the spinner, so the two lists must stay aligned by
 * position. onCreate also hides the inherited toolbar layout. The submit button is wired through a
 * ClickDispatcher to EnquiryHandler tag 1, and server results arrive through the view model's
 * response LiveData, handled by EnquiryHandler tag 0 for the activity's lifecycle.
 */
package com.galvilix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import binding.ProfileBinding;

import app.callbacks2.EnquiryHandler;
import app.callbacks2.EnquirySupplier;
import app.callbacks2.LiveDataObserver;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.listeners.ClickDispatcher;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import app.sms.RequestSender;

public final class EnquiryActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public ProfileBinding binding;
    public final ViewModelLazy viewModel;
    /**
     * Shown in the spinner in this order; it lines up with memberTypeCodes by index.
     */
    public final List memberTypes;
    /**
     * The code at each index matches the label at the same index in memberTypes, e.g. "Retailer"
     * at index 2 and "3"; adding or reordering an entry in one list requires the same change in
     * the other.
     */
    public final List memberTypeCodes;

    public EnquiryActivity() {
        EnquirySupplier factory = new EnquirySupplier(this, 0);
        // In the ViewModelLazy arguments, EnquirySupplier tag 1 is the store producer, tag 0 the
        // factory producer and tag 2 the extras producer; nothing is created until getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new EnquirySupplier(this, 1), factory, new EnquirySupplier(this, 2));
        this.memberTypes = CollectionsKt.listOf(new String[]{
                "Super Distributor",
                "Distributor",
                "Retailer",
                "End User"
        });
        this.memberTypeCodes = CollectionsKt.listOf(new String[]{
                "1",
                "2",
                "3",
                "4"
        });
    }

    /**
     * Returns the binding, or always throws UninitializedPropertyAccessException naming "binding"
     * if onCreate has not yet set it.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_enquiry, null, false);
        // missingId follows each lookup, so a missing etEmail, for example, leaves missingId at
        // etEmail when the final exception is thrown.
        int missingId = R.id.btnSubmit;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        if (submitButton != null) {
            missingId = R.id.etCity;
            SmartInputField cityField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etCity);
            if (cityField != null) {
                missingId = R.id.etEmail;
                SmartInputField emailField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etEmail);
                if (emailField != null) {
                    missingId = R.id.etFirmName;
                    SmartInputField firmNameField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etFirmName);
                    if (firmNameField != null) {
                        missingId = R.id.etFirstName;
                        SmartInputField firstNameField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etFirstName);
                        if (firstNameField != null) {
                            missingId = R.id.etLastName;
                            SmartInputField lastNameField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etLastName);
                            if (lastNameField != null) {
                                missingId = R.id.etMobNo;
                                SmartInputField mobNoField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etMobNo);
                                if (mobNoField != null) {
                                    missingId = R.id.etRefMob;
                                    SmartInputField refMobField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etRefMob);
                                    if (refMobField != null) {
                                        // The layout root must be a ScrollView, or this cast
                                        // throws ClassCastException.
                                        ScrollView scrollView = (ScrollView) view;
                                        missingId = R.id.spMemType;
                                        CommonSpinnerView memberTypeSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view, R.id.spMemType);
                                        if (memberTypeSpinner != null) {
                                            this.binding = new ProfileBinding(
                                                    scrollView,
                                                    submitButton,
                                                    cityField,
                                                    emailField,
                                                    firmNameField,
                                                    firstNameField,
                                                    lastNameField,
                                                    mobNoField,
                                                    refMobField,
                                                    memberTypeSpinner
                                            );
                                            // Must follow the binding assignment above, since
                                            // getBinding throws while the field is null.
                                            setContentView((ScrollView) getBinding().root);
                                            // toolbarLayout comes from ParentActivity; if it is
                                            // still null the Kotlin helper throws an exception
                                            // naming "llToolbar" and onCreate stops before any
                                            // spinner or button setup.
                                            View toolbarLayout = this.toolbarLayout;
                                            if (toolbarLayout == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
                                                throw null;
                                            }
                                            // 8 is View.GONE, so this screen shows no toolbar.
                                            toolbarLayout.setVisibility(8);

                                            CommonSpinnerView memberTypeSpinnerView = (CommonSpinnerView) getBinding().footerView;
                                            ArrayList typesList = new ArrayList();
                                            CollectionsKt.toCollection(this.memberTypes, typesList);
                                            ArrayList codesList = new ArrayList();
                                            CollectionsKt.toCollection(this.memberTypeCodes, codesList);
                                            // Unlike the single-list calls in other screens, this
                                            // call passes the codes list as the second argument
                                            // alongside the labels.
                                            CommonSpinnerView.setItems$default(memberTypeSpinnerView, typesList, codesList, 4);
                                            Button saveBtn = (Button) getBinding().saveButton;
                                            EnquiryHandler saveHandler = new EnquiryHandler(this, 1);
                                            // Clicks go through a ClickDispatcher wrapping
                                            // EnquiryHandler tag 1.
                                            saveBtn.setOnClickListener(new ClickDispatcher(4, saveHandler));
                                            LiveData resultLiveData = ((RequestSender) this.viewModel.getValue()).response;
                                            EnquiryHandler resultHandler = new EnquiryHandler(this, 0);
                                            // The observer is tied to this activity's lifecycle,
                                            // so results arrive only while the activity is
                                            // started.
                                            resultLiveData.observe(this, new LiveDataObserver(resultHandler, 5));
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
        // Reached only when a lookup returned null; getResourceName gives the full package:id/name
        // of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
