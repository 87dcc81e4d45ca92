/*
 * Collects a mobile number and an amount for adding money to a wallet and sends an OTP request to
 * the server. Views are looked up through a small cache. The add-money button hands both input
 * fields to ActionClickListener. sendOtp stores the entered values in fields before sending them
 * with the NPWAEPPWSO request type, and its response goes to ResponseHandler.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.callbacks3.ActionClickListener;
import app.callbacks3.ResponseHandler;

import app.model.AppConfig;

public final class NPWallet extends MainActivity {
    public static final int DEFAULT_STATUS = 0;
    public Dialog otpdialog;

    public String mobile_edt_txt="", new_amt = "";
   /**
    * Keyed by boxed view id, and it holds only views that were actually found.
    */
   public final LinkedHashMap viewCache = new LinkedHashMap<>();

    // Returns the view with the given id, caching it after the first lookup
    public final View findCachedView(int id) {
       LinkedHashMap map = this.viewCache;
       View view = (View) map.get(id);
       // A missing view is not cached, so a later call with the same id searches the layout again.
       if (view == null) {
          View found = findViewById(id);
          if (found != null) {
             map.put(id, found);
             return found;
          }
          return null;
       }
       return view;
    }

    /**
     * Returns the current otpdialog field, which starts out null.
     */
    public final Dialog getOtpdialog() {
       return this.otpdialog;
    }

    public final void sendOtp() {

       final NPCustomEditText edt_mobile_no = (NPCustomEditText)this.findCachedView(R.id.npet_walletmobile);
       // The entered values are kept in fields as well as sent, so they stay available on this
       // activity after the request.
       this.mobile_edt_txt = String.valueOf(edt_mobile_no.getText());
       final NPCustomEditText edt_amt = (NPCustomEditText)this.findCachedView(R.id.npet_walletamount);
       this.new_amt = String.valueOf(edt_amt.getText());
      try {
         // With mobile M and amount 100, the body is
         // <REQTYPE>NPWAEPPWSO</REQTYPE><CMOBNO>M</CMOBNO><AMT>100</AMT>.
         String sendLR = "<REQTYPE>NPWAEPPWSO</REQTYPE><CMOBNO>" + this.mobile_edt_txt + "</CMOBNO><AMT>" + this.new_amt + "</AMT>";
         sendRequest(sendLR, "NPWA_EPPWSendOTP", this, new ResponseHandler(6, this));
      } catch (Exception exception_object) {
         // Any failure while sending is logged and otherwise ignored, so the screen stays as it
         // was.
         exception_object.printStackTrace();
      }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back handling starts the home page explicitly, with a slide-in-from-left transition.
        Intent intent = new Intent(this, NPHomePage.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.np_wallet);
        String HeaderColor = AppConfig.themeColor;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(HeaderColor));
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(colorDrawable);

        EditText edtMobileNo = findViewById(R.id.npet_walletmobile);
        EditText edtAmount = findViewById(R.id.npet_walletamount);
        Button btn_addmoney = ((Button)this.findCachedView(R.id.npaddmoney_btn));
        btn_addmoney.setOnClickListener(new ActionClickListener(edtMobileNo, this, edtAmount,2));

    }
}
