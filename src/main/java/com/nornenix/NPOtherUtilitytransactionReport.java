/*
 * Filter screen for other-utility transaction reports. It builds a status spinner from two
 * parallel string arrays, from and to date fields that start at today, an operator picker and a
 * report button. The operator list comes from the local service table through loadTransactions;
 * when that gives nothing, an NPWA_GetServiceList request is sent instead. Choosing an operator
 * arrives through onSelected, which closes operatorDialog and keeps the code in
 * selectedOperatorCode. showReport puts a non-empty result list into reportList, which must
 * already be set.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.DismissListener;
import app.callbacks3.OtherUtilityDateClick;
import app.callbacks3.ReportTypeSwitchClickListener;
import app.callbacks3.ServiceDbHelper;

import app.listeners.ClickDispatcher;

import app.logos.ServiceLogoAdapter;
import app.logos.SelectionListener;
import app.logos.StringSuggestionAdapter;

import app.model.AppConfig;
import app.model.TransactionRecord;

import com.galvilix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class NPOtherUtilitytransactionReport extends MainActivity implements SelectionListener {
    public static final int zeroValue = 0;

    public final String emptyValue;
    public String noOperatorId;
    public String selectedOperatorCode;

    public final ServiceDbHelper reportDb;

    public final ArrayList filteredItems2;

    /**
     * 0 when opened with the utility report title in pagenm, 1 for any other title, and left at 0
     * without the extra. It is sent as the OU value of the service-list request.
     */
    public int reportType;
    /**
     * The saved and current date fields hold 1-based months (Calendar.MONTH plus one).
     */
    public int savedDay;
    public int savedYear;
    public int savedMonth;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public Dialog operatorDialog;
    public String savedDateText;
    public String currentDateText;
    public String dateText;
    /**
     * Maps each status label shown in the spinner to the id at the same index in np_statusID.
     */
    public HashMap statusCodes;

    public Spinner statusSpinner;
    public TextView operatorText2;

    public ServiceLogoAdapter reportAdapter;
    public RecyclerView reportList;
    /**
     * Holds the last non-empty service list read by loadTransactions. onCreate sets it to an empty
     * list first, so an empty table yields an empty list rather than null.
     */
    public ArrayList transactions;

    public NPOtherUtilitytransactionReport() {
        super();
        this.emptyValue = "";
        this.noOperatorId = "-1";
        this.selectedOperatorCode = "";
        this.filteredItems2 = new ArrayList<>();
        // The helper is opened with AppConfig.dbVersion, so AppConfig must be filled before this
        // activity is created. The database name is "NP" followed by appName; with appName NP it
        // is NPNP.
        this.reportDb = new ServiceDbHelper(AppConfig.dbVersion, this, "NP" + AppConfig.appName);
    }

    /**
     * A null list throws, and an empty one leaves the current list untouched. Otherwise a new
     * ServiceLogoAdapter in "Report" mode replaces the adapter, and reportList gets a vertical
     * layout.
     */
    public static final void showReport(NPOtherUtilitytransactionReport npOtherUtilitytransactionReport, ArrayList arrayList) {

        Intrinsics.checkNotNull(arrayList);
        if (arrayList.size() > 0) {
            npOtherUtilitytransactionReport.reportAdapter = new ServiceLogoAdapter(npOtherUtilitytransactionReport, arrayList, "Report");
            RecyclerView recyclerView = npOtherUtilitytransactionReport.reportList;
            Intrinsics.checkNotNull(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(npOtherUtilitytransactionReport, 1, false));
            RecyclerView recyclerView2 = npOtherUtilitytransactionReport.reportList;
            Intrinsics.checkNotNull(recyclerView2);
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
            RecyclerView recyclerView3 = npOtherUtilitytransactionReport.reportList;
            Intrinsics.checkNotNull(recyclerView3);
            ServiceLogoAdapter serviceLogoAdapter = npOtherUtilitytransactionReport.reportAdapter;
            if (serviceLogoAdapter != null) {
                recyclerView3.setAdapter(serviceLogoAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                throw null;
            }
        }
    }

    // Reads the enabled services from the local service table
    public final ArrayList loadTransactions() {
        ServiceDbHelper serviceDbHelper = this.reportDb;
        Cursor cursor = null;
        try {
            // Reads every row of the service table and keeps only the rows whose ubServices column
            // is 1.
            cursor = serviceDbHelper.runQuery("Select * From " + serviceDbHelper.otherServiceListTable);
            ArrayList arrayList = new ArrayList<>();
            // moveToFirst runs only when there is at least one row, so the do-while reads each row
            // exactly once.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String string = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceId));
                    String string2 = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceName));
                    String string3 = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colSmsCode));
                    TransactionRecord transactionRecord = new TransactionRecord();
                    transactionRecord.serviceId = string;
                    transactionRecord.serviceName = string2;
                    transactionRecord.smsCode = string3;
                    transactionRecord.serviceMode = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceMode));
                    transactionRecord.ubServices = cursor.getInt(cursor.getColumnIndex(serviceDbHelper.colUbServices));
                    if (transactionRecord.ubServices == 1) {
                        arrayList.add(transactionRecord);
                    }
                } while (cursor.moveToNext());
                // transactions is replaced only when some row qualified; otherwise the list held
                // before the call is returned.
                if (arrayList.size() > 0) {
                    this.transactions = arrayList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor must be non-null here. It and the database helper are then closed however
            // the try block ended.
            Intrinsics.checkNotNull(cursor);
            cursor.close();
            serviceDbHelper.close();
        }
        return this.transactions;
    }

    /**
     * operatorDialog must have been set, since it is dismissed first. The chosen code is then kept
     * in selectedOperatorCode, and its name is shown in the operator field.
     */
    @Override
    public final void onSelected(String sercode, String sernm) {
        Intrinsics.checkNotNullParameter(sercode, "sercode");
        Intrinsics.checkNotNullParameter(sernm, "sernm");

        Dialog operatorDialog2 = this.operatorDialog;
        Intrinsics.checkNotNull(operatorDialog2);
        operatorDialog2.dismiss();


        this.selectedOperatorCode = sercode;


        TextView textView = this.operatorText2;
        if (textView != null) {
            textView.setText(sernm);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
    }

    /**
     * After the default back handling, NPReportList is started with the left-slide transition.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwallet_report);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        new ArrayList<>();
        this.statusCodes = new HashMap<>();
        this.transactions = new ArrayList<>();

        Intent intent = getIntent();
        // Only a pagenm equal to the utilityreport string selects type 0. Any other value selects
        // 1, and a missing extra leaves reportType at its default 0.
        if (intent.hasExtra("pagenm")) {
            String stringExtra = intent.getStringExtra("pagenm");
            Intrinsics.checkNotNull(stringExtra);
            if (stringExtra.equals(getResources().getString(R.string.utilityreport))) {
                this.reportType = 0;
            } else {
                this.reportType = 1;
            }
        }

        this.statusSpinner = (Spinner) findViewById(R.id.wallet_status);
        TextView textView = (TextView) findViewById(R.id.setwalletFromdate);
        TextView textView2 = (TextView) findViewById(R.id.setwalletTodate);
        View findViewById = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        this.operatorText2 = (TextView) findViewById;
        Button button = (Button) findViewById(R.id.btn_walletreport);
        EditText editText = (EditText) findViewById(R.id.mobileno);
        ((LinearLayout) findViewById(R.id.ll_opr)).setVisibility(0);

        // The mobile number field is hidden on this screen while the operator row is shown.
        editText.setVisibility(View.GONE);

        String[] stringArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        ArrayList arrayList2 = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));

        TextView textView3 = this.operatorText2;
        if (textView3 != null) {
            // Taps on the operator field go to ClickDispatcher with code 10 and this activity.
            textView3.setOnClickListener(new ClickDispatcher(10, this));
            int length = stringArray.length;
            // Labels and ids are paired by index, so np_statusID must be at least as long as
            // np_statusOption or this throws ArrayIndexOutOfBoundsException. A repeated label
            // keeps the id of its last occurrence.
            for (int i = 0; i < length; i++) {
                HashMap hashMap = this.statusCodes;
                Intrinsics.checkNotNull(hashMap);
                String str = stringArray[i];
                Intrinsics.checkNotNullExpressionValue(str, "statusArray[i]");
                String str2 = stringArray2[i];
                Intrinsics.checkNotNullExpressionValue(str2, "statusID[i]");
                hashMap.put(str, str2);
            }

            StringSuggestionAdapter stringSuggestionAdapter = new StringSuggestionAdapter(this, arrayList2);
            Spinner spinner = this.statusSpinner;
            Intrinsics.checkNotNull(spinner);
            spinner.setAdapter(stringSuggestionAdapter);

            Calendar instance = Calendar.getInstance();
            this.currentYear = instance.get(Calendar.YEAR);
            // Calendar months start at 0, so one is added: for March, Calendar.MONTH gives 2 and
            // currentMonth becomes 3.
            this.currentMonth = instance.get(Calendar.MONTH) + 1;
            this.currentDay = instance.get(Calendar.DAY_OF_MONTH);
            this.savedYear = this.currentYear;
            this.savedMonth = this.currentMonth;
            this.savedDay = this.currentDay;
            // Dates read day/month/year with no zero padding, so day 5 of month 3 starts as 5/3/
            // followed by the year.
            this.currentDateText = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
            this.savedDateText = this.savedDay + "/" + this.savedMonth + "/" + this.savedYear;
            String str3 = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
            this.dateText = str3;
            textView.setText(str3);
            textView2.setText(this.dateText);
            // Both date fields share OtherUtilityDateClick and are told apart by the last
            // argument: 0 for the from-date view, 1 for the to-date view.
            textView.setOnClickListener(new OtherUtilityDateClick(this, textView, 0));
            textView2.setOnClickListener(new OtherUtilityDateClick(this, textView2, 1));

            // The service-list request is sent only when the local table has no enabled services.
            // Its OU element carries reportType, for example <OU>1</OU> for the other-utility
            // page.
            try {
                ArrayList loadTransactions = loadTransactions();
                Intrinsics.checkNotNull(loadTransactions);
                if (loadTransactions.size() <= 0) {
                    String d = "<REQTYPE>NPWAGSL</REQTYPE><OU>" + this.reportType + "</OU>";
                    sendRequest(d, "NPWA_GetServiceList", this, new DismissListener(zeroValue, this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener gets both date views and the hidden mobile field along with code 0, and
            // runs when the report button is tapped.
            ReportTypeSwitchClickListener onClickListener = new ReportTypeSwitchClickListener(this, textView, textView2, editText, zeroValue);
            button.setOnClickListener(onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
    }
}
