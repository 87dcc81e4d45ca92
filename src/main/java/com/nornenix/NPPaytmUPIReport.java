/*
 * Sets up a report filter screen: a themed action bar, "from" and "to" date fields that start at
 * today's date, and a status spinner, while the operator row, operator label and mobile number
 * field are hidden. The status labels and their ids come from two pairs of parallel string-array
 * resources and are collected in statusMap as label-to-id pairs. Taps on the two date fields go to
 * PaytmUPIDateClick, and taps on the report button go to ReportTypeSwitchClickListener. Back
 * navigation opens NPReportList.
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

import app.logos.StringSuggestionAdapter;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;

import app.callbacks3.PaytmUPIDateClick;
import app.callbacks3.ReportTypeSwitchClickListener;

public class NPPaytmUPIReport extends MainActivity {
    public static final int NO_VALUE = 0;
    /**
     * Maps each status label to its id. Both the np_statusOption and np_statusttOption sets are
     * added. HashMap.put overwrites, so a label found in both sets keeps the id from the second
     * set.
     */
    public HashMap statusMap;
    public Spinner statusSpinner;
    public TextView txtselectopr;

    /**
     * Starts as "-1". No method in this class assigns it again.
     */
    public String selectedStatusId;
    public final ArrayList selectedItems;
    public String currentDate;
    public String savedDate;
    public String selectedDate;
    /**
     * Month fields are 1-based because onCreate adds 1 to Calendar.MONTH.
     */
    public int currentDay;
    public int currentMonth;
    public int currentYear;
    public int savedDay;
    public int savedMonth;
    public int savedYear;

    public NPPaytmUPIReport() {

        selectedStatusId = "-1";
        selectedItems = new ArrayList();
        new LinkedHashMap();
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs first. After that, NPReportList is started and the
        // transition uses the pull-in-left / push-out-right pair.
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_paytmupi_report);
        // Color.parseColor throws IllegalArgumentException if AppConfig.themeColor is not a colour
        // string it understands.
        ColorDrawable mDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        // Throws if the activity's theme provides no support action bar.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(mDrawable);
        statusMap = new HashMap();
        statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        View findViewById = findViewById(R.id.setwalletFromdate);
        TextView textView = (TextView) findViewById;
        View findViewById1 = findViewById(R.id.setwalletTodate);
        TextView textView2 = (TextView) findViewById1;
        View findViewById2 = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<TextView>(R.id.txt_oprlist)");
        this.txtselectopr = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.btn_walletreport);
        Button button = (Button) findViewById3;
        View findViewById4 = findViewById(R.id.mobileno);
        EditText editText = (EditText) findViewById4;
        ((LinearLayout) findViewById(R.id.ll_opr)).setVisibility(View.GONE);
        // 8 is the value of View.GONE, so the mobile number field takes no space.
        editText.setVisibility(8);
        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        // Only the np_statusOption labels are shown in the spinner. The np_statusttOption labels
        // reach statusMap but never appear in it.
        StringSuggestionAdapter dataAdapter = new StringSuggestionAdapter(this, new ArrayList(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length))));
        String[] stringArray3 = getResources().getStringArray(R.array.np_statusttOption);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray\u2026.array.np_statusttOption)");
        String[] stringArray4 = getResources().getStringArray(R.array.np_statusttID);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.np_statusttID)");
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(stringArray3, stringArray3.length)));
        TextView textView3 = txtselectopr;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        textView3.setVisibility(8);
        // The loop length comes from the label array. If np_statusID has fewer entries, this
        // throws ArrayIndexOutOfBoundsException; if it has more, the extra ids are ignored.
        int length = stringArray.length;
        for (int i = 0; i < length; i++) {
            HashMap hashMap = statusMap;
            Intrinsics.checkNotNull(hashMap);
            String str = stringArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "statusArray[i]");
            String str2 = stringArray2[i];
            Intrinsics.checkNotNullExpressionValue(str2, "statusID[i]");
            hashMap.put(str, str2);
        }
        Spinner spinner = statusSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(dataAdapter);
        int length2 = stringArray3.length;
        // The second pair follows the same length rule as the first, with np_statusttID indexed by
        // the length of np_statusttOption.
        for (int i = 0; i < length2; i++) {
            HashMap hashMap2 = statusMap;
            Intrinsics.checkNotNull(hashMap2);
            String str3 = stringArray3[i];
            Intrinsics.checkNotNullExpressionValue(str3, "statusttArray[i]");
            String str4 = stringArray4[i];
            Intrinsics.checkNotNullExpressionValue(str4, "statustttID[i]");
            hashMap2.put(str3, str4);
        }

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0. For the third month it returns 2, and adding 1 stores 3.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.savedYear = this.currentYear;
        this.savedMonth = this.currentMonth;
        this.savedDay = this.currentDay;
        // There is no zero padding. Day 5 of month 3 becomes "5/3/" followed by the year.
        // currentDate, savedDate and selectedDate all start with the same text.
        this.currentDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        this.savedDate = this.savedDay + "/" + this.savedMonth + "/" + this.savedYear;
        this.selectedDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;

        // Both date fields start out showing today, so an untouched range covers a single day.
        textView.setText(this.selectedDate);
        textView2.setText(this.selectedDate);
        // The same listener class serves both fields. It receives 0 for the "from" field and 1 for
        // the "to" field.
        textView.setOnClickListener(new PaytmUPIDateClick(this, textView, 0));
        textView2.setOnClickListener(new PaytmUPIDateClick(this, textView2, 1));
        // The button listener gets both date views, the hidden mobile field and the value 1.
        button.setOnClickListener(new ReportTypeSwitchClickListener(this, textView, textView2, editText, 1));

    }

}
