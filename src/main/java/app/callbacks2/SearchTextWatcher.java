/*
 * Provides one TextWatcher for several screens, with index choosing the behaviour and source and
 * target cast to whatever that index needs. Index 0 recomputes a bill total from the amount and a
 * charge; indexes 1 and any value above 5 filter a beneficiary list in place; indexes 2 and 3
 * search a service table in a SQLite-backed helper once three characters are typed and refresh a
 * report screen; index 4 filters a spinner's items; index 5 filters an operator adapter. A caller
 * must pair each index with the matching object types, or the casts throw ClassCastException when
 * text changes.
 */
package app.callbacks2;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.OperatorAdapter;
import app.adapter.ReportListAdapter;
import app.callbacks3.ServiceDbHelper;
import app.model.TransactionRecord;
import app.model2.OperatorModel;
import binding.BillViews;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import remittance.model.BeneficiaryModel;

import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPUtilitytransactionReport;
import com.galvilix.R;
import com.galvilix.activity.UtilityBillActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Fixed at construction and read on every callback; it also decides how source and target are
     * cast.
     */
    public final int index;
    public final Object source;
    public final Object target;

    public SearchTextWatcher(int index, Object source, Object target) {
        this.index = index;
        this.source = source;
        this.target = target;
    }

    private final void handleChange1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleChange2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleChange3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleChange4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleChange5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleEditable1(Editable editable) {
    }

    private final void handleEditable2(Editable editable) {
    }

    private final void handleEditable3(Editable editable) {
    }

    private final void handleEditable4(Editable editable) {
    }

    private final void handleEditable5(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Only indexes 2 and 3 act here: when the field becomes empty the report is redrawn from
        // its full transactions list.
        switch (this.index) {
            case 0:
            case 1:
                return;
            case 2:
                Intrinsics.checkNotNullParameter(editable, "s");
                // The text is read from the source EditText rather than from the Editable
                // argument.
                String obj = ((EditText) this.source).getText().toString();
                if (Intrinsics.areEqual(obj, "")) {
                    try {
                        NPOtherUtilitytransactionReport nPOtherUtilitytransactionReport = (NPOtherUtilitytransactionReport) this.target;
                        // On clearing, onTextChanged also redraws the full list for these indexes,
                        // so the report is shown twice for that edit.
                        NPOtherUtilitytransactionReport.showReport(nPOtherUtilitytransactionReport, nPOtherUtilitytransactionReport.transactions);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(editable, "s");
                String obj2 = ((EditText) this.source).getText().toString();
                if (Intrinsics.areEqual(obj2, "")) {
                    try {
                        NPUtilitytransactionReport nPUtilitytransactionReport = (NPUtilitytransactionReport) this.target;
                        NPUtilitytransactionReport.showReport(nPUtilitytransactionReport, nPUtilitytransactionReport.transactions);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only indexes 2 and 3 do anything here, and that is just the null check on the text.
        int i4 = this.index;
        switch (i4) {
            case 0:
            case 1:
                return;
            case 2:
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String text;
        int i4 = this.index;
        switch (i4) {
            case 0:
                // Index 0: source is the BillViews holding the amount fields and target is the
                // UtilityBillActivity that receives the result.
                BillViews billViews = (BillViews) this.source;
                // A blank or all-space charge leaves the total equal to the amount as typed.
                if (StringsKt.trim(String.valueOf(charSequence)).toString().length() == 0) {
                    ((TextView) billViews.tvAmtAfterCCF).setText(((SmartInputField) billViews.etTotalAmt).getText().toString());
                } else {
                    String text2 = ((SmartInputField) billViews.etTotalAmt).getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                    try {
                        // Both the amount and the charge must parse as doubles; for amount "100"
                        // and charge "2" the label shows "102.0", and for "100" and "2.5" it shows
                        // "102.5".
                        double parseDouble = Double.parseDouble(text2);
                        String text3 = ((SmartInputField) billViews.etAmountCCF).getText();
                        Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                        ((TextView) billViews.tvAmtAfterCCF).setText(String.valueOf(Double.parseDouble(text3) + parseDouble));
                    } catch (NumberFormatException e) {
                        // A charge such as "." or an empty amount does not parse; the amount alone
                        // is copied.
                        ((TextView) billViews.tvAmtAfterCCF).setText(text2);
                    }
                }
                // Whichever branch ran, the value now shown in the label is passed on to
                // setAmountField with true.
                text = ((TextView) billViews.tvAmtAfterCCF).getText().toString();
                ((UtilityBillActivity) this.target).setAmountField(text, true);
                return;
            case 1:
                // Index 1: source is the full unfiltered list and target's items is the list the
                // adapter shows, which is changed in place.
                ReportListAdapter reportListAdapter = (ReportListAdapter) this.target;
                ArrayList arrayList = reportListAdapter.items;
                ArrayList arrayList2 = (ArrayList) this.source;
                // The query is trimmed, so spaces alone count as empty and restore the full list.
                String obj = StringsKt.trim(String.valueOf(charSequence)).toString();
                if (obj.length() > 0) {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = arrayList2.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                    while (it.hasNext()) {
                        Object next = it.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        BeneficiaryModel beneficiaryModel = (BeneficiaryModel) next;
                        // A beneficiary matches if the query appears, ignoring case, in its name,
                        // account number, bank name or IFSC code; "4321" matches any account
                        // number containing those digits.
                        if (StringsKt.contains(beneficiaryModel.beneficiaryName, obj, true) || StringsKt.contains(beneficiaryModel.accountNumber, obj, true) || StringsKt.contains(beneficiaryModel.bankName, obj, true) || StringsKt.contains(beneficiaryModel.ifscCode, obj, true)) {
                            arrayList3.add(next);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList();
                    CollectionsKt.toCollection(arrayList3, arrayList4);
                    // The shown list is cleared and refilled rather than replaced, because the
                    // adapter reads this same list object.
                    arrayList.clear();
                    arrayList.addAll(arrayList4);
                    reportListAdapter.notifyDataSetChanged();
                    return;
                }
                // An empty query copies every item of the full list back into the shown list.
                arrayList.clear();
                arrayList.addAll(arrayList2);
                reportListAdapter.notifyDataSetChanged();
                return;
            // Index 2: target is the other-utility report screen whose reportDb is searched.
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                NPOtherUtilitytransactionReport nPOtherUtilitytransactionReport = (NPOtherUtilitytransactionReport) this.target;
                ServiceDbHelper serviceDbHelper = nPOtherUtilitytransactionReport.reportDb;
                String obj2 = charSequence.toString();
                Log.d("text", "" + obj2);
                // Fewer than three characters does not query; only an empty field redraws the full
                // list, and one or two characters leave the report as it is.
                if (obj2.length() >= 3) {
                    Cursor cursor = null;
                    try {
                        // Each single quote is doubled before going into the LIKE pattern, so
                        // typing o'n searches for '%o''n%'.
                        cursor = serviceDbHelper.runQuery("Select * From " + serviceDbHelper.otherServiceListTable + " Where " + serviceDbHelper.colServiceName + " like '%" + obj2.replace("'", "''") + "%'");
                        ArrayList arrayList5 = new ArrayList();
                        // No cursor or zero rows shows the "Operator Not Found" alert instead of
                        // changing the report.
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                // Each row becomes one TransactionRecord with id, name, SMS code,
                                // mode and the integer service flag.
                                String string = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceId));
                                String string2 = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceName));
                                String string3 = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colSmsCode));
                                TransactionRecord transactionRecord = new TransactionRecord();
                                transactionRecord.serviceId = string;
                                transactionRecord.serviceName = string2;
                                transactionRecord.smsCode = string3;
                                transactionRecord.serviceMode = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceMode));
                                transactionRecord.ubServices = cursor.getInt(cursor.getColumnIndex(serviceDbHelper.colUbServices));
                                arrayList5.add(transactionRecord);
                            } while (cursor.moveToNext());
                            if (arrayList5.size() > 0) {
                                NPOtherUtilitytransactionReport.showReport(nPOtherUtilitytransactionReport, arrayList5);
                                return;
                            }
                            return;
                        }
                        MainActivity.showAlertDialog(R.drawable.nperror, nPOtherUtilitytransactionReport, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        Intrinsics.checkNotNull(cursor);
                        cursor.close();
                        serviceDbHelper.close();
                    }
                } else if (obj2.length() == 0) {
                    NPOtherUtilitytransactionReport.showReport(nPOtherUtilitytransactionReport, nPOtherUtilitytransactionReport.transactions);
                    return;
                } else {
                    return;
                }
            case 3:
                // Index 3: the same search as index 2, but against operatorTable of the utility
                // report's database.
                Intrinsics.checkNotNullParameter(charSequence, "s");
                NPUtilitytransactionReport nPUtilitytransactionReport = (NPUtilitytransactionReport) this.target;
                ServiceDbHelper serviceDbHelper2 = nPUtilitytransactionReport.database;
                String obj3 = charSequence.toString();
                Log.d("text", "" + obj3);
                // The same three-character threshold and empty-field redraw apply as for index 2.
                if (obj3.length() >= 3) {
                    Cursor cursor2 = null;
                    try {
                        cursor2 = serviceDbHelper2.runQuery("Select * From " + serviceDbHelper2.operatorTable + " Where " + serviceDbHelper2.colServiceName + " like '%" + obj3.replace("'", "''") + "%'");
                        ArrayList arrayList6 = new ArrayList();
                        if (cursor2 != null && cursor2.getCount() > 0) {
                            cursor2.moveToFirst();
                            do {
                                String string4 = cursor2.getString(cursor2.getColumnIndex(serviceDbHelper2.colServiceId));
                                String string5 = cursor2.getString(cursor2.getColumnIndex(serviceDbHelper2.colServiceName));
                                String string6 = cursor2.getString(cursor2.getColumnIndex(serviceDbHelper2.colSmsCode));
                                TransactionRecord transactionRecord2 = new TransactionRecord();
                                transactionRecord2.serviceId = string4;
                                transactionRecord2.serviceName = string5;
                                transactionRecord2.smsCode = string6;
                                transactionRecord2.serviceMode = cursor2.getString(cursor2.getColumnIndex(serviceDbHelper2.colServiceMode));
                                transactionRecord2.ubServices = cursor2.getInt(cursor2.getColumnIndex(serviceDbHelper2.colUbServices));
                                arrayList6.add(transactionRecord2);
                            } while (cursor2.moveToNext());
                            if (arrayList6.size() > 0) {
                                NPUtilitytransactionReport.showReport(nPUtilitytransactionReport, arrayList6);
                                return;
                            }
                            return;
                        }
                        MainActivity.showAlertDialog(R.drawable.nperror, nPUtilitytransactionReport, "Operator Not Found,Please try after sometime or Invalid Operator Character");
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    } finally {
                        // As with index 2, the cursor and the helper are closed after each return
                        // inside the try.
                        Intrinsics.checkNotNull(cursor2);
                        cursor2.close();
                        serviceDbHelper2.close();
                    }
                } else if (obj3.length() == 0) {
                    NPUtilitytransactionReport.showReport(nPUtilitytransactionReport, nPUtilitytransactionReport.transactions);
                    return;
                } else {
                    return;
                }
            case 4:
                // Index 4: source is the spinner whose full items list refills its filteredItems
                // list, and target is the ArrayAdapter showing that list.
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) this.source;
                ArrayList arrayList7 = commonSpinnerView.items;
                ArrayList arrayList8 = commonSpinnerView.filteredItems;
                arrayList8.clear();
                // The query is not trimmed here, so a single space already filters and keeps only
                // items containing a space.
                if (String.valueOf(charSequence).length() == 0) {
                    arrayList8.addAll(arrayList7);
                } else {
                    Iterator it2 = arrayList7.iterator();
                    while (it2.hasNext()) {
                        String str = (String) it2.next();
                        Locale locale = Locale.ROOT;
                        // Both item and query are lowercased with Locale.ROOT, so matching ignores
                        // case the same way on every device locale.
                        String lowerCase = str.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        String lowerCase2 = String.valueOf(charSequence).toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                            arrayList8.add(str);
                        }
                    }
                }
                ((ArrayAdapter) this.target).notifyDataSetChanged();
                return;
            case 5:
                // Index 5: source is the full operator list and target is the OperatorAdapter,
                // whose operators field is replaced, not edited.
                ArrayList arrayList9 = (ArrayList) this.source;
                OperatorAdapter operatorAdapter = (OperatorAdapter) this.target;
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String obj4 = charSequence.toString();
                if (obj4.length() == 0) {
                    Intrinsics.checkNotNullParameter(arrayList9, "operatorList");
                    operatorAdapter.operators = arrayList9;
                    operatorAdapter.notifyDataSetChanged();
                    return;
                }
                ArrayList arrayList10 = new ArrayList();
                Iterator it3 = arrayList9.iterator();
                Intrinsics.checkNotNullExpressionValue(it3, "iterator(...)");
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    OperatorModel operatorModel = (OperatorModel) next2;
                    String str2 = operatorModel.serviceName;
                    // Each operator must have a non-null service name, or this check throws.
                    Intrinsics.checkNotNull(str2);
                    // The name is uppercased with Locale.ROOT but the query with the device
                    // locale; typing "wat" matches a service named "Metro Water".
                    String upperCase3 = str2.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                    String upperCase4 = obj4.toUpperCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                    if (StringsKt.contains(upperCase3, upperCase4, false)) {
                        arrayList10.add(operatorModel);
                    }
                }
                // When nothing matches, the full list is shown again rather than an empty one.
                if (arrayList10.isEmpty()) {
                    operatorAdapter.operators = arrayList9;
                    operatorAdapter.notifyDataSetChanged();
                    return;
                } else {
                    operatorAdapter.operators = arrayList10;
                    operatorAdapter.notifyDataSetChanged();
                    return;
                }
            default:
                // Any index other than 0 to 5 lands here and runs the same beneficiary filter as
                // index 1.
                ReportListAdapter reportListAdapter2 = (ReportListAdapter) this.target;
                ArrayList arrayList11 = reportListAdapter2.items;
                ArrayList arrayList12 = (ArrayList) this.source;
                String obj5 = StringsKt.trim(String.valueOf(charSequence)).toString();
                // Same rule as index 1: a trimmed, non-empty query keeps beneficiaries matching on
                // name, account number, bank name or IFSC code, ignoring case.
                if (obj5.length() > 0) {
                    ArrayList arrayList13 = new ArrayList();
                    Iterator it4 = arrayList12.iterator();
                    Intrinsics.checkNotNullExpressionValue(it4, "iterator(...)");
                    while (it4.hasNext()) {
                        Object next3 = it4.next();
                        Intrinsics.checkNotNullExpressionValue(next3, "next(...)");
                        BeneficiaryModel nppBeneficiary = (BeneficiaryModel) next3;
                        if (StringsKt.contains(nppBeneficiary.beneficiaryName, obj5, true) || StringsKt.contains(nppBeneficiary.accountNumber, obj5, true) || StringsKt.contains(nppBeneficiary.bankName, obj5, true) || StringsKt.contains(nppBeneficiary.ifscCode, obj5, true)) {
                            arrayList13.add(next3);
                        }
                    }
                    ArrayList arrayList14 = new ArrayList();
                    CollectionsKt.toCollection(arrayList13, arrayList14);
                    arrayList11.clear();
                    arrayList11.addAll(arrayList14);
                    reportListAdapter2.notifyDataSetChanged();
                    return;
                }
                // An empty query restores the full list into the adapter's list before notifying
                // it.
                arrayList11.clear();
                arrayList11.addAll(arrayList12);
                reportListAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
