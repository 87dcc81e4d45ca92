/*
 * Builds the wallet report filter screen: a status spinner filled from two parallel string arrays
 * through statusIdMap, from and to date fields set to today, and a report button. The button's
 * listener receives both date views and the mobile number field. Unlike the settlement screen
 * using the same layout, this one leaves the mobile field and the spinner visibility as the layout
 * defines them. Back navigation returns to the report list.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import app.callbacks3.ReportTypeSwitchClickListener;
import app.callbacks3.WalletDateClickListener;

import app.logos.StringSuggestionAdapter;

import app.model.AppConfig;

public class NPWalletReport extends MainActivity {
    public final ArrayList statusOptions = new ArrayList<>();
    public Spinner statusSpinner;
    public HashMap<String,String> statusIdMap;
    public String pendingDate, fromDate, toDate;
    public static final int DEFAULT_STATUS = 0;
    public int currentDay, currentMonth, currentYear,toDay, toMonth, toYear;
    public String selectedDate;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The report list is started explicitly after the default back handling, with a
        // slide-from-left transition.
        Intent intent = new Intent(this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_npwallet_report);
        String HeaderColor = AppConfig.themeColor;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(HeaderColor));
        Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(colorDrawable);

        statusIdMap = new HashMap<>();
        statusSpinner = findViewById(R.id.wallet_status);
        TextView fromDateTextView = findViewById(R.id.setwalletFromdate);
        TextView toDateTextView = findViewById(R.id.setwalletTodate);
        Button btn_report = findViewById(R.id.btn_walletreport);
        EditText etMobileNo = findViewById(R.id.mobileno);

        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        String[] statusID = getResources().getStringArray(R.array.np_statusID);
        // Add the statuses from the string-array resource to the ArrayList
        ArrayList statusOptions = new ArrayList<>(Arrays.asList(statusArray));

        // Index i of the label array pairs with index i of the id array, so the id array must be
        // at least as long as the label array or the loop throws. A repeated label keeps only the
        // last id.
        for (int i = 0; i < statusArray.length; i++) {
            statusIdMap.put(statusArray[i], statusID[i]);
        }

        // Set up the status adapter
        StringSuggestionAdapter statusAdapter = new StringSuggestionAdapter(this, statusOptions);
        statusSpinner.setAdapter(statusAdapter);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January reads 0 and the +1 makes it 1 for display.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = currentYear;
        toMonth = currentMonth;
        toDay = currentDay;
        // Dates are day/month/year without zero padding, so the ninth day of the fourth month
        // gives 9/4 followed by the year.
        fromDate = currentDay+"/"+currentMonth+"/"+currentYear;
        toDate = toDay+"/"+toMonth+"/"+toYear;
        selectedDate = currentDay+"/"+currentMonth+"/"+currentYear;
        fromDateTextView.setText(selectedDate);
        toDateTextView.setText(selectedDate);

        //updating date on textview
        fromDateTextView.setOnClickListener(new WalletDateClickListener(this,fromDateTextView,0));

        // The last argument tells the date listener which field it serves: 0 for the from date, 1
        // for this to date.
        toDateTextView.setOnClickListener(new WalletDateClickListener(this,toDateTextView,1));

        // Case value 3 is passed where the utility report passes 2 to the same listener class, and
        // the mobile field is included as an input.
        btn_report.setOnClickListener(new ReportTypeSwitchClickListener(this, fromDateTextView, toDateTextView, etMobileNo,3));

    }
}
