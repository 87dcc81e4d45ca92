/*
 * Lists the rows in AppConfig.aepsrnrpt in a vertical RecyclerView through ReportListAdapter. It
 * passes "matm" or "aeps" as the mode according to the page_type extra, and both modes show the
 * same list. Back returns to NPAdharPayReport.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.model.AppConfig;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPAadharpayrptlist extends MainActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwalletrptlist);
        int iParseColor = Color.parseColor(AppConfig.themeColor);
        ColorDrawable colorDrawable = new ColorDrawable(iParseColor);
        ActionBar actionBarHandle = getSupportActionBar();
        Intrinsics.checkNotNull(actionBarHandle);
        actionBarHandle.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = findViewById(R.id.list_walletReport);
        ReportListAdapter aepsRecViewAdapter;
        // The match is exact and case-sensitive, so "MATM" or a missing extra selects "aeps".
        if (StringsKt.equals(getIntent().getStringExtra("page_type"), "matm", false)) {
            ArrayList arrayListGetaepsrnrpt = AppConfig.aepsrnrpt;
            // Throws if AppConfig.aepsrnrpt is null, so that list must be filled before this
            // screen opens.
            Intrinsics.checkNotNullExpressionValue(arrayListGetaepsrnrpt, "getaepsrnrpt()");
            aepsRecViewAdapter = new ReportListAdapter(arrayListGetaepsrnrpt, this, "matm");
        } else {
            ArrayList arrayListGetaepsrnrpt2 = AppConfig.aepsrnrpt;
            Intrinsics.checkNotNullExpressionValue(arrayListGetaepsrnrpt2, "getaepsrnrpt()");
            aepsRecViewAdapter = new ReportListAdapter(arrayListGetaepsrnrpt2, this,"aeps");
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(aepsRecViewAdapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPAdharPayReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
