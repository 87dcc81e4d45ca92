/*
 * Serves as one shared single-argument callback for many screens: the requestType chosen at
 * construction selects a branch of invoke, which casts the stored target and the incoming argument
 * to the types that branch expects. Most branches react to a click, a list or a UiState and return
 * Unit, while branch 9 returns the factory's result, branch 12 returns a display string and the
 * default branch edits DataStore preferences and returns null. Any throwable from a branch leaves
 * invoke unchanged through sneakyThrow. A requestType that does not match the actual target or
 * argument type fails with ClassCastException.
 */
package app.callbacks2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.activity.AboutUsActivity;
import com.galvilix.activity.AllReportActivity;
import com.galvilix.activity.DiscMatrixActivity;
import com.galvilix.activity.MemberListActivity;
import com.galvilix.activity.MiniStatementActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.chartView.view.AnimatedTransactionChartView;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.CommonUtils;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.sync.Mutex;
import app.adapter.ReportAdapter;
import app.adapter.ReportAdapter2;
import com.google.mlkit.vision.barcode.common.Barcode;
import app.soap.ServiceType;
import app.prefs.AppPrefsHolder;
import app.layouts.BankSelectBinding;
import data.ChartData;
import data.ChartEntry;
import app.config.AppConfig;
import common.ItemHolder;
import app.core.MemberListBinding;
import f4.PolyRing;
import crop.contract.Presenter;
import style.ChartTheme;
import style.ChartType;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import listeners.AnimationUpdateListener;
import kotlin.jvm.functions.Function1;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.PermissionState;
import androidx.activity.result.ActivityResultLauncher;
import app.sms.RequestSender;
import app.callbacks3.LogoutCallback;
import app.report.AppConstants;
import app.report.ChangePassSmsDialog;
import app.report.DialogHelper;
import app.report.PermissionDialogFragment;
import kotlin.Pair;
import kotlin.Unit;
import app.model2.MenuItem2;
import app.model2.PermissionItem;
import app.model2.ReportItem;
import app.model2.CmnReportModel;
import app.model2.UiState;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import factory.ChartDataFactory;
import app.data.ActivityTaskRunner;
import app.data.ProgressDialogHelper;
import za.DateKeyFormatter;

/**
 * Implemented as a raw Function1, so callers may pass any object and each branch decides its real
 * type by casting.
 */
public final class ClickHandler implements Function1 {

    /**
     * Owner cast per branch: an activity, dialog, view, mutex, function, collection, formatter or
     * item holder, depending on requestType.
     */
    public final Object target;
    /**
     * Branch selector for invoke; values 0 to 12 have their own case and every other value falls
     * to the preference-pruning default.
     */
    public final int requestType;

    public ClickHandler(int requestType, Object target) {
        this.requestType = requestType;
        this.target = target;
    }

