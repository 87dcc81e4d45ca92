/*
 * Report filter screen that colours the action bar from AppConfig.themeColor and hides the
 * operator row, the operator label and the mobile field. It fills the status and transaction-type
 * spinners from paired label and ID string arrays. Both date fields start at today's date and open
 * pickers through DatePickerListener. The submit button hands the date views, the hidden mobile
 * field and the UID field to ReportSubmitClickListener with flag 0, and back navigation returns to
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

import app.callbacks3.DatePickerListener;
import app.callbacks3.ReportSubmitClickListener;

import app.model.AppConfig;

import app.logos.StringSuggestionAdapter;

public class NPAEPSReport extends MainActivity {
    /**
     * Label-to-ID lookup shared by both spinners. When a label appears in both arrays, the
     * transaction-type ID wins because that loop runs second.
     */
    public HashMap<String, String> statusCodeMap;
    public Spinner statusSpinner;
    public Spinner transactionTypeSpinner;
    public String selectedStatusCode = "-1";
    /**
     * DEFAULT_FLAG here is this class's own constant, which hides the inherited one; both are 0,
     * so the field starts as "0".
     */
    public String selectedTypeCode = String.valueOf(DEFAULT_FLAG);
    public TextView txtselectopr;
    /**
     * The date strings use day/month/year without zero padding, so day 5 of month 3 becomes "5/3/"
     * followed by the year.
     */
    public String selectedDate;
    public String initialDate;
    public String todaysDate;
    public int initialDay;
    public int initialMonth;
    public int initialYear;
    public int currentDay;
    public int currentMonth;
    public int currentYear;

    public static final int DEFAULT_FLAG = 0;
    public final ArrayList reportRows = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_aepsreport);
        // parseColor throws IllegalArgumentException if themeColor is not a valid colour string,
        // which aborts onCreate.
        int iParseColor = Color.parseColor(AppConfig.themeColor);
        ColorDrawable colorDrawable = new ColorDrawable(iParseColor);
        ActionBar actionBarHandle = getSupportActionBar();
        // Throws if the activity theme supplies no action bar.
        Intrinsics.checkNotNull(actionBarHandle);
        actionBarHandle.setBackgroundDrawable(colorDrawable);
        this.statusCodeMap = new HashMap<>();
        this.statusSpinner = findViewById(R.id.wallet_status);
        this.transactionTypeSpinner = findViewById(R.id.sp_trntype);
        TextView textView = findViewById(R.id.setwalletFromdate);
        TextView textView2 = findViewById(R.id.setwalletTodate);
        View viewFindViewById = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        this.txtselectopr = (TextView) viewFindViewById;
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
        TextView textView3 = this.txtselectopr;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        textView3.setVisibility(View.GONE);
        // IDs are read using the label array's length, so np_statusID needs at least as many
        // entries as np_statusOption, or the loop throws ArrayIndexOutOfBoundsException.
        int length = stringArray.length;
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
        Spinner spinner = this.statusSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(stringSuggestionAdapter);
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
        Spinner spinner2 = this.transactionTypeSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(stringSuggestionAdapter2);
        Calendar calendar = Calendar.getInstance();
        this.currentYear = calendar.get(1);
        // Calendar.MONTH (field 2) is zero-based, hence the +1; fields 1 and 5 are YEAR and
        // DAY_OF_MONTH.
        this.currentMonth = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        this.currentDay = i3;
        // The initial and current values start equal, so all three date strings below hold the
        // same text.
        this.initialYear = this.currentYear;
        this.initialMonth = this.currentMonth;
        this.initialDay = i3;
        this.todaysDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        this.initialDate = this.initialDay + "/" + this.initialMonth + "/" + this.initialYear;
        this.selectedDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        textView.setText(this.selectedDate);
        textView2.setText(this.selectedDate);
        // The last argument, 0 or 1, is how DatePickerListener tells the two date fields apart.
        textView.setOnClickListener(new DatePickerListener(this, textView, 0));
        textView2.setOnClickListener(new DatePickerListener(this, textView2, 1));
        // This screen passes flag 0, while NPAdharPayReport passes 1 to the same listener class.
        button.setOnClickListener(new ReportSubmitClickListener(this, textView, textView2, editText2, editText, DEFAULT_FLAG));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
