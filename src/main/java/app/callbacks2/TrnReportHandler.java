/*
 * Drives the transaction report screen by selector. Selector 0 opens the filter dialog with a new
 * handler as its callback. Any other value except 1 passes the chosen filter map to
 * requestTransactionReport, and selector 1 renders each UiState. Rendering parses the STMSG array
 * into CmnReportModel rows appended to the activity's dataList, binds them to a vertical
 * RecyclerView through ReportAdapter, and draws a bar chart of each row's amount. The chart's
 * subtitle spans the first and last row dates. Errors, a non-zero STCODE and an empty list are
 * shown through showMessage instead of dialogs.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.TrnReportActivity;
import com.galvilix.chartView.view.AnimatedTransactionChartView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.ReportAdapter;
import data.ChartData;
import data.ChartEntry;
import style.ChartTheme;
import style.ChartType;
import kotlin.collections.CollectionsKt;
import app.common.CommonUtils;
import kotlin.jvm.functions.Function1;
import app.data.ProgressDialogHelper;
import kotlin.Unit;
import app.menu.ScreenType;
import app.model2.CmnReportModel;
import app.model2.UiState;

public final class TrnReportHandler implements Function1 {
    public final int selector;
    public final TrnReportActivity activity;

    public TrnReportHandler(TrnReportActivity trnReportActivity, int i10) {
        this.selector = i10;
        this.activity = trnReportActivity;
    }

    @Override // app.core2.Function
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            TrnReportActivity trnReportActivity = this.activity;
            switch (this.selector) {
                case 0: {
                    View view = (View) obj;
                    int i10 = TrnReportActivity.INITIAL_FLAG;
                    // The callback is a fresh handler with selector 2, so the chosen filters come
                    // back through the default branch to requestTransactionReport.
                    TrnReportHandler filterHandler = new TrnReportHandler(trnReportActivity, 2);
                    trnReportActivity.showFilterDialog(ScreenType.TRN_REPORT, "", filterHandler);
                    return unit;
                }
                case 1: {
                    UiState uiState = (UiState) obj;
                    int i11 = TrnReportActivity.INITIAL_FLAG;
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(trnReportActivity);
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
                    String str = uiState.error;
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        // Errors appear as the activity's message with true; a successful response
                        // clears it with an empty text and false.
                        trnReportActivity.showMessage(str, true);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            trnReportActivity.showMessage("", false);
                            // Rows are added to the list the activity already holds, and nothing
                            // here clears it first. Earlier rows therefore stay ahead of the new
                            // ones and count towards the empty check, the chart and its date
                            // range.
                            ArrayList arrayList = trnReportActivity.dataList;
                            JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
                            int length = jsonArray.length();
                            for (int i12 = 0; i12 < length; i12++) {
                                JSONObject jSONObject3 = jsonArray.getJSONObject(i12);
                                // Odd-numbered values come straight from optString, which gives an
                                // empty string for a missing key. Each even one comes from
                                // CommonUtils.checkedOptString, given the previous value and the
                                // next key. All eighteen reach CmnReportModel in key order.
                                String optString = jSONObject3.optString("SERVICEID");
                                String optString2 = CommonUtils.checkedOptString(optString, "optString(...)", jSONObject3, "SERVICENAME", "optString(...)");
                                String optString3 = jSONObject3.optString("SERVICETYPE");
                                String optString4 = CommonUtils.checkedOptString(optString3, "optString(...)", jSONObject3, "TRNNO", "optString(...)");
                                String optString5 = jSONObject3.optString("TRNDATE");
                                String optString6 = CommonUtils.checkedOptString(optString5, "optString(...)", jSONObject3, "CUSTOMERMOBILE", "optString(...)");
                                String optString7 = jSONObject3.optString("AMOUNT");
                                String optString8 = CommonUtils.checkedOptString(optString7, "optString(...)", jSONObject3, "STATUSTEXT", "optString(...)");
                                String optString9 = jSONObject3.optString("STATUSMSG");
                                String optString10 = CommonUtils.checkedOptString(optString9, "optString(...)", jSONObject3, "OPRID", "optString(...)");
                                String optString11 = jSONObject3.optString("OPRI");
                                String optString12 = CommonUtils.checkedOptString(optString11, "optString(...)", jSONObject3, "RTDP", "optString(...)");
                                String optString13 = jSONObject3.optString("RTDR");
                                String optString14 = CommonUtils.checkedOptString(optString13, "optString(...)", jSONObject3, "CNAME", "optString(...)");
                                String optString15 = jSONObject3.optString("PID");
                                String optString16 = CommonUtils.checkedOptString(optString15, "optString(...)", jSONObject3, "MEMBERCODE", "optString(...)");
                                String optString17 = jSONObject3.optString("FIRMNAME");
                                String optString18 = CommonUtils.checkedOptString(optString17, "optString(...)", jSONObject3, "TRNID", "optString(...)");
                                arrayList.add(new CmnReportModel(optString, optString2, optString3, optString4, optString5, optString6, optString7, optString8, optString9, optString10, optString11, optString12, optString13, optString14, optString15, optString16, optString17, optString18));
                            }
                            // i13 is set to 0 in both branches and then serves as the index of the
                            // chart loop.
                            int i13;
                            // An empty list shows "No Response Found!!" and skips both the adapter
                            // and the chart.
                            if (!arrayList.isEmpty()) {
                                i13 = 0;
                                trnReportActivity.showMessage("", false);
                                // A new ReportAdapter is built on every successful response and
                                // kept on the activity before being set on the RecyclerView.
                                trnReportActivity.adapter = new ReportAdapter(trnReportActivity, arrayList, 0);
                                RecyclerView recyclerView = (RecyclerView) trnReportActivity.getBinding().rvTrnReport;
                                recyclerView.setHasFixedSize(false);
                                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps
                                // the layout unreversed.
                                recyclerView.setLayoutManager(new LinearLayoutManager(trnReportActivity, 1, false));
                                ReportAdapter reportAdapter = trnReportActivity.adapter;
                                recyclerView.setAdapter(reportAdapter);
                            } else {
                                i13 = 0;
                                trnReportActivity.showMessage("No Response Found!!", true);
                            }
                            if (!arrayList.isEmpty()) {
                                // The subtitle joins the date-only parts of the first and last
                                // rows in list order, unsorted; rows dated D1 and Dn give "D1 -
                                // Dn".
                                String concat3 = CommonUtils.concat3(ParentActivity.toDateOnly(((CmnReportModel) CollectionsKt.first(arrayList)).trnDate), " - ", ParentActivity.toDateOnly(((CmnReportModel) CollectionsKt.last(arrayList)).trnDate));
                                // collectionSizeOrDefault returns the list's size because an
                                // ArrayList is a Collection; the 10 only applies to iterables that
                                // are not collections.
                                int capacity = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                                ArrayList arrayList2 = new ArrayList<>(capacity);
                                int size = arrayList.size();
                                while (i13 < size) {
                                    Object obj2 = arrayList.get(i13);
                                    i13++;
                                    CmnReportModel transactionItem = (CmnReportModel) obj2;
                                    String trnDate = transactionItem.trnDate;
                                    // Float.parseFloat throws NumberFormatException on an empty or
                                    // non-numeric amount. That ends the whole update through the
                                    // outer catch after the list and adapter are already set, so
                                    // the chart is not drawn.
                                    float amount = Float.parseFloat(transactionItem.amt);
                                    String serviceName = transactionItem.serName;
                                    arrayList2.add(new ChartEntry(trnDate, amount, serviceName));
                                }
                                // Each entry pairs a row's transaction date, parsed amount and
                                // service name; the chart is titled "Mini Statement" with the date
                                // range as subtitle.
                                ChartData chartData = new ChartData(arrayList2, "Mini Statement", concat3, 20);
                                AnimatedTransactionChartView animatedTransactionChartView = (AnimatedTransactionChartView) trnReportActivity.getBinding().vChartData;
                                int startColor = Color.parseColor("#FF5F6D");
                                int endColor = Color.parseColor("#FFC371");
                                int accentColor = Color.parseColor("#6C5CE7");
                                ChartType chartType = ChartType.BAR;
                                ChartTheme chartStyle = new ChartTheme(chartType, 0, startColor, endColor, 0, 0, 0, 0, accentColor, 0, 0, 8387570);
                                int chartFlag = AnimatedTransactionChartView.DEFAULT_FLAG;
                                // The theme is applied to vChartData first, and applyData then
                                // sets the entries on the same bound view.
                                animatedTransactionChartView.applyTheme(trnReportActivity, chartStyle, true);
                                AnimatedTransactionChartView.applyData((AnimatedTransactionChartView) trnReportActivity.getBinding().vChartData, chartData);
                            }
                        } else {
                            String string = jSONObject2.getString("STMSG");
                            trnReportActivity.showMessage(string, true);
                        }
                    }
                    return unit;
                }
                default: {
                    HashMap hashMap = (HashMap) obj;
                    int i14 = TrnReportActivity.INITIAL_FLAG;
                    // The filter map is passed on as received; building and sending the request is
                    // left to the activity.
                    trnReportActivity.requestTransactionReport(hashMap);
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Any JSONException or NumberFormatException from rendering leaves here unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