    /**
     * Fixes requestType to 6, so invoke only unlocks the mutex; the continuation argument is
     * neither stored nor used.
     */
    public ClickHandler(Mutex errorCallback, CancellableContinuation errorHandler) {
        this.requestType = 6;
        this.target = errorCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.requestType) {
                case 0:
                    AboutUsActivity aboutUs = (AboutUsActivity) this.target;
                    View view = (View) obj;
                    int i = AboutUsActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Records COUNTER as the activity's current call type before the
                    // GetClickToCallCounter request is sent through the activity's sender.
                    aboutUs.cmnApiCallType = ActionType.COUNTER;
                    RequestSender.send(aboutUs.getSender(), aboutUs, "<REQTYPE>GCTCC</REQTYPE>", "GetClickToCallCounter", ServiceType.SERVICE, false, 48);
                    return Unit.INSTANCE;
                case 1:
                    AllReportActivity allReports = (AllReportActivity) this.target;
                    MenuItem2 menuItem = (MenuItem2) obj;
                    int i2 = AllReportActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(menuItem, "it");
                    // Navigates from the report list to the clicked menu item's screen, passing
                    // the item's title and screenType.
                    ParentActivity.navigate(allReports, allReports, menuItem.title, menuItem.screenType, null, null, 24);
                    return Unit.INSTANCE;
                case 2:
                    DiscMatrixActivity discMatrix = (DiscMatrixActivity) this.target;
                    UiState uiState = (UiState) obj;
                    int i3 = DiscMatrixActivity.DEFAULT_VALUE;
                    // A loading state shows the shared progress dialog; any other state dismisses
                    // it if it is showing and clears the static reference, and a failure while
                    // dismissing is only printed.
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(discMatrix);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Error and data are checked independently, so a state that carries both shows
                    // the error message and still processes the data.
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        discMatrix.showMessage(str, true);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        // Expected shape: an MRRESP object whose STCODE "0" means success and
                        // whose STMSG holds the result array on success or the message text on
                        // failure; a missing MRRESP or STCODE throws a JSONException.
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            ActionType actionType = discMatrix.requestType;
                            ArrayList arrayList = discMatrix.items;
                            // The activity's current requestType decides how the payload is read:
                            // ordinal 27 fills the pattern spinner, ordinal 33 fills the discount
                            // list, and any other ordinal shows an unknown-call-type message.
                            int ordinal = actionType.ordinal();
                            if (ordinal == 27) {
                                JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                                ArrayList arrayList2 = new ArrayList();
                                ArrayList arrayList3 = new ArrayList();
                                // Names and IDs go into two parallel lists, so index i in one
                                // matches index i in the other; an empty object adds nothing and
                                // instead shows a status dialog, once for each empty entry.
                                int length = jsonArray.length();
                                for (int i4 = 0; i4 < length; i4++) {
                                    JSONObject jSONObject3 = jsonArray.getJSONObject(i4);
                                    Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(...)");
                                    if (jSONObject3.length() != 0) {
                                        arrayList2.add(jSONObject3.optString("PATTERNNAME"));
                                        arrayList3.add(jSONObject3.optString("PATTERNID"));
                                    } else {
                                        DialogHelper.showStatusDialog(2, discMatrix, "Success!", "App : Pattern Unknown Response");
                                    }
                                }
                                // Once the spinner is filled and its first entry selected, the
                                // matrix itself is fetched, so a pattern response chains straight
                                // into the discount request.
                                CommonSpinnerView.setOptionsWithDefaults((CommonSpinnerView) discMatrix.getBinding().spinner, arrayList2, arrayList3, 4);
                                ((CommonSpinnerView) discMatrix.getBinding().spinner).setDefaultSelection(0);
                                discMatrix.fetchDiscountMatrix();
                            } else if (ordinal != 33) {
                                discMatrix.showMessage("Unknown call type", true);
                            } else {
                                JSONArray jsonArray2 = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                                int length2 = jsonArray2.length();
                                // Each non-empty object becomes a ReportItem of SN, DP and DT
                                // appended to the activity's items list, which is not cleared
                                // here; for example two filled entries add two rows.
                                for (int i5 = 0; i5 < length2; i5++) {
                                    JSONObject jSONObject4 = jsonArray2.getJSONObject(i5);
                                    if (jSONObject4.length() > 0) {
                                        String optString = jSONObject4.optString("SN");
                                        String optString2 = CommonUtils.checkedOptString(optString, "optString(...)", jSONObject4, "DP", "optString(...)");
                                        String optString3 = jSONObject4.optString("DT");
                                        Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                                        ReportItem reportItem = new ReportItem();
                                        reportItem.serviceName = optString;
                                        reportItem.discount = optString2;
                                        reportItem.discType = optString3;
                                        arrayList.add(reportItem);
                                    } else {
                                        discMatrix.showMessage("No Response Found!!", true);
                                    }
                                }
                                // The empty check runs on the whole items list, so a response of
                                // only empty objects still ends in the no-response message;
                                // otherwise the message is cleared and a new ReportAdapter2 in
                                // mode 0 is attached with a vertical, non-reversed layout.
                                if (arrayList.isEmpty()) {
                                    discMatrix.showMessage("No Response Found!!", true);
                                } else {
                                    discMatrix.showMessage("", false);
                                    discMatrix.adapter = new ReportAdapter2(discMatrix, arrayList, 0);
                                    RecyclerView recyclerView = (RecyclerView) discMatrix.getBinding().recyclerView;
                                    recyclerView.setHasFixedSize(false);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(discMatrix, 1, false));
                                    recyclerView.setAdapter(discMatrix.adapter);
                                }
                            }
                        } else {
                            // On a non-zero STCODE, STMSG is read as plain text and shown as an
                            // error.
                            String string = jSONObject2.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            discMatrix.showMessage(string, true);
                        }
                    }
                    return Unit.INSTANCE;
                case 3:
                    MemberListActivity memberList = (MemberListActivity) this.target;
                    // The incoming list replaces the contents of the activity's memberList, but
                    // the adapter is built over the incoming list itself, so later edits to
                    // memberList do not reach the adapter.
                    ArrayList arrayList4 = (ArrayList) obj;
                    Intrinsics.checkNotNullParameter(arrayList4, "memberList");
                    ArrayList arrayList5 = memberList.memberList;
                    arrayList5.clear();
                    arrayList5.addAll(arrayList4);
                    memberList.memberAdapter = new ReportAdapter2(memberList, arrayList4, 1);
                    MemberListBinding memberListBinding = memberList.binding;
                    // binding must already be initialised when the list arrives; otherwise an
                    // uninitialised-property exception is thrown.
                    if (memberListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = (RecyclerView) memberListBinding.recyclerView;
                    recyclerView2.setHasFixedSize(false);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(memberList, 1, false));
                    recyclerView2.setAdapter(memberList.memberAdapter);
                    return Unit.INSTANCE;
                case 4:
                    MiniStatementActivity miniStatement = (MiniStatementActivity) this.target;
                    UiState uiState2 = (UiState) obj;
                    int i7 = MiniStatementActivity.DEFAULT_MODE;
                    if (uiState2.isLoading) {
                        // While loading, the chart is emptied and its selection cleared with -1,
                        // and both running animators are cancelled before a new endless 0-to-1
                        // animator with a 1200 ms cycle starts; it is stored as flingAnimator, so
                        // the next cancel reaches it.
                        AnimatedTransactionChartView animatedTransactionChartView = (AnimatedTransactionChartView) miniStatement.getBinding().chartView;
                        animatedTransactionChartView.isLoading = true;
                        animatedTransactionChartView.chartData = ChartDataFactory.emptyData();
                        animatedTransactionChartView.selectedEntryIndex = -1;
                        ValueAnimator valueAnimator = animatedTransactionChartView.growAnimator;
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        ValueAnimator valueAnimator2 = animatedTransactionChartView.flingAnimator;
                        if (valueAnimator2 != null) {
                            valueAnimator2.cancel();
                        }
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(1200L);
                        ofFloat.setRepeatCount(-1);
                        ofFloat.addUpdateListener(new AnimationUpdateListener(animatedTransactionChartView, 0));
                        ofFloat.start();
                        animatedTransactionChartView.flingAnimator = ofFloat;
                        ProgressDialogHelper.showProgress(miniStatement);
                    } else {
                        try {
                            Dialog dialog2 = ProgressDialogHelper.progressDialog;
                            if (dialog2 != null && dialog2.isShowing()) {
                                dialog2.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    String str2 = uiState2.error;
                    if (str2 != null) {
                        Log.e("TAG", "Error: " + str2);
                        miniStatement.showMessage(str2, true);
                    }
                    JSONObject jSONObject5 = uiState2.data;
                    if (jSONObject5 != null) {
                        JSONObject jSONObject6 = jSONObject5.getJSONObject("MRRESP");
                        if (jSONObject6.getString("STCODE").equals("0")) {
                            // Rows are appended to the activity's transactions list, which is not
                            // cleared here; each non-empty object maps fourteen string fields,
                            // read in pairs, into a CmnReportModel in a fixed order, and an empty
                            // object only shows the no-response message.
                            JSONArray jsonArray3 = CommonUtils.getJsonArray(jSONObject6, "STMSG", "get(...)");
                            ArrayList arrayList6 = miniStatement.transactions;
                            int length3 = jsonArray3.length();
                            for (int i8 = 0; i8 < length3; i8++) {
                                JSONObject jSONObject7 = jsonArray3.getJSONObject(i8);
                                if (jSONObject7.length() > 0) {
                                    String optString4 = jSONObject7.optString("SERID");
                                    String optString5 = CommonUtils.checkedOptString(optString4, "optString(...)", jSONObject7, "SERNAME", "optString(...)");
                                    String optString6 = jSONObject7.optString("SERTYPE");
                                    String optString7 = CommonUtils.checkedOptString(optString6, "optString(...)", jSONObject7, "TRNNO", "optString(...)");
                                    String optString8 = jSONObject7.optString("TRNDATE");
                                    String optString9 = CommonUtils.checkedOptString(optString8, "optString(...)", jSONObject7, "CUSTNO", "optString(...)");
                                    String optString10 = jSONObject7.optString("AMT");
                                    String optString11 = CommonUtils.checkedOptString(optString10, "optString(...)", jSONObject7, "STATUS", "optString(...)");
                                    String optString12 = jSONObject7.optString("STATUSMSG");
                                    String optString13 = CommonUtils.checkedOptString(optString12, "optString(...)", jSONObject7, "OPRID", "optString(...)");
                                    String optString14 = jSONObject7.optString("OPRI");
                                    String optString15 = CommonUtils.checkedOptString(optString14, "optString(...)", jSONObject7, "RTDP", "optString(...)");
                                    String optString16 = jSONObject7.optString("RTDR");
                                    String optString17 = CommonUtils.checkedOptString(optString16, "optString(...)", jSONObject7, "CNAME", "optString(...)");
                                    arrayList6.add(new CmnReportModel(optString4, optString5, optString6, optString7, optString8, optString9, optString10, optString11, optString12, optString13, optString14, optString15, optString16, optString17, null, 245760));
                                } else {
                                    miniStatement.showMessage("No Response Found!!", true);
                                }
                            }
                            // The empty check covers every row collected so far, so an all-empty
                            // response shows the message and a filled one gets a new ReportAdapter
                            // in mode 0 on a vertical list.
                            if (arrayList6.isEmpty()) {
                                miniStatement.showMessage("No Response Found!!", true);
                            } else {
                                miniStatement.showMessage("", false);
                                miniStatement.transactionAdapter = new ReportAdapter(miniStatement, arrayList6, 0);
                                RecyclerView recyclerView3 = (RecyclerView) miniStatement.getBinding().recyclerView;
                                recyclerView3.setHasFixedSize(false);
                                recyclerView3.setLayoutManager(new LinearLayoutManager(miniStatement, 1, false));
                                ReportAdapter reportAdapter = miniStatement.transactionAdapter;
                                if (reportAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("miniStsAdapter");
                                    throw null;
                                }
                                recyclerView3.setAdapter(reportAdapter);
                            }
                            if (!arrayList6.isEmpty()) {
                                // The chart subtitle spans the first and last rows' dates after
                                // toDateOnly, joined by " - ", so rows sent in date order give an
                                // oldest-to-newest range.
                                String concat = CommonUtils.concat3(ParentActivity.toDateOnly(((CmnReportModel) CollectionsKt.first(arrayList6)).trnDate), " - ", ParentActivity.toDateOnly(((CmnReportModel) CollectionsKt.last(arrayList6)).trnDate));
                                ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList6, 10));
                                Iterator it = arrayList6.iterator();
                                while (it.hasNext()) {
                                    CmnReportModel transactionItem = (CmnReportModel) it.next();
                                    String str3 = transactionItem.trnDate;
                                    // AMT must parse as a float; a blank or non-numeric amount
                                    // throws NumberFormatException after the list is already
                                    // shown, and the chart is then never updated.
                                    float parseFloat = Float.parseFloat(transactionItem.amt);
                                    String str4 = transactionItem.serName;
                                    arrayList7.add(new ChartEntry(str3, parseFloat, str4));
                                }
                                ChartData chartData = new ChartData(arrayList7, "Mini Statement", concat, 20);
                                AnimatedTransactionChartView animatedTransactionChartView2 = (AnimatedTransactionChartView) miniStatement.getBinding().chartView;
                                // A bar-chart theme built from three fixed colours is applied
                                // first, and applyData then hands the entries to the same chart
                                // view.
                                int parseColor = Color.parseColor("#FF5F6D");
                                int parseColor2 = Color.parseColor("#FFC371");
                                int parseColor3 = Color.parseColor("#6C5CE7");
                                ChartType chartType = ChartType.BAR;
                                ChartTheme chartStyle = new ChartTheme(chartType, 0, parseColor, parseColor2, 0, 0, 0, 0, parseColor3, 0, 0, 8387570);
                                int i9 = AnimatedTransactionChartView.initialIndex;
                                animatedTransactionChartView2.applyTheme(miniStatement, chartStyle, true);
                                AnimatedTransactionChartView.applyData((AnimatedTransactionChartView) miniStatement.getBinding().chartView, chartData);
                            }
                        } else {
                            String string2 = jSONObject6.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            miniStatement.showMessage(string2, true);
                        }
                    }
                    return Unit.INSTANCE;
                case 5:
                    Function1 function = (Function1) this.target;
                    Long l = (Long) obj;
                    int i10 = ParentActivity.NO_FLAGS;
                    // Formats the picked epoch milliseconds as day/month/year in the default
                    // locale and time zone, then forwards the text to the wrapped function; for
                    // example 0L in a UTC zone gives "01/01/1970". A null value fails
                    // checkNotNull.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    Intrinsics.checkNotNull(l);
                    String format = simpleDateFormat.format(new Date(l.longValue()));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    function.invoke((Object) format);
                    return Unit.INSTANCE;
                case 6:
                    Mutex errorCallback = (Mutex) this.target;
                    Throwable throwable = (Throwable) obj;
                    // The throwable is ignored; releasing the mutex with no owner is the only
                    // effect of this branch.
                    errorCallback.unlock(null);
                    return Unit.INSTANCE;
                case 7:
                    ItemHolder itemHolder = (ItemHolder) this.target;
                    Iterable iterable = (List) obj;
                    Intrinsics.checkNotNull(iterable);
                    // Barcodes are scanned in list order: for raw values [null, "A1", "B2"] the
                    // loop skips the null and stops at "A1".
                    Iterator iterator = iterable.iterator();
                    String foundText;
                    // first non-null text among the items
                    do {
                        if (!iterator.hasNext()) {
                            foundText = null;
                            break;
                        }
                        foundText = ((Barcode) iterator.next()).getRawValue();
                    } while (foundText == null);
                    // An empty list, or one in which every raw value is null, leaves foundText
                    // null, and the presenter is not called.
                    if (foundText != null) {
                        ((Presenter) itemHolder.callback).invoke(foundText);
                    }
                    return Unit.INSTANCE;
                case 8:
                    CommonSpinnerView commonSpinnerView = (CommonSpinnerView) this.target;
                    View view2 = (View) obj;
                    int i12 = CommonSpinnerView.DEFAULT_SELECTION;
                    Intrinsics.checkNotNullParameter(view2, "it");
                    // A click anywhere on the view opens the spinner's dropdown.
                    commonSpinnerView.showDropdown();
                    return Unit.INSTANCE;
                case 9:
                    ServiceFactory serviceFactory = (ServiceFactory) this.target;
                    Intrinsics.checkNotNullParameter(obj, "it");
                    // The argument is only null-checked; the factory's result is returned as is
                    // rather than Unit.
                    return serviceFactory.invoke();
                case 10:
                    ChangePassSmsDialog changePassSmsDialog = (ChangePassSmsDialog) this.target;
                    View view3 = (View) obj;
                    Intrinsics.checkNotNullParameter(view3, "it");
                    // funcType must be set before the click; both validation and submission branch
                    // on its ordinal, 2 for the SMS PIN form and 5 for the password form.
                    ActionType actionType3 = changePassSmsDialog.funcType;
                    if (actionType3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("funcType");
                        throw null;
                    }
                    int ordinal2 = actionType3.ordinal();
                    if (ordinal2 != 2) {
                        if (ordinal2 != 5) {
                            DialogHelper.showStatusDialog(2, changePassSmsDialog.getHostContext(), "Error!", "Unknown Type");
                        } else {
                            BankSelectBinding bankSelectBinding = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding);
                            // Password checks run in order and stop at the first failure: the old
                            // field must validate and equal the stored key_password preference,
                            // then the new field must validate and differ from the old one; each
                            // failure returns without submitting.
                            if (!((SmartInputField) bankSelectBinding.oldPasswordField).validate(true)) {
                                return Unit.INSTANCE;
                            }
                            BankSelectBinding bankSelectBinding2 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding2);
                            String text = ((SmartInputField) bankSelectBinding2.oldPasswordField).getText();
                            // AppPrefsHolder.config must be initialised first; otherwise the click
                            // throws IllegalStateException.
                            AppConfig appConfig = AppPrefsHolder.config;
                            if (appConfig == null) {
                                throw new IllegalStateException("Call init() first");
                            }
                            if (!Intrinsics.areEqual(text, appConfig.preferences.getString("key_password", ""))) {
                                BankSelectBinding bankSelectBinding3 = changePassSmsDialog.binding;
                                Intrinsics.checkNotNull(bankSelectBinding3);
                                ((SmartInputField) bankSelectBinding3.oldPasswordField).showError("Please enter correct password", true);
                                return Unit.INSTANCE;
                            }
                            BankSelectBinding bankSelectBinding4 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding4);
                            if (!((SmartInputField) bankSelectBinding4.newPasswordField).validate(true)) {
                                return Unit.INSTANCE;
                            }
                            BankSelectBinding bankSelectBinding5 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding5);
                            String text2 = ((SmartInputField) bankSelectBinding5.oldPasswordField).getText();
                            BankSelectBinding bankSelectBinding6 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding6);
                            if (Intrinsics.areEqual(text2, ((SmartInputField) bankSelectBinding6.newPasswordField).getText())) {
                                BankSelectBinding bankSelectBinding7 = changePassSmsDialog.binding;
                                Intrinsics.checkNotNull(bankSelectBinding7);
                                ((SmartInputField) bankSelectBinding7.oldPasswordField).showError("Current and new password should be different", true);
                                return Unit.INSTANCE;
                            }
                        }
                    } else {
                        BankSelectBinding bankSelectBinding8 = changePassSmsDialog.binding;
                        Intrinsics.checkNotNull(bankSelectBinding8);
                        // SMS PIN checks follow the same order and compare the old PIN with the
                        // session's getSmsPass2 value; for example old 1234 and new 1234 pass both
                        // field validations but are rejected as unchanged.
                        if (!((SmartInputField) bankSelectBinding8.oldPinField).validate(true)) {
                            return Unit.INSTANCE;
                        }
                        BankSelectBinding bankSelectBinding9 = changePassSmsDialog.binding;
                        Intrinsics.checkNotNull(bankSelectBinding9);
                        if (!Intrinsics.areEqual(((SmartInputField) bankSelectBinding9.oldPinField).getText(), MemberSession.instance.getSmsPass2())) {
                            BankSelectBinding bankSelectBinding10 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding10);
                            ((SmartInputField) bankSelectBinding10.oldPinField).showError("Please enter correct SMS PIN", true);
                            return Unit.INSTANCE;
                        }
                        BankSelectBinding bankSelectBinding11 = changePassSmsDialog.binding;
                        Intrinsics.checkNotNull(bankSelectBinding11);
                        if (!((SmartInputField) bankSelectBinding11.newPinField).validate(true)) {
                            return Unit.INSTANCE;
                        }
                        BankSelectBinding bankSelectBinding12 = changePassSmsDialog.binding;
                        Intrinsics.checkNotNull(bankSelectBinding12);
                        String text3 = ((SmartInputField) bankSelectBinding12.oldPinField).getText();
                        BankSelectBinding bankSelectBinding13 = changePassSmsDialog.binding;
                        Intrinsics.checkNotNull(bankSelectBinding13);
                        if (Intrinsics.areEqual(text3, ((SmartInputField) bankSelectBinding13.newPinField).getText())) {
                            BankSelectBinding bankSelectBinding14 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding14);
                            ((SmartInputField) bankSelectBinding14.oldPinField).showError("Current and new SMS PIN should be different", true);
                            return Unit.INSTANCE;
                        }
                    }
                    // Submission reads funcType again: the password form goes through
                    // ActivityTaskRunner.authenticate with a LogoutCallback of type 6, and the SMS
                    // PIN form sends both PIN values to the presenter.
                    ActionType actionType4 = changePassSmsDialog.funcType;
                    if (actionType4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("funcType");
                        throw null;
                    }
                    int ordinal3 = actionType4.ordinal();
                    if (ordinal3 != 2) {
                        if (ordinal3 != 5) {
                            DialogHelper.showStatusDialog(2, changePassSmsDialog.getHostContext(), "Error!", "Unknown Type");
                        } else {
                            int i13 = AppConstants.DEFAULT_VALUE;
                            ActivityTaskRunner.authenticate(changePassSmsDialog.requireActivity(), new LogoutCallback(6, changePassSmsDialog));
                        }
                    } else {
                        PolyRing polyRing = changePassSmsDialog.presenter;
                        // With no presenter, the validated SMS PIN change is not sent; otherwise
                        // the map carries key_cur_sms_pass and key_new_sms_pass together with
                        // funcType.
                        if (polyRing != null) {
                            Pair[] pairs = new Pair[2];
                            BankSelectBinding bankSelectBinding15 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding15);
                            String text4 = ((SmartInputField) bankSelectBinding15.oldPinField).getText();
                            pairs[0] = new Pair("key_cur_sms_pass", text4);
                            BankSelectBinding bankSelectBinding16 = changePassSmsDialog.binding;
                            Intrinsics.checkNotNull(bankSelectBinding16);
                            String text5 = ((SmartInputField) bankSelectBinding16.newPinField).getText();
                            pairs[1] = new Pair("key_new_sms_pass", text5);
                            HashMap ofPairs = MapsKt.hashMapOf(pairs);
                            ActionType actionType5 = changePassSmsDialog.funcType;
                            if (actionType5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("funcType");
                                throw null;
                            }
                            polyRing.applyChange(ofPairs, actionType5);
                        }
                    }
                    return Unit.INSTANCE;
                case 11:
                    PermissionDialogFragment permissionDialog = (PermissionDialogFragment) this.target;
                    PermissionItem permission = (PermissionItem) obj;
                    Intrinsics.checkNotNullParameter(permission, "clickedItem");
                    // A permanently denied permission is not requested again; the user is sent
                    // instead to the system settings page for this app's package.
                    if (permission.state == PermissionState.PERMANENTLY_DENIED) {
                        Context context = permissionDialog.requireContext();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } else {
                        // The clicked item is stored on the dialog before the launcher asks for
                        // its manifestPermission.
                        permissionDialog.selectedItem = permission;
                        ActivityResultLauncher permissionLauncher = permissionDialog.multiplePermissionsLauncher;
                        Intrinsics.checkNotNullParameter(permissionLauncher, "launcher");
                        permissionLauncher.launch(permission.manifestPermission);
                    }
                    return Unit.INSTANCE;
                case 12:
                    // Used when a collection renders its elements as text: an element that is the
                    // collection itself prints as "(this Collection)" instead of recursing into
                    // its own toString.
                    return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
                default:
                    // Prunes date-keyed sets in a DataStore edit: every Set-valued preference
                    // keeps only today's key when it holds it and is removed otherwise, and
                    // countKey then holds how many sets survived.
                    DateKeyFormatter dateKeyFormatter = (DateKeyFormatter) this.target;
                    MutablePreferences result = (MutablePreferences) obj;
                    Preferences.Key countKey = DateKeyFormatter.countKey;
                    long count = 0L;
                    // keep only today's key in each set entry and count the kept entries
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) result.asMap().entrySet()) {
                        if (entry.getValue() instanceof Set) {
                            Preferences.Key key = (Preferences.Key) entry.getKey();
                            Set value = (Set) entry.getValue();
                            // Today's key is derived from the current time, computed again for
                            // each entry.
                            String dateKey = dateKeyFormatter.formatDateKey(System.currentTimeMillis());
                            if (value.contains(dateKey)) {
                                Object[] elements = {dateKey};
                                HashSet set = new HashSet<>(1);
                                Object element = elements[0];
                                Objects.requireNonNull(element);
                                if (!set.add(element)) {
                                    String message = "duplicate element: " + element;
                                    throw new IllegalArgumentException(message);
                                }
                                // The kept value is a new unmodifiable one-element set; for
                                // example {a: {d1, today}, b: {d1}} becomes {a: {today}} with a
                                // count of 1.
                                result.set(key, Collections.unmodifiableSet(set));
                                count += 1L;
                                continue;
                            }
                            result.remove(key);
                        }
                    }
                    // If no set survived, countKey is removed rather than stored as 0; its own
                    // Long value is not a Set, so the loop never touches it.
                    if (count == 0L) {
                        result.remove(countKey);
                    } else {
                        result.set(countKey, count);
                    }
                    // This branch returns null rather than Unit.
                    return null;
            }
        } catch (Throwable thrown) {
            // Catching Throwable routes every failure from all branches, such as a JSONException
            // or NumberFormatException, back out unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept any throwable without a throws clause;
        // the declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
