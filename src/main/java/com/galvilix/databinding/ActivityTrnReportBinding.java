package com.galvilix.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.chartView.view.AnimatedTransactionChartView;

/**
 * Views of the transaction report screen (R.layout.activity_trn_report): the filter button, the
 * report list, the transaction chart and the message shown when there is nothing to list. The
 * screen looks the views up itself and hands them to the constructor.
 */
public final class ActivityTrnReportBinding {
    public final LinearLayout rootView;

    public final Button btnFilter;

    public final RecyclerView rvReport;

    public final AnimatedTransactionChartView transactionChart;

    public final TextView tvError;

    /** The list and the chart under the names the report handler reads them by. */
    public final RecyclerView rvTrnReport;

    public final AnimatedTransactionChartView vChartData;

    public ActivityTrnReportBinding(LinearLayout rootView, Button btnFilter, RecyclerView rvReport, AnimatedTransactionChartView transactionChart, TextView tvError) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.rvReport = rvReport;
        this.transactionChart = transactionChart;
        this.tvError = tvError;
        this.rvTrnReport = rvReport;
        this.vChartData = transactionChart;
    }
}
