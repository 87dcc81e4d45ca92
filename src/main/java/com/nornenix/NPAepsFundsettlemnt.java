/*
 * Drives a fund-settlement screen. onCreate sends a request for the agent bank list and launches a
 * lifecycle-bound coroutine given the available-amount field. It also fills the payment-mode
 * spinner, builds a map from mode name to mode id, and hands the bank spinner and submit button to
 * shared listener classes. submitSettlementRequest posts a prepared body, selectedBankName
 * resolves the chosen bank from bankList, and requestFundSettlementInfo asks for settlement info.
 * The bank and payment selection fields are public, and no method in this class assigns them.
 */
package com.nornenix;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.logos.SimpleTextAdapter;
import app.logos.StringSuggestionAdapter;

import app.callbacks.CallbackDispatcher;

import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;

import app.model.AppConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.callbacks3.SessionCloseCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ClickDispatcher;

import network.HttpClientFactory;

import requests.SoapRequest;

import app.dispatch.DthStepCallback;

import selection.SpinnerItemSelectListener;

import app.callbacks2.ReceiptPrintCoroutine;

public final class NPAepsFundsettlemnt extends MainActivity {
   public final LinkedHashMap viewCache = new LinkedHashMap();
   /**
    * Holds MessageInfo entries that selectedBankName scans; it is null until assigned.
    */
   public ArrayList bankList;
   /**
    * Payment mode display name to mode id, paired by index from the two resource arrays.
    */
   public HashMap paymentModeIds;
   public String amount = "";
   /**
    * Starts as "8" and no method in this class changes it.
    */
   public String settlementType = "8";
   public SimpleTextAdapter bankAdapter;
   public String paymentModeName;
   /**
    * Compared with each bank's code field, not with a position in bankList.
    */
   public int selectedBankIndex;
   public String selectedBankId;
   public String selectedPaymentMode;


   public NPAepsFundsettlemnt() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_npaepssettlement);
      NPCustomEditText availText = (NPCustomEditText)findViewById(R.id.etAvailableAmt);

      ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
      ActionBar actionBar = this.getSupportActionBar();
      Intrinsics.checkNotNull(actionBar);
      actionBar.setBackgroundDrawable(colorDrawable);
      this.paymentModeIds = new HashMap();
      String[] paymentModeNames = this.getResources().getStringArray(R.array.np_paymentmode);
      Intrinsics.checkNotNullExpressionValue(paymentModeNames, "resources.getStringArray(R.array.np_paymentmode)");
      // This local array hides the field of the same name; the loop below reads the local array
      // and writes into the field map.
      String[] paymentModeIds = this.getResources().getStringArray(R.array.np_paymentid);
      Intrinsics.checkNotNullExpressionValue(paymentModeIds, "resources.getStringArray(R.array.np_paymentid)");
      ArrayList paymentModeList = new ArrayList(Arrays.asList(Arrays.copyOf(paymentModeNames, paymentModeNames.length)));

      try {
         // Any exception thrown while sending the bank list request is only printed, and the
         // screen still finishes setting up.
         this.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", this, new CallbackDispatcher(25, this));
      } catch (Exception e) {
         e.printStackTrace();
      }

      LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
      // Launched in lifecycleScope, so the coroutine is cancelled when this activity is destroyed.
      BuildersKt.launch(
              lifecycleScope,
              EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT,
              new ReceiptPrintCoroutine(availText, null, 8)
      );

      int i = 0;

      // np_paymentid must have at least as many entries as np_paymentmode, or this loop throws; a
      // repeated mode name keeps the id that comes last.
      for(int j = paymentModeNames.length; i < j; i++) {
         HashMap modeIds = this.paymentModeIds;
         Intrinsics.checkNotNull(modeIds);
         String modeName = paymentModeNames[i];
         Intrinsics.checkNotNullExpressionValue(modeName, "nppaymentmode[i]");
         String modeId = paymentModeIds[i];
         Intrinsics.checkNotNullExpressionValue(modeId, "nppaymentID[i]");
         modeIds.put(modeName, modeId);
      }

      StringSuggestionAdapter adapter = new StringSuggestionAdapter(this, paymentModeList);
      Spinner spinner = (Spinner)this.findCachedView(R.id.sp_nppaymentmode);
      Intrinsics.checkNotNull(spinner);
      spinner.setAdapter(adapter);
      spinner = (Spinner)this.findCachedView(R.id.sp_npbanklist);
      spinner.setOnItemSelectedListener(new SpinnerItemSelectListener(4, this));
      ((Button)this.findCachedView(R.id.btn_fundnpsettsumbit)).setOnClickListener(new ClickDispatcher(8, this));
   }

   /**
    * Finds a view by ID once and keeps it in viewCache; a miss returns null and is not cached.
    */
   public final View findCachedView(int viewId) {
      Map cache = this.viewCache;
      Integer key = viewId;
      Object cached = cache.get(key);
      View found;
      if (cached == null) {
         found = this.findViewById(viewId);
         if (found == null) {
            return null;
         }

         cache.put(key, found);
         cached = found;
      }

      found = (View)cached;
      return found;
   }

   /**
    * Shows the progress dialog, then posts body as the raw request body (not as a form parameter)
    * with query appended, and DthStepCallback handles the reply. There is no in-progress guard, so
    * each call sends a new request.
    */
   public final void submitSettlementRequest(String query, String body) {
      this.showProgressDialog(this);
      SoapRequest request = HttpClientFactory.post("https://api.remit-service.example/NPWAPI/AEPS1Service.ashx?" + query);
      request.priority = 2;
      request.contentType = "application/text";
      request.setBody(body);
      request.build().enqueue(new DthStepCallback(26, this));
   }

   /**
    * Name of the bank picked in the bank list (the entry whose code is selectedBankIndex), or ""
    * when the list is not loaded or nothing matches.
    */
   public final String selectedBankName() {
      if (this.bankList != null) {
         for (Object item : this.bankList) {
            app.model.MessageInfo bank = (app.model.MessageInfo) item;
            if (bank.code == this.selectedBankIndex) {
               return bank.message;
            }
         }
      }
      return "";
   }

   /**
    * Sends the settlement-info request with a SessionCloseCallback; any exception from sending is
    * only printed.
    */
   public final void requestFundSettlementInfo() {
      try {
         String info = "<REQTYPE>NPWAGAFSI</REQTYPE>";
         SessionCloseCallback pair = new SessionCloseCallback(0, this);
         this.sendRequest(info, "NPWA_GetAEPSFundSettlementInfo", this, pair);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
