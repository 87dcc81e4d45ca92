/*
 * Sets up a credit card report search form with a status spinner, from and to date fields, a
 * mobile number field and a submit button. Status labels and their IDs come from two parallel
 * string-array resources and are paired into statusMap by position. Both dates start at today's
 * date in day/month/year form. Each date field gets a CreditCardDatePickerClickListener with index
 * 0 for from or 1 for to. The button passes both date fields, the mobile field and code 4 to a
 * ReportTypeSwitchClickListener.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import app.callbacks3.CreditCardDatePickerClickListener;
import app.callbacks3.ReportTypeSwitchClickListener;

import app.model.AppConfig;

import app.logos.StringSuggestionAdapter;

public class NP_IPCreditcardReport extends MainActivity {
    public static final int DEFAULT_STATUS = 0;
    public String fromDate;
    public int month;
    public String selectedDate;
    /**
     * Maps each displayed status label to the ID at the same position in np_statusID; filled in
     * onCreate.
     */
    public HashMap<String, String> statusMap;
    public Spinner statusSpinner;
    public String toDate;
    public final ArrayList records = new ArrayList<>();
    public int day;
    /**
     * savedDay, savedMonth and savedYear build the to-date, while day, month and year build the
     * from-date. onCreate sets both groups to today.
     */
    public int savedDay;
    public int savedMonth;
    public int savedYear;
    public int year;
    public String lastQuery;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npipcreditcard_report);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(colorDrawable);
        ArrayList<String> arrayList = new ArrayList<>();
        this.statusMap = new HashMap<>();
        this.statusSpinner = (Spinner) findViewById(R.id.npcredit_status);
        TextView nPCustomTextView = (TextView) findViewById(R.id.setnpcreditFromdate);
        TextView nPCustomTextView2 = (TextView) findViewById(R.id.setnpcreditTodate);
        Button button = (Button) findViewById(R.id.btn_npcreditreport);
        EditText editText = (EditText) findViewById(R.id.et_creditmobileno);
        Spinner spinner = this.statusSpinner;
        if (spinner != null) {
            spinner.setVisibility(0);
        }
        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        // The labels are copied into a mutable list that backs the spinner adapter.
        ArrayList arrayList2 = new ArrayList(Arrays.asList((String[]) Arrays.copyOf(stringArray, stringArray.length)));
        int length = stringArray.length;
        // Labels are paired with IDs by index, so np_statusID needs at least as many entries as
        // np_statusOption or stringArray2[i] throws ArrayIndexOutOfBoundsException. A repeated
        // label keeps the ID from its last occurrence.
        for (int i = 0; i < length; i++) {
            HashMap<String, String> hashMap = this.statusMap;
            String str = stringArray[i];
            String str2 = stringArray2[i];
            hashMap.put(str, str2);
        }
        StringSuggestionAdapter stringSuggestionAdapter = new StringSuggestionAdapter(this, arrayList2);
        Spinner spinner2 = this.statusSpinner;
        spinner2.setAdapter(stringSuggestionAdapter);
        Calendar instance = Calendar.getInstance();
        this.year = instance.get(1);
        // Calendar months count from zero, so one is added. Day 7 with month index 2 gives the
        // text prefix 7/3/, with no zero padding.
        this.month = instance.get(2) + 1;
        int i2 = instance.get(5);
        this.day = i2;
        this.savedYear = this.year;
        this.savedMonth = this.month;
        this.savedDay = i2;
        // At this point toDate, fromDate and selectedDate all hold the same text, and both date
        // fields display it.
        this.toDate = this.savedDay + "/" + this.savedMonth + "/" + this.savedYear;
        this.fromDate = this.day + "/" + this.month + "/" + this.year;
        String str3 = this.day + "/" + this.month + "/" + this.year;
        this.selectedDate = str3;
        nPCustomTextView.setText(str3);
        nPCustomTextView2.setText(this.selectedDate);
        nPCustomTextView.setOnClickListener(new CreditCardDatePickerClickListener(this, nPCustomTextView, 0));
        nPCustomTextView2.setOnClickListener(new CreditCardDatePickerClickListener(this, nPCustomTextView2, 1));
        button.setOnClickListener(new ReportTypeSwitchClickListener(this, nPCustomTextView, nPCustomTextView2, editText, 4));
    }
}
