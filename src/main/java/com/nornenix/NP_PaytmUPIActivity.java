/*
 * Shows a customer form with name, mobile and email fields and a pay button. A click on the button
 * goes to a ClickDispatcher built with code 14 and this activity. Back always returns to
 * NPHomePage with a "backpage" extra of "home" and closes this screen.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import app.listeners.ClickDispatcher;

import app.model.AppConfig;

public class NP_PaytmUPIActivity extends MainActivity {
    public static final int DEFAULT_CODE = 0;
    public EditText emailEdit;
    public EditText mobileEdit;
    public EditText nameEdit;
    public Button payButton;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. The home page is started with backpage set to "home",
        // and finish removes this activity from the back stack.
        Intent intent = new Intent(this, NPHomePage.class);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npupipaytm_layout);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(colorDrawable);
        // The inputs and the button are stored in public fields rather than locals, so they stay
        // reachable through this activity after onCreate returns.
        this.nameEdit = (EditText) findViewById(R.id.np_etcustname);
        this.mobileEdit = (EditText) findViewById(R.id.np_etcustmobno);
        this.emailEdit = (EditText) findViewById(R.id.np_etcustemail);
        this.payButton = (Button) findViewById(R.id.nppaytmupi_btn);
        ImageView imageView = (ImageView) findViewById(R.id.img);
        Uri.parse("");
        Button button = this.payButton;
        button.setOnClickListener(new ClickDispatcher(14, this));
    }
}
