/*
 * Shows the last-recharge mini statement as a chart and a list. onCreate binds the RecyclerView,
 * AnimatedTransactionChartView and error text into a ClipContext, sets the title from the NAV_DATA
 * extra, observes the RequestSender response and then sends a GetLastRecharge request. Responses
 * reach ClickHandler(4, this), and showMessage switches the screen between the chart-and-list view
 * and an error message. onDestroy stops the chart's animations and pending task and resets its
 * data before the activity is torn down.
 */
package com.galvilix.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter;
import app.callbacks2.ClickHandler;
import app.callbacks2.LiveDataObserver;
import app.callbacks2.MiniStatementSupplier;
import factory.ChartDataFactory;
import intents.IntentExtras;
import androidx.viewbinding.ViewBindings;
import app.model2.NavigationData;
import app.soap.ServiceType;
import app.sms.RequestSender;
import app.views.ClipContext;

import com.galvilix.R;
import com.galvilix.chartView.view.AnimatedTransactionChartView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;

public final class MiniStatementActivity extends ParentActivity {
    public static final int DEFAULT_MODE;

    /**
     * Set in onCreate only after all three views are found; read through getBinding, which throws
     * while it is still null.
     */
    public ClipContext miniStatementBinding;
    public ReportAdapter transactionAdapter;
    /**
     * Creates the RequestSender on first getValue, with MiniStatementSupplier instances as store,
     * factory and extras producers; the same instance serves both the observer and the request.
     */
    public final ViewModelLazy viewModel$delegate;
    public final ArrayList transactions;

    static {
        DEFAULT_MODE = 0;
    }

    public MiniStatementActivity() {
       super();
       this.viewModel$delegate =
                new ViewModelLazy(Reflection.getOrCreateKotlinClass(RequestSender.class),
                new MiniStatementSupplier(this, 1),
                new MiniStatementSupplier(this, 0),
                new MiniStatementSupplier(this, 2));
       this.transactions = new ArrayList<>();
    }

    public final ClipContext getBinding() {
        ClipContext binding = this.miniStatementBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("miniStatementBinding");
            throw null;
        }
        return binding;
    }

    /**
     * With isError true, chart and list are hidden (8 is View.GONE) and the error text shows the
     * no_data_emoji string, a line break and the message, so "No data" appears on the line below
     * the emoji text. Otherwise chart and list become visible (0 is View.VISIBLE) and the error
     * text is hidden but still receives the message.
     */
    public final void showMessage(String message, boolean isError) {
        if (isError) {
            ((AnimatedTransactionChartView)this.getBinding().chartView).setVisibility(8);
            ((TextView)this.getBinding().errorText).setVisibility(0);
            ((RecyclerView)this.getBinding().recyclerView).setVisibility(8);
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append(this.getString(R.string.no_data_emoji));
            errorMessage.append("\n");
            errorMessage.append(message);
            ((TextView)this.getBinding().errorText).setText(errorMessage.toString());
        } else {
            ((AnimatedTransactionChartView)this.getBinding().chartView).setVisibility(0);
            ((TextView)this.getBinding().errorText).setVisibility(8);
            ((RecyclerView)this.getBinding().recyclerView).setVisibility(0);
            ((TextView)this.getBinding().errorText).setText(message);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();

        View root = inflater.inflate(R.layout.activity_mini_statement, null, false);
        // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails
        // here with ClassCastException instead of the missing-view message.
        LinearLayout content = (LinearLayout) root;

        // Bind the views; a missing one is reported by the id checked last
        int missingId = R.id.rvReport;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvReport);
        if (recyclerView != null) {
            missingId = R.id.transactionChart;
            AnimatedTransactionChartView chartView = (AnimatedTransactionChartView) ViewBindings.findChildViewById(root,
                    R.id.transactionChart);
            if (chartView != null) {
                missingId = R.id.tvError;
                TextView errorText = (TextView) ViewBindings.findChildViewById(root, R.id.tvError);
                if (errorText != null) {
                    this.miniStatementBinding = new ClipContext(content, recyclerView, chartView, errorText);
                    this.setContentView((LinearLayout) this.getBinding().root);

                    Intent intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                    Serializable serializable;
                    // API 33 and up uses IntentExtras.getNavData; older releases drop any extra
                    // that is not a NavigationData, and checkNotNull then throws when none was
                    // found.
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = IntentExtras.getNavData(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        serializable = (NavigationData) (serializableExtra instanceof NavigationData ? serializableExtra : null);
                    }
                    NavigationData navigationData = (NavigationData) serializable;
                    Intrinsics.checkNotNull(navigationData);

                    // Appending the title to a StringBuilder turns a null title into the text null
                    // instead of failing.
                    StringBuilder title = new StringBuilder();
                    title.append("");
                    title.append(navigationData.title);
                    setTitleBar(title.toString());
                    // The observer is attached before the request is sent, and both use the same
                    // lazily created RequestSender.
                    ViewModelLazy viewModel = this.viewModel$delegate;
                    LiveData responseData = ((RequestSender) viewModel.getValue()).response;
                    ClickHandler onClick = new ClickHandler(4, this);
                    responseData.observe(this, new LiveDataObserver(onClick, 8));

                    // Runs on every onCreate, so the request is sent again whenever the activity
                    // is recreated.
                    RequestSender.send((RequestSender) viewModel.getValue(), this, "<REQTYPE>LASTRECH</REQTYPE>", "GetLastRecharge", ServiceType.SERVICE, false, 48);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // getBinding throws if onCreate never bound the views, so this path relies on onCreate
        // having completed.
        AnimatedTransactionChartView chartView = (AnimatedTransactionChartView)getBinding().chartView;
        // Both animators are cancelled so no further frames update the chart after the activity
        // goes; only flingAnimator is also cleared to null.
        ValueAnimator flingAnimator = chartView.flingAnimator;
        if (flingAnimator != null) {
            flingAnimator.cancel();
        }
        chartView.flingAnimator = null;

        ValueAnimator growAnimator = chartView.growAnimator;
        if (growAnimator != null) {
            growAnimator.cancel();
        }
        // The chart is then put into an empty state: empty data and value arrays, not loading, and
        // selectedEntryIndex -1, which is no valid index; invalidate requests a redraw with that
        // state.
        chartView.cancelPendingTask();
        chartView.chartData = ChartDataFactory.emptyData();
        chartView.targetValues = new float[0];
        chartView.previousValues = new float[0];
        chartView.isLoading = false;
        chartView.selectedEntryIndex = -1;
        chartView.invalidate();

        super.onDestroy();
    }
}
