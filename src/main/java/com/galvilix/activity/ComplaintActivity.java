/*
 * Builds a complaint form: onCreate inflates activity_complaint, checks that its four required
 * child views exist, and then fills two spinners, sets the details field and wires the submit
 * button. The constructor only prepares a lazily created RequestSender view model and a fixed list
 * of eight reason strings, so no view is touched before onCreate. The NAV_DATA intent extra sets
 * the title and decides whether the details field is locked and prefilled with a transaction
 * number. Results come back through the view model's response LiveData, which is observed for the
 * activity's lifecycle.
 */
package com.galvilix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import app.binding.ActivityComplaintBinding;

import app.callbacks2.ComplaintActions;
import app.callbacks2.ComplaintLoader;
import app.callbacks2.LiveDataObserver;

import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.listeners.ClickDispatcher;

import app.model2.NavigationData;

import intents.IntentExtras;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import app.sms.RequestSender;

public final class ComplaintActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until onCreate has found every required view, so all reads go through getBinding.
     */
    public ActivityComplaintBinding binding;
    /**
     * AndroidX ViewModelLazy takes the class, then the store producer, factory producer and extras
     * producer, so ComplaintLoader tags 1, 0 and 2 fill those roles in that order; the
     * RequestSender is only created on the first getValue call.
     */
    public final ViewModelLazy viewModel;
    /**
     * The spinner gets a fresh ArrayList copy of this list in onCreate, in this same order.
     */
    public final List complaintReasons;

    public ComplaintActivity() {
        ComplaintLoader factory = new ComplaintLoader(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class), new ComplaintLoader(this, 1), factory, new ComplaintLoader(this, 2));
        this.complaintReasons = CollectionsKt.listOf(new String[]{
                "Customer Not Get Balance",
                "Wrong Operator Recharge",
                "Wrong Sub ID Recharge",
                "Wrong Number Recharge",
                "Wrong Amount Recharge",
                "Late Recharge Success",
                "Wrong Benefit Recharge",
                "Double Recharge Success"
        });
    }

    /**
     * Returns the binding once onCreate has set it; before that the Kotlin helper always throws an
     * UninitializedPropertyAccessException naming "complaintBinding", so the trailing throw is
     * never reached.
     */
    public final ActivityComplaintBinding getBinding() {
        ActivityComplaintBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("complaintBinding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NavigationData navigationData;
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the view is only attached later through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_complaint, null, false);
        // missingId is set to each id just before its lookup, so if btnSubmit is found but
        // etDetails is not, the final exception names etDetails.
        int missingId = R.id.btnSubmit;
        Button submitButton = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        if (submitButton != null) {
            missingId = R.id.etDetails;
            SmartInputField detailsField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etDetails);
            if (detailsField != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                missingId = R.id.spCompReason;
                CommonSpinnerView reasonSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view, R.id.spCompReason);
                if (reasonSpinner != null) {
                    missingId = R.id.spCompType;
                    CommonSpinnerView typeSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(view, R.id.spCompType);
                    if (typeSpinner != null) {
                        this.binding = new ActivityComplaintBinding(
                                linearLayout,
                                submitButton,
                                detailsField,
                                reasonSpinner,
                                typeSpinner
                        );
                        // This must come after the binding assignment above, because getBinding
                        // throws while the field is null.
                        setContentView((LinearLayout) getBinding().P);
                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        // On API 33 and later the NAV_DATA extra is read through IntentExtras;
                        // older versions use the untyped getSerializableExtra and turn any value
                        // that is not a NavigationData into null, so the cast cannot fail.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navigationData = (NavigationData) IntentExtras.getSerializableNavData(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            if (!(serializableExtra instanceof NavigationData)) {
                                serializableExtra = null;
                            }
                            navigationData = (NavigationData) serializableExtra;
                        }
                        // A missing or wrongly typed NAV_DATA extra throws a NullPointerException
                        // here, before any field of it is read.
                        Intrinsics.checkNotNull(navigationData);
                        String[] stringArray = getResources().getStringArray(R.array.complaintType);
                        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                        CommonSpinnerView typeSpinnerView = (CommonSpinnerView) getBinding().T;
                        ArrayList typeList = new ArrayList();
                        ArraysKt.toCollection(stringArray, typeList);
                        // T receives a mutable copy of the complaintType string array resource.
                        CommonSpinnerView.setItems$default(typeSpinnerView, typeList, null, 6);
                        CommonSpinnerView reasonSpinnerView = (CommonSpinnerView) getBinding().S;
                        ArrayList reasonList = new ArrayList();
                        CollectionsKt.toCollection(this.complaintReasons, reasonList);
                        CommonSpinnerView.setItems$default(reasonSpinnerView, reasonList, null, 6);
                        // If extraData holds KEY_TRN_NO, the field is disabled and shows that
                        // value, e.g. "456" shows as "Trn No.: 456"; otherwise it stays editable
                        // and empty.
                        if (navigationData.extraData.get("KEY_TRN_NO") != null) {
                            ((SmartInputField) getBinding().R).setFieldEnabled(false);
                            ((SmartInputField) getBinding().R).setText("Trn No.: " + navigationData.extraData.get("KEY_TRN_NO"));
                        } else {
                            ((SmartInputField) getBinding().R).setFieldEnabled(true);
                        }
                        Button submitBtn = (Button) getBinding().Q;
                        ComplaintActions complaintActions = new ComplaintActions(this, 1);
                        // Clicks are routed through a ClickDispatcher wrapping ComplaintActions
                        // tag 1, while tag 0 of the same class handles responses below.
                        submitBtn.setOnClickListener(new ClickDispatcher(4, complaintActions));
                        // String.valueOf turns a null title into the text "null" instead of
                        // throwing.
                        setTitleBar(String.valueOf(navigationData.title));
                        LiveData resultLiveData = ((RequestSender) this.viewModel.getValue()).response;
                        ComplaintActions complaintActions2 = new ComplaintActions(this, 0);
                        // Because the observer is tied to this activity's lifecycle, it only gets
                        // results while the activity is started and is removed on destroy.
                        resultLiveData.observe(this, new LiveDataObserver(complaintActions2, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName gives the full
        // package:id/name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
