/*
 * Shows the other-utility transaction records from AppConfig.utilitytrnrpt as a vertical list, but
 * only when the launching intent carries a "page_type" extra. Without that extra the list gets no
 * adapter. Back navigation reopens NPOtherUtilitytransactionReport, passing the other-utility
 * report title as its "pagenm" extra.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedAdapter;

import app.model.AppConfig;

import com.galvilix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPOtherSerreport extends MainActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NPOtherUtilitytransactionReport.class);
        // That screen sets reportType to 0 only when pagenm equals the utilityreport string, so
        // this title leads to type 1 unless the two strings are equal.
        intent.putExtra("pagenm", getResources().getString(R.string.npotherutilityreport));
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npserreport);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_serReport);
        // Only whether page_type is present matters; its value is never read.
        if (getIntent().hasExtra("page_type")) {
            RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.list_serReport);
            ArrayList utilitytrnrpt = AppConfig.utilitytrnrpt;
            Intrinsics.checkNotNullExpressionValue(utilitytrnrpt, "getutilitytrnrpt()");
            MixedAdapter mixedAdapter = new MixedAdapter(utilitytrnrpt, this);
            recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
            recyclerView2.setAdapter(mixedAdapter);
        }
    }
}
