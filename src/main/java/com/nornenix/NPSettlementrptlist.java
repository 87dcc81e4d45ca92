/*
 * Shows the settlement report rows held in the shared AppConfig.walletrpt as a vertical list, so
 * the screen shows whatever that list holds when it is created. Back navigation reopens the
 * settlement filter screen.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ReportAdapter;
import app.model.AppConfig;

import com.galvilix.R;

import java.util.ArrayList;
import java.util.Objects;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPSettlementrptlist extends MainActivity {
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back handling starts the settlement filter screen explicitly, with a slide-in-from-left
        // transition, instead of relying only on the activity stack.
        Intent intent = new Intent(this, NPSettlementReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_npwalletrptlist);
        String HeaderColor = AppConfig.themeColor;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(HeaderColor));
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(colorDrawable);

        RecyclerView recyclerView = findViewById(R.id.list_walletReport);
        // Adding transaction to Recycler View
        ArrayList rptlist = AppConfig.walletrpt;
        {
            ReportAdapter adapter = new ReportAdapter(this,rptlist);

            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal
            // top-to-bottom order.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }
}
