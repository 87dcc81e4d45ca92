/*
 * Shows a transaction report screen. onCreate binds the layout by hand, reads NavigationData from
 * the launching intent, sets the title and sends a report request built from the extraData map.
 * The RequestSender view model behind viewModelLazy carries the request, and its response LiveData
 * is observed with a TrnReportHandler tagged 1. A second TrnReportHandler, tagged 0, handles
 * filter button clicks. showMessage switches the screen between the chart-and-list state and the
 * error-text state. getBinding works only after onCreate has assigned binding.
 */
package com.galvilix.activity;

import app.common.CommonUtils;

import app.callbacks2.LiveDataObserver;
import app.callbacks2.TrnReportHandler;
import app.callbacks2.TrnReportSupplier;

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

import app.adapter.ReportAdapter;

import com.galvilix.chartView.view.AnimatedTransactionChartView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.ClickDispatcher;

import app.sms.RequestSender;

import app.model2.NavigationData;

import androidx.viewbinding.ViewBindings;

public final class TrnReportActivity extends ParentActivity {
    public static final int INITIAL_FLAG;
    public com.galvilix.databinding.ActivityTrnReportBinding binding;
    public ReportAdapter adapter;
    /**
     * Built in the constructor but resolved only on the first getValue(). TrnReportSupplier
     * instances 1, 0 and 2 fill the androidx ViewModelLazy store, factory and extras producer
     * slots, in that order.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Cleared at the start of every requestTransactionReport call.
     */
    public final ArrayList dataList;

    static {
        INITIAL_FLAG = 0;
    }

    public TrnReportActivity() {
        TrnReportSupplier factoryProducer = new TrnReportSupplier(this, 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class),
                new TrnReportSupplier(this, 1), factoryProducer, new TrnReportSupplier(this, 2));
        dataList = new ArrayList<>();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming binding if called before
     * onCreate sets it. The throw null that follows only tells Java the branch never falls
     * through.
     */
    public final com.galvilix.databinding.ActivityTrnReportBinding getBinding() {
        com.galvilix.databinding.ActivityTrnReportBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Each value is read with String.valueOf on an Object, so a missing key becomes the literal
     * text null rather than failing.
     */
    public final void requestTransactionReport(HashMap extraData) {
        String fromDate = String.valueOf(extraData.get("KEY_FROM_DT"));
        String toDate = String.valueOf(extraData.get("KEY_TO_DT"));
        String status = String.valueOf(extraData.get("KEY_STATUS"));
        String operatorCode = String.valueOf(extraData.get("KEY_OPR"));
        dataList.clear();
        StringBuilder builder = new StringBuilder("<REQTYPE>TRNREP</REQTYPE><SERSMSCODE>");
        builder.append(operatorCode);
        builder.append("</SERSMSCODE><FDT>");
        builder.append(fromDate);
        // After the FDT value, the end-date and status tags are handed to CommonUtils.appendAll,
        // and a closing STATUS tag ends the request text.
        CommonUtils.appendAll(builder, "</FDT><TDT>", toDate, "</TDT><STATUS>", status);
        String request = builder.append("</STATUS>").toString();
        RequestSender.send((RequestSender) viewModelLazy.getValue(), this, request, "GetTransactionReport",
                app.soap.ServiceType.SERVICE, false, 48);
    }

    /**
     * The error state hides the chart and list (GONE) and shows tvError, with the no_data_emoji
     * string on one line and msg on the next. The normal state does the reverse but still writes
     * msg into the now hidden tvError.
     */
    public final void showMessage(String msg, boolean isError) {
        if (isError) {
            ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(8);
            ((TextView) getBinding().tvError).setVisibility(0);
            ((RecyclerView) getBinding().rvReport).setVisibility(8);
            ((TextView) getBinding().tvError).setText(getString(com.galvilix.R.string.no_data_emoji) + "\n" + msg);
            return;
        }
        ((AnimatedTransactionChartView) getBinding().transactionChart).setVisibility(0);
        ((TextView) getBinding().tvError).setVisibility(8);
        ((RecyclerView) getBinding().rvReport).setVisibility(0);
        ((TextView) getBinding().tvError).setText(msg);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        Serializable serializable = null;
        // Inflated without a parent. The root is cast to LinearLayout below, so the layout's root
        // must be one.
        View view = layoutInflater.inflate(com.galvilix.R.layout.activity_trn_report, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = com.galvilix.R.id.btnFilter;
        // Views are looked up in the order btnFilter, rvReport, transactionChart, tvError. The
        // first null skips every later step and reaches the exception at the end.
        Button button = (Button) ViewBindings.findChildViewById(view, com.galvilix.R.id.btnFilter);
        if (button != null) {
            LinearLayout layout = (LinearLayout) view;
            missingId = com.galvilix.R.id.rvReport;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, com.galvilix.R.id.rvReport);
            if (recyclerView != null) {
                missingId = com.galvilix.R.id.transactionChart;
                AnimatedTransactionChartView chartView = (AnimatedTransactionChartView) ViewBindings.findChildViewById(view,
                        com.galvilix.R.id.transactionChart);
                if (chartView != null) {
                    missingId = com.galvilix.R.id.tvError;
                    TextView errorView = (TextView) ViewBindings.findChildViewById(view, com.galvilix.R.id.tvError);
                    if (errorView != null) {
                        binding = new com.galvilix.databinding.ActivityTrnReportBinding(layout, button, recyclerView, chartView, errorView);
                        setContentView((LinearLayout) getBinding().rootView);
                        // Getting the value here creates the RequestSender view model. Its
                        // response observer is attached before the first request goes out further
                        // down.
                        LiveData responseData = ((RequestSender) viewModelLazy.getValue()).response;
                        TrnReportHandler responseHandler = new TrnReportHandler(this, 1);
                        responseData.observe(this, new LiveDataObserver(responseHandler, 19));
                        Intent intent = getIntent();
                        Serializable navData;
                        // API 33 and later take the typed path through IntentExtras. Older
                        // versions read NAV_DATA and fall back to null when the extra is absent or
                        // of another type.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navData = intents.IntentExtras.getNavigationData(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            navData = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : serializable);
                        }
                        NavigationData navigationData = (NavigationData) navData;
                        // A missing NavigationData stops onCreate here with a
                        // NullPointerException.
                        Intrinsics.checkNotNull(navigationData);
                        // Concatenating with an empty string turns a null title into the text null
                        // instead of passing null on.
                        setTitleBar("" + navigationData.title);
                        requestTransactionReport(navigationData.extraData);
                        View filterButton = (Button) getBinding().btnFilter;
                        TrnReportHandler filterHandler = new TrnReportHandler(this, 0);
                        filterButton.setOnClickListener(new ClickDispatcher(4, filterHandler));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId still holds the ID of that failed
        // lookup, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
