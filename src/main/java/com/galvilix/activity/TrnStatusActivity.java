/*
 * Shows the status of a single transaction. onCreate binds the layout by hand, reads
 * NavigationData from the launching intent, sets the title and sends a status request built from
 * extraData. The RequestSender view model from viewModelLazy carries the request, and its response
 * LiveData is observed with a TrnStatusResponseHandler tagged 1. Another handler, tagged 0,
 * handles filter clicks. showMessage toggles between the list and the error text. getBinding works
 * only after onCreate has set binding.
 */
package com.galvilix.activity;

import intents.IntentExtras;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.TrnStatusResponseHandler;
import app.callbacks2.TrnStatusSupplier;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ClickDispatcher;

import app.sms.RequestSender;

import binding.SummaryBinding;

import app.model2.NavigationData;

import androidx.viewbinding.ViewBindings;

public final class TrnStatusActivity extends ParentActivity {
    public static final int INITIAL_FLAG;
    public SummaryBinding binding;
    public app.adapter.ReportAdapter adapter;
    /**
     * Resolved on the first getValue(). TrnStatusSupplier instances 1, 0 and 2 fill the
     * ViewModelLazy store, factory and extras producer slots, in that order.
     */
    public final ViewModelLazy viewModelLazy;
    public final ArrayList dataList;

    static {
        INITIAL_FLAG = 0;
    }

    public TrnStatusActivity() {
        TrnStatusSupplier factoryProducer = new TrnStatusSupplier(this, 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class),
                new TrnStatusSupplier(this, 1), factoryProducer, new TrnStatusSupplier(this, 2));
        dataList = new ArrayList<>();
    }

    /**
     * Throws UninitializedPropertyAccessException naming binding if called before onCreate. The
     * throw null after it only ends the branch for Java.
     */
    public final SummaryBinding getBinding() {
        SummaryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final void requestTransactionStatus(HashMap extraData) {
        // The pieces passed to StringBuilderUtil.concat are the fixed tags with the transaction
        // and customer numbers between them. A missing key becomes the text null through
        // String.valueOf.
        String request = text.StringBuilderUtil.concat("<REQTYPE>TRNST</REQTYPE><TRNNO>", String.valueOf(extraData.get("KEY_TRN_NO")),
                "</TRNNO><CNO>", String.valueOf(extraData.get("KEY_CUST_NO")), "</CNO>");
        RequestSender.send((RequestSender) viewModelLazy.getValue(), this, request, "GetTransactionStatus",
                app.soap.ServiceType.SERVICE, false, 16);
    }

    /**
     * This layout has no chart. The error state hides rvReport and shows tvError with
     * no_data_emoji above msg, and the normal state does the reverse while still putting msg in
     * the hidden tvError.
     */
    public final void showMessage(String msg, boolean isError) {
        if (isError) {
            getBinding().tvError.setVisibility(0);
            getBinding().rvReport.setVisibility(8);
            getBinding().tvError.setText(getString(com.galvilix.R.string.no_data_emoji) + "\n" + msg);
            return;
        }
        getBinding().tvError.setVisibility(8);
        getBinding().rvReport.setVisibility(0);
        getBinding().tvError.setText(msg);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Serializable serializable = null;
        // The root is cast to LinearLayout below, so the layout's root must be one.
        View view = layoutInflater.inflate(com.galvilix.R.layout.activity_trn_status, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = com.galvilix.R.id.btnFilter;
        // Lookup order is btnFilter, rvReport, tvError. The first null skips to the exception at
        // the end.
        Button button = (Button) ViewBindings.findChildViewById(view, com.galvilix.R.id.btnFilter);
        if (button != null) {
            LinearLayout layout = (LinearLayout) view;
            missingId = com.galvilix.R.id.rvReport;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.galvilix.R.id.rvReport);
            if (recyclerView != null) {
                missingId = com.galvilix.R.id.tvError;
                TextView errorView = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvError);
                if (errorView != null) {
                    binding = new SummaryBinding(layout, button, recyclerView, errorView);
                    setContentView(getBinding().rootView);
                    Intent intent = getIntent();
                    Serializable navData;
                    // API 33 and later use IntentExtras. Older versions read NAV_DATA and fall
                    // back to null when the extra is absent or of another type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        navData = IntentExtras.getNavigationData(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        navData = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : serializable);
                    }
                    NavigationData navigationData = (NavigationData) navData;
                    // Without NavigationData, onCreate stops here with a NullPointerException.
                    Intrinsics.checkNotNull(navigationData);
                    // A null title shows as the text null because of the string concatenation.
                    setTitleBar("" + navigationData.title);
                    requestTransactionStatus(navigationData.extraData);
                    View filterButton = getBinding().btnFilter;
                    TrnStatusResponseHandler filterHandler = new TrnStatusResponseHandler(this, 0);
                    filterButton.setOnClickListener(new ClickDispatcher(4, filterHandler));
                    // Here the response observer is attached after the request is sent. LiveData
                    // still hands an observer its latest value once the activity becomes active.
                    LiveData responseData = ((RequestSender) viewModelLazy.getValue()).response;
                    TrnStatusResponseHandler responseHandler = new TrnStatusResponseHandler(this, 1);
                    responseData.observe(this, new LiveDataObserver(responseHandler, 20));
                    return;
                }
            }
        }
        // Reached only after a failed lookup. missingId names the view whose lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
