/*
 * Gathers many unrelated callback roles into one class. The kind number picks the behaviour inside
 * the shared methods, and target holds the object that behaviour works on: a screen, a migration
 * map, a coroutine continuation, a camera options bundle or an image. Every method casts target to
 * the type it needs without checking, so an instance must only receive calls that match how it was
 * built, or a ClassCastException follows. Retrofit replies resume a suspended continuation, JSON
 * replies drive the bill payment, operator refresh and UPI screens, and search text queries the
 * local service table.
 */
package app.callbacks3;

import android.app.AlertDialog;
import android.database.Cursor;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.ExtendableBuilder;

import com.nornenix.MainActivity;
import com.nornenix.NPSettingsList;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NP_PaytmUPIActivity;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import app.adapter.ReportListAdapter;
import app.menu.ActionType;
import app.model.AppConfig;
import app.model.TransactionRecord;
import app.nav.DialogActionListener;
import app.report.ChangePassSmsDialog;
import app.report.DateSelectionListener;
import app.soap.SoapApi;
import androidx.room.migration.Migration;
import f4.PolyRing;
import androidx.appcompat.widget.SearchView;
import network.Listener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Response;
import retrofit2.HttpException;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;
import kotlin.ResultKt;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogoutCallback implements Listener, SearchView.OnQueryTextListener, DateSelectionListener, Callback, FutureCallback, ExtendableBuilder {
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;
    /**
     * Set once by a constructor and reused by every call. Its runtime type has to match the method
     * being invoked, for example a LinkedHashMap for addMigration and a MutableOptionsBundle for
     * setRequestOption.
     */
    public Object target;

    public LogoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wraps an accessibility collection item with heading set to false and the given selected
     * flag, tagged with kind 10.
     */
    public static LogoutCallback ofCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new LogoutCallback(10, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Returning false leaves the submit to the SearchView's default handling, because
        // filtering is done as the text changes.
        Intrinsics.checkNotNullParameter(str, "s");
        return false;
    }

    /**
     * Registers a migration under its start version in a two-level map: start version, then end
     * version, then migration. The target must be the LinkedHashMap made by the int constructor
     * with kind 18. If the same start and end pair is added twice, a warning is logged and the
     * later migration replaces the earlier one. For example, adding two migrations from 1 to 2
     * keeps only the second.
     */
    public void addMigration(Migration migration) {
        Intrinsics.checkNotNullParameter(migration, "migration");
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        // The inner TreeMap keeps the end versions of one start version in ascending order. The
        // inner map is created the first time a start version is seen.
        TreeMap targetMap = (TreeMap) ((LinkedHashMap) this.target).get(startVersion);
        if (targetMap == null) {
            targetMap = new TreeMap();
            ((LinkedHashMap) this.target).put(startVersion, targetMap);
        }
        if (targetMap.containsKey(endVersion)) {
            StringBuilder sb = new StringBuilder("Overriding migration ");
            sb.append(targetMap.get(endVersion));
            sb.append(" with ");
            sb.append(migration);
            Log.w("ROOM", sb.toString());
        }
        targetMap.put(endVersion, migration);
    }

    /**
     * Turns the capture request key into a config option and stores the value at REQUIRED
     * priority. This only works on an instance built by the int constructor's default branch,
     * where target is an options bundle.
     */
    public void setRequestOption(CaptureRequest.Key key, Object obj) {
        androidx.camera.core.impl.Config.Option option = androidx.camera.camera2.impl.Camera2ImplConfig.createCaptureRequestOption(key);
        ((androidx.camera.core.impl.MutableOptionsBundle) this.target).insertOption(option, androidx.camera.core.impl.Config.OptionPriority.REQUIRED, obj);
    }

    @Override
    public void onSuccess(Object obj) {
        // nothing to do when the future succeeds
        switch (this.kind) {
            default:
                return;
        }
    }

    /**
     * Settles the suspended call from a Retrofit reply. A successful status with a body resumes
     * the caller with that body. A successful status with no body, such as a 204 reply, resumes
     * the caller with a KotlinNullPointerException. Any non-success status resumes the caller with
     * an HttpException carrying the response.
     */
    @Override
    public void onResponse(Call call, Response response) {
        kotlinx.coroutines.CancellableContinuationImpl continuation = (kotlinx.coroutines.CancellableContinuationImpl) this.target;
        if (response.raw().isSuccessful()) {
            Object body = response.body();
            if (body == null) {
                okhttp3.Request request = call.request();
                // Retrofit tags each request it builds with an Invocation, and it is used here
                // only to name the interface method in the error message. If the tag is absent,
                // checkNotNull throws before the continuation is resumed.
                Invocation invocation = Invocation.class.cast(request.tag(Invocation.class));
                Intrinsics.checkNotNull(invocation);
                Method method = invocation.method();
                continuation.resumeWith(ResultKt.createFailure(new kotlin.KotlinNullPointerException("Response from " + SoapApi.class.getName() + "." + method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    @Override
    public androidx.camera.core.impl.MutableConfig getMutableConfig() {
        return (androidx.camera.core.impl.MutableConfig) this.target;
    }

    @Override
    public void onFailure(Throwable th) {
        try {
            switch (this.kind) {
                default:
                    ((androidx.camera.core.ImageProxy) this.target).close();
                    return;
            }
        } catch (Throwable th2) {
            throw sneakyRethrow(th2);
        }
    }

    @Override
    public void onJsonResponse(JSONObject json) throws JSONException {
        switch (this.kind) {
            case 0:
                NPSettingsList.finishWithResult((NPSettingsList) this.target);
                return;
            case 2: {
                NPUtilityDetails details = (NPUtilityDetails) this.target;
                int status = NPUtilityDetails.initialCode;
                try {
                    if (json.getInt("STCODE") == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("<REQTYPE>NPWAUBP</REQTYPE>");
                        sb.append("<SID>");
                        sb.append(details.getServiceId());
                        sb.append("</SID>");
                        sb.append("<DATA>");
                        String str = details.fieldData;
                        Intrinsics.checkNotNull(str);
                        // trim characters up to and including the space from both ends
                        int end = str.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // Worked example: for " 12 " the loop moves start from 0 to 1, then moves
                        // end from 3 to 2, so the substring is "12". For an all-blank string,
                        // start passes end and the result is empty.
                        while (start <= end) {
                            // A result of zero or less means the character code is at most 32, so
                            // tabs, newlines and other control characters are trimmed along with
                            // spaces.
                            int comparison = Intrinsics.compare(str.charAt(!startFound ? start : end), 32);
                            boolean isBlank = comparison <= 0;
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else if (!isBlank) {
                                break;
                            } else {
                                end--;
                            }
                        }
                        sb.append(str.subSequence(start, end + 1).toString());
                        sb.append("</DATA>");
                        sb.append("<LAT>");
                        sb.append(AppConfig.latitude);
                        sb.append("</LAT>");
                        sb.append("<LONG>");
                        sb.append(AppConfig.longitude);
                        sb.append("</LONG>");
                        sb.append("<GA>");
                        sb.append(AppConfig.accuracy);
                        sb.append("</GA>");
                        // Sends the assembled request to the named service, and the reply is
                        // handled by a BillerListCallback of kind 1.
                        details.sendRequest(sb.toString(), "NPWA_UBBillPayment", details, new BillerListCallback(details, 1));
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, details, json.getString("STMSG"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showAlertDialog(R.drawable.nperror, details, "Data Parsing Error");
                    return;
                }
            }
            case 3: {
                NPUtilitytransactionReport report = (NPUtilitytransactionReport) this.target;
                ServiceDbHelper serviceDbHelper = report.database;
                ArrayList records = new ArrayList();
                try {
                    if (json.getInt("STCODE") == 0) {
                        // STMSG comes either as an array of operators or as a single object. Both
                        // forms are mapped to TransactionRecord with the same fields.
                        Object obj = json.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(obj, "`object`[\"STMSG\"]");
                        if (obj instanceof JSONArray) {
                            JSONArray jsonArray = json.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject item = jsonArray.getJSONObject(index);
                                TransactionRecord record = new TransactionRecord();
                                record.serviceId = item.getString("SERID");
                                record.operatorId = item.getString("OPRID");
                                record.serviceMode = item.getString("SERMODE");
                                record.serviceName = item.getString("SERNAME");
                                record.serviceType = item.getString("SERTYPE");
                                record.smsCode = item.getString("SERCODE");
                                record.operatorRemarks = item.getString("REM");
                                record.ubServices = item.getInt("UB");
                                records.add(record);
                            }
                        } else {
                            JSONObject item = json.getJSONObject("STMSG");
                            TransactionRecord record = new TransactionRecord();
                            record.serviceId = item.getString("SERID");
                            record.operatorId = item.getString("OPRID");
                            record.serviceMode = item.getString("SERMODE");
                            record.serviceName = item.getString("SERNAME");
                            record.serviceType = item.getString("SERTYPE");
                            record.smsCode = item.getString("SERCODE");
                            record.operatorRemarks = item.getString("REM");
                            record.ubServices = item.getInt("UB");
                            records.add(record);
                        }
                        // The table is cleared only when at least one record was parsed, so a
                        // reply with an empty array keeps the previously stored operators.
                        if (records.size() > 0) {
                            serviceDbHelper.clearTable(serviceDbHelper.operatorTable);
                            serviceDbHelper.insertServices(serviceDbHelper.operatorTable, records);
                        }
                        // Runs after any successful reply, whether or not the table was replaced.
                        report.loadTransactions();
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, report, json.getString("STMSG"));
                    }
                } catch (Exception e) {
                    // Parse errors are only logged here. Control still falls through to the check
                    // below.
                    e.printStackTrace();
                }
                // Reached after the success path, the error path and the exception path. The alert
                // appears only if the report still has no transactions list.
                if (report.transactions == null) {
                    MainActivity.showAlertDialog(R.drawable.nperror, report, "Empty Data");
                    return;
                }
                return;
            }
            default: {
                NP_PaytmUPIActivity activity = (NP_PaytmUPIActivity) this.target;
                if (json.getInt("STCODE") == 0) {
                    activity.dismissProgressDialog();
                    String string = json.getString("STMSG");
                    // The link is boxed in a Ref.ObjectRef so the Share button's
                    // DialogActionListener gets it along with the activity.
                    Ref.ObjectRef link = new Ref.ObjectRef();
                    link.element = json.getString("LNK");
                    StringBuilder sb = new StringBuilder();
                    sb.append(string);
                    sb.append("\n");
                    sb.append((String) link.element);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(sb.toString()).setTitle(AppConfig.appName).setIcon(R.drawable.npsuccess).setCancelable(false).setPositiveButton("Ok", new DismissDialogClickListener(3)).setNegativeButton("Share", new DialogActionListener(1, link, activity));
                    builder.create();
                    builder.setCancelable(false);
                    builder.show();
                    // Clears the name, mobile and email inputs only after a successful reply.
                    // checkNotNull throws if any of those views is missing.
                    TextView textView = activity.nameEdit;
                    Intrinsics.checkNotNull(textView);
                    textView.setText("");
                    TextView textView2 = activity.mobileEdit;
                    Intrinsics.checkNotNull(textView2);
                    textView2.setText("");
                    TextView textView3 = activity.emailEdit;
                    Intrinsics.checkNotNull(textView3);
                    textView3.setText("");
                    return;
                }
                activity.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, activity, json.getString("STMSG"));
                return;
            }
        }
    }

    /**
     * Resumes the suspended call with the network or conversion error, so the caller sees it as a
     * failed result.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        ((kotlinx.coroutines.CancellableContinuationImpl) this.target).resumeWith(ResultKt.createFailure(th));
    }

    @Override
    public boolean onQueryTextChange(String str) {
        NPUtilityCategory category = (NPUtilityCategory) this.target;
        ServiceDbHelper serviceDbHelper = category.dbHelper;
        Intrinsics.checkNotNullParameter(str, "s");
        try {
            if (str.length() >= 3) {
                Cursor cursor = null;
                try {
                    // single quotes are doubled so the search text stays inside the LIKE literal
                    cursor = serviceDbHelper.runQuery("Select * From " + category.tableName + " Where " + serviceDbHelper.colTypeName + " like '%" + str.replace("'", "''") + "%'");
                    ArrayList arrayList = new ArrayList();
                    // When nothing matches, only an alert is shown and the list already on screen
                    // stays as it is.
                    if (cursor == null || cursor.getCount() <= 0) {
                        MainActivity.showAlertDialog(R.drawable.nperror, category, "Service Type Not Found,Please try after sometime or Invalid Operator Character");
                    } else {
                        cursor.moveToFirst();
                        // A do-while is used because getCount was checked above to be positive, so
                        // the cursor already sits on a valid first row.
                        do {
                            String typeId = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceTypeId));
                            String typeName = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colTypeName));
                            TransactionRecord transactionRecord = new TransactionRecord();
                            transactionRecord.serviceTypeId = typeId;
                            transactionRecord.typeName = typeName;
                            arrayList.add(transactionRecord);
                        } while (cursor.moveToNext());
                        if (arrayList.size() > 0) {
                            ((TextView) category.findCachedViewById(R.id.service_not_found)).setVisibility(8);
                            // A new adapter and layout manager are built on every matching change,
                            // replacing the previous list.
                            category.adapter = new ReportListAdapter(category, arrayList, category.otherPageName);
                            ((RecyclerView) category.findCachedViewById(R.id.categorylistrv)).setLayoutManager(new LinearLayoutManager(category, 1, false));
                            ((RecyclerView) category.findCachedViewById(R.id.categorylistrv)).setItemAnimator(new DefaultItemAnimator());
                            RecyclerView recyclerView = (RecyclerView) category.findCachedViewById(R.id.categorylistrv);
                            ReportListAdapter reportListAdapter = category.adapter;
                            if (reportListAdapter != null) {
                                recyclerView.setAdapter(reportListAdapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                                throw null;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // a missing cursor fails here and ends up in the outer handler
                    Intrinsics.checkNotNull(cursor);
                    cursor.close();
                    // The helper is closed after each search, so each later search relies on
                    // runQuery reopening it.
                    serviceDbHelper.close();
                }
            } else if (str.equals("")) {
                category.showServiceList(category.serviceTypes);
            }
        } catch (Exception e2) {
            // Catches errors thrown out of the inner block, such as the null check in the finally
            // clause, and reports them only as a toast.
            Toast.makeText(category, "Operator Data Not Found", 0).show();
        }
        return false;
    }

    @Override
    public void onDateSelected(String str) {
        ChangePassSmsDialog dialog = (ChangePassSmsDialog) this.target;
        PolyRing presenter = dialog.presenter;
        if (presenter != null) {
            HashMap params = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair("key_cur_pass", ((SmartInputField) dialog.binding.oldPasswordField).getText()), new Pair("key_new_pass", ((SmartInputField) dialog.binding.newPasswordField).getText())});
            ActionType actionType = dialog.funcType;
            if (actionType != null) {
                presenter.applyChange(params, actionType);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("funcType");
                throw null;
            }
        }
    }

    /**
     * Uses kind 11 and stores the target AE FPS range from the device's quirk list, or null when
     * that quirk is absent.
     */
    public LogoutCallback(Quirks quirks) {
        this.kind = 11;
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
        this.target = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.getTargetAeFpsRange();
    }

    /**
     * Kind 12 stores the device's ExtraCroppingQuirk, which may be null. Kind 14 leaves target
     * null. Kind 18 makes the map used by addMigration. Any other kind creates an empty options
     * bundle for setRequestOption and getMutableConfig.
     */
    public LogoutCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.target = (ExtraCroppingQuirk) androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(ExtraCroppingQuirk.class);
                return;
            case 14:
                return;
            case 18:
                this.target = new LinkedHashMap();
                return;
            default:
                this.target = androidx.camera.core.impl.MutableOptionsBundle.create();
                return;
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is rethrown as it is
     * without wrapping. The method never returns normally, and its return type lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public androidx.camera.core.impl.Config build() {
        throw null;
    }
}
