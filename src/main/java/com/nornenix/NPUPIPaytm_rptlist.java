/*
 * Shows the Paytm UPI report rows held in the shared AppConfig.paytmrptlist as a vertical list.
 * Back navigation starts NPPaytmUPIReport with a slide transition.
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

public final class NPUPIPaytm_rptlist extends MainActivity {
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NPPaytmUPIReport.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_npupipaytm_rptlist);
        String HeaderColor = AppConfig.themeColor;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(HeaderColor));
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(colorDrawable);

        RecyclerView recyclerView = findViewById(R.id.list_upipaytmReport);
        // Adding transaction to Recycler View
        getIntent();

        // The rows come from shared static state, so this screen shows whatever the list holds at
        // creation time.
        ArrayList rptlist = AppConfig.paytmrptlist;
        {
            // This ReportAdapter constructor takes the list first and the activity second, the
            // reverse of the settlement list screen.
            ReportAdapter adapter = new ReportAdapter(rptlist,this);

            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in
            // top-to-bottom order.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }
}
