/*
 * Bundles several callbacks into one object whose behaviour depends on the integer kind and the
 * owner it was built with. onJsonResponse branches on kind to handle server replies for a
 * credit-card payment and two reports, and it passes kinds 3, 4 and all others to handlers on
 * their owners. The other callbacks ignore kind and cast owner to the one screen each serves. The
 * report branches read STCODE 0 as success and accept STMSG as either one object or an array. They
 * store the parsed rows in a static AppConfig list, then open the list screen and finish the
 * current one.
 */
package app.callbacks3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;

import com.nornenix.MainActivity;
import com.nornenix.NPCreditReportList;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPSelfBank;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NP_IPCreditcardReport;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.adapter.ReportListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.network.ContextListener;
import app.data.RequestBuilder;
import androidx.fragment.app.DialogFragment;
import network.Listener;
import app.logos.ServiceLogoAdapter;
import app.menu.ActionType;
import app.model.AppConfig;
import app.model.CardReportRowData;
import app.model.TransactionRecord;
import app.network.LoadError;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.soap.ServiceType;
import app.sms.RequestSender;
import app.report.SubmitListener;
import callbacks.DismissListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler2 implements Listener, ContextListener,
        SearchView.OnQueryTextListener,
        SubmitListener {

    /**
     * Selects the branch taken in onJsonResponse; no other method reads it.
     */
    public final int kind;
    /**
     * The screen or adapter the callbacks act on. Each method casts it to the type it expects, so
     * a mismatched owner fails with ClassCastException when that callback runs.
     */
    public Object owner;

    // Constructor
    public ResponseHandler2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Interface Method Overrides
    @Override
    public final boolean onQueryTextSubmit(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Returning false leaves submit handling to the SearchView's default behaviour; filtering
        // happens in onQueryTextChange instead.
        return false;
    }

    /**
     * Each time the dialog reports it is ready, the owner's resendOtp runs, so owner must be an
     * NPPSendActivity here.
     */
    @Override
    public final void onDialogReady(DialogFragment dialog) {
        ((NPPSendActivity) this.owner).resendOtp();
    }

    // Callback Method Overrides
    @Override
    public final void onCodeSubmit(String value) {
        NPPSendActivity activity = (NPPSendActivity) this.owner;
        activity.requestType = ActionType.OTHER;
        // The spinner and input values are read at submit time, so the request uses whatever is on
        // screen when the code is entered.
        String selectedValue = ((CommonSpinnerView) activity.getBinding().spinnerView).getSelectedValue();
        String text = ((SmartInputField) activity.getBinding().inputField).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Builds the verification request from the spinner selection, the input text and the
        // submitted code, then sends it to the NPP_VerifyCustomer method on the DMR service.
        String request = RequestBuilder.verifyCustomerRequest(selectedValue, text, value);
        RequestSender.send(activity.getViewModel(), activity, request, "NPP_VerifyCustomer", ServiceType.DMR, false, 48);
    }

    @Override
    public final void onError(LoadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        NPSelfBank bank = (NPSelfBank) this.owner;
        // Hides the progress dialog, then shows the error's response text, appended to a fixed
        // prefix, in an error alert.
        bank.dismissProgressDialog();
        MainActivity.showAlertDialog(R.drawable.nperror, bank, "Anerror" + error.response);
    }

    @Override
    public final void onJsonResponse(JSONObject object) throws JSONException {
        switch (this.kind) {
            // Credit-card payment result. On STCODE 0 it shows the server message as a success and
            // clears the card number, name, amount and mobile fields for a new entry. Otherwise it
            // shows the message as an error and leaves the fields as they are.
            case 0: {
                NPIPCreditCardActivity activity = (NPIPCreditCardActivity) this.owner;
                if (object.getInt("STCODE") == 0) {
                    activity.dismissProgressDialog();
                    MainActivity.showAlertDialog(R.drawable.npsuccess, activity, object.getString("STMSG"));
                    activity.getCardNumberField().setText("");
                    TextView nameView = activity.getNameField();
                    // Each field is asserted non-null before use, so a missing view throws
                    // NullPointerException here rather than later.
                    Intrinsics.checkNotNull(nameView);
                    nameView.setText("");
                    TextView amountView = activity.getAmountField();
                    Intrinsics.checkNotNull(amountView);
                    amountView.setText("");
                    TextView mobileView = activity.getMobileField();
                    Intrinsics.checkNotNull(mobileView);
                    mobileView.setText("");
                } else {
                    activity.dismissProgressDialog();
                    MainActivity.showAlertDialog(R.drawable.nperror, activity, object.getString("STMSG"));
                }
                break;
            }
            // Utility transaction report. Rows are appended to the owner's filteredItems2 list, so
            // any rows already in it stay and the new ones follow them.
            case 1: {
                NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) this.owner;
                ArrayList items = report.filteredItems2;
                try {
                    // A non-zero STCODE shows STMSG as an error. A missing key throws
                    // JSONException, and the catch below only prints it, so no alert or navigation
                    // follows.
                    if (object.getInt("STCODE") == 0) {
                        Object message = object.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");
                        // STMSG may be an array of records or a single record object. Both paths
                        // read the same eleven keys into a TransactionRecord.
                        if (message instanceof JSONArray) {
                            JSONArray jsonArray = object.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                // getString throws on a missing key, so one incomplete row
                                // abandons the rest of the array, while rows added before it stay
                                // in the list.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                TransactionRecord transactionRecord = new TransactionRecord();
                                transactionRecord.transactionNo = jsonObject.getString("TRNNO");
                                transactionRecord.transactionDate = jsonObject.getString("TRNDATE");
                                transactionRecord.serviceId = jsonObject.getString("SERID");
                                transactionRecord.providerId = jsonObject.getString("PROID");
                                transactionRecord.serviceName = jsonObject.getString("SERNAME");
                                transactionRecord.serviceType = jsonObject.getString("SERTYPE");
                                transactionRecord.customerNo = jsonObject.getString("CUSTNO");
                                transactionRecord.amount = jsonObject.getString("AMT");
                                transactionRecord.operatorId = jsonObject.getString("OPRID");
                                transactionRecord.statusDescription = jsonObject.getString("STTDSC");
                                transactionRecord.statusMessage = jsonObject.getString("STTMSG");
                                items.add(transactionRecord);
                            }
                        } else {
                            JSONObject jsonObject = object.getJSONObject("STMSG");
                            TransactionRecord transactionRecord = new TransactionRecord();
                            transactionRecord.transactionNo = jsonObject.getString("TRNNO");
                            transactionRecord.transactionDate = jsonObject.getString("TRNDATE");
                            transactionRecord.serviceId = jsonObject.getString("SERID");
                            transactionRecord.providerId = jsonObject.getString("PROID");
                            transactionRecord.serviceName = jsonObject.getString("SERNAME");
                            transactionRecord.serviceType = jsonObject.getString("SERTYPE");
                            transactionRecord.customerNo = jsonObject.getString("CUSTNO");
                            transactionRecord.amount = jsonObject.getString("AMT");
                            transactionRecord.operatorId = jsonObject.getString("OPRID");
                            transactionRecord.statusDescription = jsonObject.getString("STTDSC");
                            transactionRecord.statusMessage = jsonObject.getString("STTMSG");
                            items.add(transactionRecord);
                        }
                        // Navigation happens only when the list is non-empty. A successful reply
                        // with an empty array leaves the screen as it is and shows no message.
                        if (items.size() > 0) {
                            // The list is shared through the static AppConfig.utilitytrnrpt field
                            // rather than the intent, so the next screen reads this same ArrayList
                            // object.
                            AppConfig.utilitytrnrpt = items;
                            Intent intent = new Intent(report, (Class<?>) NPOtherSerreport.class);
                            intent.putExtra("page_type", report.emptyValue);
                            report.startActivity(intent);
                            report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            // Closes the report form once the list screen has been started.
                            report.finish();
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, report, object.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Kinds 3 and 4 delegate to static handlers on their owner screens, which receive the
            // owner and the whole response.
            case 3:
                NPUtilityCategory.handleServiceTypeResponse((NPUtilityCategory) this.owner, object);
                break;
            case 4:
                NPUtilityDetails.handlePaymentResponse((NPUtilityDetails) this.owner, object);
                break;
            // Credit-card report. It follows the same pattern as kind 1, but it reads ten keys
            // into CardReportRowData, appends the rows to the owner's records list and publishes
            // the result through AppConfig.npcreditcardlist.
            case 6: {
                NP_IPCreditcardReport report = (NP_IPCreditcardReport) this.owner;
                ArrayList records = report.records;
                try {
                    // The progress dialog is dismissed before the status check, so it closes on
                    // every reply that reaches this branch, including error replies.
                    report.dismissProgressDialog();
                    if (object.getInt("STCODE") == 0) {
                        report.dismissProgressDialog();
                        Object message = object.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");
                        if (message instanceof JSONArray) {
                            JSONArray jsonArray = object.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                CardReportRowData cardReportRowData = new CardReportRowData();
                                cardReportRowData.transactionId = jsonObject.getString("TRNID");
                                cardReportRowData.transactionDate = jsonObject.getString("TRNDATE");
                                cardReportRowData.customerMobile = jsonObject.getString("CMOBNO");
                                cardReportRowData.cardNumber = jsonObject.getString("CCN");
                                cardReportRowData.amount = jsonObject.getString("AMT");
                                cardReportRowData.ifsc = jsonObject.getString("IFSC");
                                cardReportRowData.bankRefNo = jsonObject.getString("BRNO");
                                cardReportRowData.bankName = jsonObject.getString("BKNM");
                                cardReportRowData.status = jsonObject.getString("STATUS");
                                cardReportRowData.statusMessage = jsonObject.getString("STATUSMSG");
                                records.add(cardReportRowData);
                            }
                        } else {
                            JSONObject jsonObject = object.getJSONObject("STMSG");
                            CardReportRowData cardReportRowData = new CardReportRowData();
                            cardReportRowData.transactionId = jsonObject.getString("TRNID");
                            cardReportRowData.transactionDate = jsonObject.getString("TRNDATE");
                            cardReportRowData.customerMobile = jsonObject.getString("CMOBNO");
                            cardReportRowData.cardNumber = jsonObject.getString("CCN");
                            cardReportRowData.amount = jsonObject.getString("AMT");
                            cardReportRowData.ifsc = jsonObject.getString("IFSC");
                            cardReportRowData.bankRefNo = jsonObject.getString("BRNO");
                            cardReportRowData.bankName = jsonObject.getString("BKNM");
                            cardReportRowData.status = jsonObject.getString("STATUS");
                            cardReportRowData.statusMessage = jsonObject.getString("STATUSMSG");
                            records.add(cardReportRowData);
                        }
                        if (records.size() > 0) {
                            report.dismissProgressDialog();
                            AppConfig.npcreditcardlist = records;
                            report.startActivity(new Intent(report, (Class<?>) NPCreditReportList.class));
                            report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            report.finish();
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, report, object.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any other kind, including 2 and 5, treats owner as a ReportListAdapter whose host is
            // a MainActivity. It passes the response and the localized aadharpay label to the
            // adapter's static auth-status handler.
            default: {
                ReportListAdapter reportListAdapter = (ReportListAdapter) this.owner;
                String label = ((MainActivity) reportListAdapter.host).getResources().getString(R.string.aadharpay);
                Intrinsics.checkNotNullExpressionValue(label, "context.resources.getString(R.string.aadharpay)");
                ReportListAdapter.handleAuthStatus(reportListAdapter, object, label);
                break;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        // Any Throwable, including the checked JSONException from parsing, is rethrown unchanged
        // through sneakyThrow, so it reaches the caller without being wrapped.
        try {
            NPSelfBank bank = (NPSelfBank) this.owner;
            Intrinsics.checkNotNullParameter(response, "sRresponse");
            // Only replies that start with "{" are parsed. Anything else is ignored, and the
            // progress dialog stays open.
            if (StringsKt.startsWith(response, "{", false)) {
                bank.dismissProgressDialog();
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Success")) {
                    // A Success value other than the literal text "null" counts as success only
                    // when serviceCode is "7". In that case the bank form fields are cleared, the
                    // agent bank list is requested again and the success message is shown.
                    // Otherwise, an Error value other than "null" is shown as an error, and a
                    // missing Error key throws JSONException.
                    if (bank.serviceCode.equals("7") && !Intrinsics.areEqual(jsonObject.getString("Success"), "null")) {
                        bank.serviceCode = "7";
                        ((NPCustomEditText) bank.findCachedViewById(R.id.edt_npifsc)).setText("");
                        ((NPCustomEditText) bank.findCachedViewById(R.id.edt_npaccountno)).setText("");
                        ((AutoCompleteTextView) bank.findCachedViewById(R.id.np_edtbankList)).setText("");
                        try {
                            // The refresh request is wrapped on its own, so a failure to send it
                            // is printed and the success alert below still appears.
                            bank.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", bank, new DismissListener(1, bank));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MainActivity.showAlertDialog(R.drawable.npsuccess, bank, jsonObject.getString("Success"));
                    } else if (!Intrinsics.areEqual(jsonObject.getString("Error"), "null")) {
                        MainActivity.showAlertDialog(R.drawable.nperror, bank, jsonObject.getString("Error"));
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        Cursor cursor;
        Intrinsics.checkNotNullParameter(s, "s");
        NPUtilityService service = (NPUtilityService) this.owner;
        ServiceDbHelper dbHelper = service.dbHelper;
        Collection collection = service.services;
        // No search runs until the owner's service list is loaded; with no services the query is
        // ignored.
        if (collection == null || collection.isEmpty()) {
            return false;
        }
        // Queries shorter than three characters do not search. Clearing the box entirely restores
        // the full service list.
        if (s.length() < 3) {
            if (s.equals("")) {
                service.showServices(service.services);
                return false;
            }
            return false;
        }
        try {
            // Builds a substring match on the service-name column, restricted to the owner's
            // serviceType. Typing abc matches any name containing abc.
            StringBuilder sb = new StringBuilder();
            sb.append("Select * From ");
            sb.append(dbHelper.operatorTable);
            sb.append(" Where ");
            sb.append(dbHelper.colServiceName);
            sb.append(" like '%");
            // quotes are doubled so the search text stays inside the SQL string literal
            sb.append(s.replace("'", "''"));
            sb.append("%'");
            sb.append("AND ");
            sb.append(dbHelper.colServiceType);
            sb.append("=");
            sb.append(service.serviceType);
            cursor = dbHelper.runQuery(sb.toString());
            ArrayList list = new ArrayList();
            // Each row becomes a TransactionRecord that receives only the id, name, SMS code, mode
            // and ubServices values; its other fields are not assigned.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.colServiceId));
                    String serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.colServiceName));
                    String smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.colSmsCode));
                    TransactionRecord transactionRecord = new TransactionRecord();
                    transactionRecord.serviceId = serviceId;
                    transactionRecord.serviceName = serviceName;
                    transactionRecord.smsCode = smsCode;
                    transactionRecord.serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.colServiceMode));
                    transactionRecord.ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.colUbServices));
                    list.add(transactionRecord);
                } while (cursor.moveToNext());
                // When there are matches, the not-found label is hidden (8 is View.GONE), and a
                // new adapter with a vertical LinearLayoutManager replaces the list's contents.
                if (list.size() > 0) {
                    ((TextView) service.findViewCached(R.id.service_not_found)).setVisibility(8);
                    service.adapter = new ServiceLogoAdapter(service, list, service.pageName);
                    ((RecyclerView) service.findViewCached(R.id.categorylistrv)).setLayoutManager(new LinearLayoutManager(service, 1, false));
                    ((RecyclerView) service.findViewCached(R.id.categorylistrv)).setItemAnimator(new DefaultItemAnimator());
                    RecyclerView recyclerView = (RecyclerView) service.findViewCached(R.id.categorylistrv);
                    ServiceLogoAdapter serviceLogoAdapter = service.adapter;
                    if (serviceLogoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                        throw null;
                    }
                    recyclerView.setAdapter(serviceLogoAdapter);
                }
            } else {
                // An empty or null cursor shows an alert instead and leaves the previous list on
                // screen.
                MainActivity.showAlertDialog(R.drawable.nperror, service, "Operator Not Found,Please try after sometime or Invalid Operator Character");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The helper is closed after every search that reaches the query, whether it succeeded
            // or threw.
            dbHelper.close();
        }
        // Every path returns false, so the SearchView also applies its default handling of the
        // change.
        return false;
    }

    /**
     * Rethrows any Throwable without declaring or wrapping it. The cast to T is unchecked at
     * runtime, so checked exceptions pass through callers that do not declare them. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
