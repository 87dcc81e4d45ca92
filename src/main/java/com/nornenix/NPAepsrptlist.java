/*
 * Lists the report rows held in AppConfig.aepsrnrpt in a vertical RecyclerView. The page_type
 * extra only chooses the mode string given to ReportListAdapter: exactly "matm" gives "matm", and
 * anything else, including a missing extra, gives "aeps". Back navigation opens NPAEPSReport.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.galvilix.R;

import app.model.AppConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.adapter.ReportListAdapter;

public final class NPAepsrptlist extends MainActivity {
   private final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_npwalletrptlist);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.list_walletReport);
        String pageType = this.getIntent().getStringExtra("page_type");
        ReportListAdapter reportListadapter;
        // Case-sensitive comparison; a null pageType compares as not equal, so it takes the "aeps"
        // branch.
        if (StringsKt.equals(pageType, "matm", false)) {
            ArrayList reportRows = AppConfig.aepsrnrpt;
            Intrinsics.checkNotNullExpressionValue(reportRows, "getaepsrnrpt()");
            reportListadapter = new ReportListAdapter(reportRows, this, "matm");
        } else {
            ArrayList reportRows = AppConfig.aepsrnrpt;
            Intrinsics.checkNotNullExpressionValue(reportRows, "getaepsrnrpt()");
            reportListadapter = new ReportListAdapter(reportRows, this, "aeps");
        }

        // Orientation 1 is RecyclerView.VERTICAL, and false keeps the normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportListadapter);
    }

    /**
     * super.onBackPressed runs first, which by default finishes this activity; NPAEPSReport is
     * then started with a slide animation.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, NPAEPSReport.class);
        this.startActivity(i);
        this.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
