/*
 * Same filter screen as NPAEPSReport on the np_aepsreport layout, with three differences. The
 * transaction-type spinner is hidden, the date fields use AdharPayDateClick, and
 * ReportSubmitClickListener receives flag 1. The action bar takes AppConfig.themeColor, and the
 * operator row, operator label and mobile field are hidden. Both spinners are filled from paired
 * label and ID arrays into statusCodeMap, both dates start at today, and back returns to
 * NPReportList.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import app.callbacks3.ReportSubmitClickListener;
import app.callbacks3.AdharPayDateClick;

import app.model.AppConfig;

import app.logos.StringSuggestionAdapter;

public class NPAdharPayReport extends MainActivity {
    /**
     * Starts at "-1"; unlike NPAEPSReport, this class has no separate selectedStatusCode field.
     */
    public String selectedTypeCode = "-1";
    public final ArrayList reportRows = new ArrayList<>();
    public TextView selectOperatorText;
    /**
     * Shared by both label arrays. A label present in both ends with the transaction-type ID,
     * because that loop writes second.
     */
    public HashMap<String, String> statusCodeMap;
    public Spinner statusSpinner;
    public Spinner transactionTypeSpinner;
    public String selectedDate;
    public String initialDateText;
    public String currentDateText;
    public int initialDay;
    public int initialMonth;
    public int initialYear;
    public int currentDay;
    public int currentMonth;
    public int currentYear;

    public static final int DEFAULT_FLAG = 0;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_aepsreport);
        int iParseColor = Color.parseColor(AppConfig.themeColor);
        ColorDrawable colorDrawable = new ColorDrawable(iParseColor);
        ActionBar actionBarHandle = getSupportActionBar();
        Intrinsics.checkNotNull(actionBarHandle);
        actionBarHandle.setBackgroundDrawable(colorDrawable);
        this.statusCodeMap = new HashMap<>();
        this.statusSpinner = findViewById(R.id.wallet_status);
        Spinner spinner = findViewById(R.id.sp_trntype);
        this.transactionTypeSpinner = spinner;
        Intrinsics.checkNotNull(spinner);
        // Hidden with GONE, yet it still receives the transaction-type adapter further down.
        spinner.setVisibility(View.GONE);
        TextView tx1 = findViewById(R.id.setwalletFromdate);
        TextView tx2 = findViewById(R.id.setwalletTodate);
        View viewFindViewById = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        this.selectOperatorText = (TextView) viewFindViewById;
        Button button = (Button) findViewById(R.id.btn_walletreport);
        EditText editText = (EditText) findViewById(R.id.txt_uid);
        EditText editText2 = (EditText) findViewById(R.id.mobileno);
        ((LinearLayout) findViewById(R.id.ll_opr)).setVisibility(View.GONE);
        editText2.setVisibility(View.GONE);
        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));
        String[] stringArray3 = getResources().getStringArray(R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray….array.np_statusttOption)");
        String[] stringArray4 = getResources().getStringArray(R.array.np_statusttID);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.np_statusttID)");
        ArrayList arrayList2 = new ArrayList(Arrays.asList(Arrays.copyOf(stringArray3, stringArray3.length)));
        TextView textView3 = this.selectOperatorText;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        textView3.setVisibility(View.GONE);
        int length = stringArray.length;
        // np_statusID is indexed using the label array's length, so it needs at least as many
        // entries, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            HashMap<String, String> map = this.statusCodeMap;
            Intrinsics.checkNotNull(map);
            String str = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "statusArray[i]");
            String str2 = stringArray2[i];
            Intrinsics.checkNotNullExpressionValue(str2, "statusID[i]");
            map.put(str, str2);
        }
        StringSuggestionAdapter stringSuggestionAdapter = new StringSuggestionAdapter(this, arrayList);
        Spinner spinner2 = this.statusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(stringSuggestionAdapter);
        int length2 = stringArray3.length;
        // The same length rule applies to np_statusttID against np_statusttOption.
        for (int i2 = 0; i2 < length2; i2++) {
            HashMap<String, String> map2 = this.statusCodeMap;
            Intrinsics.checkNotNull(map2);
            String str3 = stringArray3[i2];
            Intrinsics.checkNotNullExpressionValue(str3, "statusttArray[i]");
            String str4 = stringArray4[i2];
            Intrinsics.checkNotNullExpressionValue(str4, "statustttID[i]");
            map2.put(str3, str4);
        }
        StringSuggestionAdapter stringSuggestionAdapter2 = new StringSuggestionAdapter(this, arrayList2);
        Spinner spinner3 = this.transactionTypeSpinner;
        Intrinsics.checkNotNull(spinner3);
        spinner3.setAdapter(stringSuggestionAdapter2);
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(1);
        // MONTH is zero-based, hence the +1; calendar fields 1 and 5 are YEAR and DAY_OF_MONTH.
        this.currentMonth = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        this.currentDay = i3;
        this.initialYear = this.currentYear;
        this.initialMonth = this.currentMonth;
        this.initialDay = i3;
        // Dates are written as day/month/year without zero padding, so day 5 of month 3 becomes
        // "5/3/" plus the year; all three strings start identical.
        this.currentDateText = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        this.initialDateText = this.initialDay + "/" + this.initialMonth + "/" + this.initialYear;
        this.selectedDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        tx1.setText(this.selectedDate);
        tx2.setText(this.selectedDate);
        // The arguments 0 and 1 let AdharPayDateClick tell the two date fields apart.
        tx1.setOnClickListener(new AdharPayDateClick(this, tx1, 0));
        tx2.setOnClickListener(new AdharPayDateClick(this, tx2, 1));
        // Flag 1 sets this screen apart from NPAEPSReport, which passes 0 to the same listener
        // class.
        button.setOnClickListener(new ReportSubmitClickListener(this, tx1, tx2, editText2, editText, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
