/*
 * Sets up a date-range and status filter screen with an operator picker, for utility reports or
 * another service group chosen by the page-name extra. onCreate fills the status spinner from two
 * parallel string arrays and sets both date fields to today. It then loads the locally stored
 * operators flagged for UB services; when none are found, it shows an error and requests the
 * service list from the server. A picked operator arrives through onSelected. The static
 * showReport fills the recycler view with operator logos.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.DateFieldClickListener;
import app.callbacks3.LogoutCallback;
import app.callbacks3.ReportTypeSwitchClickListener;
import app.callbacks3.ServiceDbHelper;
import app.logos.SelectionListener;
import app.logos.ServiceLogoAdapter;
import app.logos.StringSuggestionAdapter;
import app.model.AppConfig;
import app.model.TransactionRecord;

import com.galvilix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;

import app.listeners.ClickDispatcher;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class NPUtilitytransactionReport extends MainActivity implements SelectionListener {
    public static final int DEFAULT_CODE = 0;
    public ArrayList transactions;

    /**
     * Set by showReport only when it has rows to show.
     */
    public ServiceLogoAdapter OthermAdapter;

    public RecyclerView recyclerView;
    public TextView txtselectopr;
    /**
     * selectedOprServiceCode stays empty until an operator is picked in onSelected.
     */
    public String selectedOprServiceCode= "",selectedOprId="-1";
    public Spinner statusSpinner;
    public HashMap<String,String> statusIdMap;
    public String fromDate, toDate;
    public static final int DEFAULT_STATUS = 0;
    public int currentDay, currentMonth, currentYear,toDay, toMonth, toYear;
    public String selectedDate;
    public String pagename="";
    /**
     * Helper for the local operator database, named NP plus the app name and opened at
     * AppConfig.dbVersion. loadTransactions closes it after each read.
     */
    public final ServiceDbHelper database = new ServiceDbHelper(AppConfig.dbVersion,this, "NP"+AppConfig.appName);
    public Dialog dialog;
    /**
     * Set to 0 when the page name matches the utility report string, otherwise 1. It is sent as
     * the OU value when the service list is requested.
     */
    public int utl_service_key;
    public final ArrayList _onlineServices = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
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
        transactions = new ArrayList();
        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        // Without the pagenm extra, pagename stays empty and utl_service_key keeps its default of
        // 0.
        if (intent.hasExtra("pagenm")) {
            pagename = intent.getStringExtra("pagenm");
            if(pagename.equals(getResources().getString(R.string.utilityreport)))
                utl_service_key =0;
            else
                utl_service_key =1;
        }

        statusSpinner = findViewById(R.id.wallet_status);
        TextView fromDateTextView = findViewById(R.id.setwalletFromdate);
        TextView toDateTextView = findViewById(R.id.setwalletTodate);
        txtselectopr = findViewById(R.id.txt_oprlist);
        Button btn_report = findViewById(R.id.btn_walletreport);
        EditText etMobileNo = findViewById(R.id.mobileno);
        LinearLayout ll_select_opr = findViewById(R.id.ll_opr);

        // This screen reuses the wallet report layout. It shows the operator selector and hides
        // the mobile field.
        ll_select_opr.setVisibility(View.VISIBLE);
        etMobileNo.setVisibility(View.GONE);

        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        String[] statusID = getResources().getStringArray(R.array.np_statusID);
        // Add the statuses from the string-array resource to the ArrayList
        ArrayList statusOptions = new ArrayList<>(Arrays.asList(statusArray));
        txtselectopr.setOnClickListener(new ClickDispatcher(12, this));
        // Labels and ids are paired by index, so the id array must be at least as long as the
        // label array. A repeated label keeps the last id.
        for (int i = 0; i < statusArray.length; i++) {
            statusIdMap.put(statusArray[i], statusID[i]);
        }

        // Set up the status adapter
        StringSuggestionAdapter statusAdapter = new StringSuggestionAdapter(this, statusOptions);
        statusSpinner.setAdapter(statusAdapter);

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the +1 turns January's 0 into 1. Dates read
        // day/month/year without zero padding.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = currentYear;
        toMonth = currentMonth;
        toDay = currentDay;
        fromDate = currentDay+"/"+currentMonth+"/"+currentYear;
        toDate = toDay+"/"+toMonth+"/"+toYear;
        selectedDate = currentDay+"/"+currentMonth+"/"+currentYear;
        fromDateTextView.setText(selectedDate);
        toDateTextView.setText(selectedDate);

        //updating date on textview
        fromDateTextView.setOnClickListener(new DateFieldClickListener(this,fromDateTextView,0));

        // Both date views share one listener class; 0 marks the from field and 1 the to field.
        toDateTextView.setOnClickListener(new DateFieldClickListener(this,toDateTextView,1));

        try {
            transactions = loadTransactions();
            // An empty result means no operator with UB services is stored locally, so the user is
            // told and the list is requested from the server. For utl_service_key 1 the body is
            // <REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>.
            if (transactions.size() <= 0) {
                // Showing Error Message
                showAlertDialog(R.drawable.nperror, this, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                String sendSER = "<REQTYPE>NPWAGSL</REQTYPE><OU>"+utl_service_key+"</OU>";
                sendRequest(sendSER, "NPWA_GetServiceList", this,new LogoutCallback(3, this));
            }
        }
        catch (Exception e) {
            // Failures while loading are only logged, and the report button is still wired below.
            e.printStackTrace();
        }
        // The report button's listener receives both date views and the mobile field, with 2 as
        // its case value. The wallet report passes 3 to the same listener class.
        btn_report.setOnClickListener(new ReportTypeSwitchClickListener(this, fromDateTextView, toDateTextView, etMobileNo,2));

    }

    @Override
    public final void onSelected(String sercode, String sernm) {
        // dialog must already have been assigned when a selection arrives, because it is dismissed
        // first.
        dialog .dismiss();
        selectedOprServiceCode=sercode;
        txtselectopr.setText(sernm);
    }

    // Reads the operators of the local database and keeps those with UB services enabled
    public final ArrayList loadTransactions() {
        Cursor cursor = null;
       try {
           // Every operator row is read; filtering on the UB services column happens in the loop
           // below rather than in SQL.
           String selectQuery = "Select * From " + database.operatorTable;
           cursor = database.runQuery(selectQuery);

           ArrayList tempTransactions = new ArrayList();
           if (cursor != null && cursor.getCount() > 0) {

               cursor.moveToFirst();
               do {
                   String services_id = cursor.getString(cursor.getColumnIndex(database.colServiceId));
                   String services_name = cursor.getString(cursor.getColumnIndex(database.colServiceName));
                   String sms_code = cursor.getString(cursor.getColumnIndex(database.colSmsCode));

                   TransactionRecord transactionsRecord = new TransactionRecord();

                   transactionsRecord.setService_id(services_id);
                   transactionsRecord.setService_name(services_name);
                   transactionsRecord.setOPLogo(sms_code);
                   transactionsRecord.setServiceCode(cursor.getString(cursor.getColumnIndex(database.colServiceMode)));
                   transactionsRecord.setUBServices(cursor.getInt(cursor.getColumnIndex(database.colUbServices)));

                   // Only rows whose UB services value is exactly 1 are kept; 0 or any other value
                   // is skipped.
                   if(transactionsRecord.getUBServices()==1)
                       tempTransactions.add(transactionsRecord);

               } while (cursor.moveToNext());

               // The field is replaced only when at least one row matched. With no matches, the
               // method returns the list already in transactions, which onCreate sets to a new
               // empty list before calling it.
               if (tempTransactions.size() > 0) {
                   transactions = tempTransactions;
               }
           }
       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           // The cursor and the database are closed on every path, so nothing stays open between
           // calls.
           Objects.requireNonNull(cursor).close();
           database.close();
       }

        return transactions;
    }

    public static final void showReport(NPUtilitytransactionReport  cls,final ArrayList lst) {
        // An empty list leaves the recycler view and OthermAdapter unchanged, so anything already
        // shown stays on screen.
        if (lst.size() > 0) {
            cls.OthermAdapter = new ServiceLogoAdapter(cls, lst,"Report");
            // set layout manager
            (cls.recyclerView).setLayoutManager(new LinearLayoutManager(cls, 1, false));
            (cls.recyclerView).setItemAnimator(new DefaultItemAnimator());
            // set adapter
            (cls.recyclerView).setAdapter(cls.OthermAdapter);
        }

    }
}
