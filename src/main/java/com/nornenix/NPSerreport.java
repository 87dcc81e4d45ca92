/*
 * Lists the rows of AppConfig.utilitytrnrpt through BillReportAdapter in a vertical RecyclerView.
 * This happens only when the launching intent carries a "page_type" extra. Back navigation reopens
 * NPUtilitytransactionReport and passes the utility report title as "pagenm".
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;

import app.callbacks3.BillReportAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPSerreport extends MainActivity {

    public NPSerreport() {
        super();
        new LinkedHashMap();
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs before the report screen is started.
        super.onBackPressed();
        Intent intent = new Intent(this, NPUtilitytransactionReport.class);
        intent.putExtra("pagenm", this.getResources().getString(R.string.utilityreport));
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_npserreport);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar actionBarHost = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBarHost);
        actionBarHost.setBackgroundDrawable(colorDrawable);
        View view = this.findViewById(R.id.list_serReport);
        RecyclerView recyclerView = (RecyclerView) view;
        // Only the presence of "page_type" is checked, not its value. Without it, the list is left
        // with no adapter or layout manager.
        if (this.getIntent().hasExtra("page_type")) {
            view = this.findViewById(R.id.list_serReport);
            recyclerView = (RecyclerView) view;
            ArrayList arrayList = AppConfig.utilitytrnrpt;
            // Throws if AppConfig.utilitytrnrpt is null.
            Intrinsics.checkNotNullExpressionValue(arrayList, "getutilitytrnrpt()");
            BillReportAdapter billReportAdapter = new BillReportAdapter(arrayList, this);
            // 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(billReportAdapter);
        }
    }
}
