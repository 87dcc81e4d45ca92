/*
 * Shows the credit card report entries held in AppConfig.npcreditcardlist as a vertical list under
 * an action bar tinted with the theme colour. Back navigation returns to the NP_IPCreditcardReport
 * screen with a slide animation. The list is read once in onCreate, so it must be filled before
 * this screen starts.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ReportAdapter;

import app.model.AppConfig;

import com.galvilix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPCreditReportList extends MainActivity {

    /**
     * The superclass back handling runs first. Then NP_IPCreditcardReport is started explicitly,
     * and the transition override gives it the left-slide animation.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NP_IPCreditcardReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ipcreditrptlist_layout);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        // Fails at once with a NullPointerException if the theme gives no action bar, rather than
        // inside setBackgroundDrawable.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_creditReport);
        ArrayList npcreditcardlist = AppConfig.npcreditcardlist;
        Intrinsics.checkNotNullExpressionValue(npcreditcardlist, "getNpcreditcardlist()");
        ReportAdapter reportAdapter = new ReportAdapter(this, npcreditcardlist);
        // Orientation 1 is vertical, and false keeps the items in normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter);
    }
}
