/*
 * Lists the wallet report entries held in AppConfig.walletrpt in a RecyclerView, with the action
 * bar tinted by the configured theme color. Pressing back leaves for NPWalletReport with a slide
 * animation.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import app.callbacks3.ReportAdapter;

import app.model.AppConfig;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPWalletrptlist extends MainActivity {
    @Override
    public final void onBackPressed() {
        // The default back handling runs first, then NPWalletReport is started explicitly with the
        // pull-in and push-out animations.
        super.onBackPressed();
        startActivity(new Intent(this, NPWalletReport.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwalletrptlist);
        // parseColor throws IllegalArgumentException if AppConfig.themeColor is not a valid color
        // string. getSupportActionBar returns null when the theme has no action bar.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_walletReport);
        // The list is read once here, so the adapter starts from whatever AppConfig.walletrpt
        // holds when this screen is created.
        ArrayList arrayList = AppConfig.walletrpt;
        ReportAdapter reportAdapter = new ReportAdapter(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter);
    }
}
