package app.callbacks3;

import android.app.AlertDialog;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import y2.UpdateOp;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import z.Closeable;
import androidx.camera.core.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serving many callback interfaces; the constructor and kind fix what target holds, and
 * each method casts target to the type it expects, so calling a method meant for a different kind
 * fails with a ClassCastException.
 */
public class LogoutCallback implements Listener, SearchView.OnQueryTextListener, Closeable, DateSelectionListener, Callback, FutureCallback, ExtendableBuilder {
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;
    /**
     * Left null by the kind 14 constructor, and null for kind 11 when the quirk is absent.
     */
    public Object target;

    public LogoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind 10 instance; selected is the first parameter but the last argument to obtain,
     * and the heading flag is always false.
     */
    public static LogoutCallback ofCollectionItem(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new LogoutCallback(10, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        return false;
    }

    /**
     * Requires target to be a LinkedHashMap, as the kind 18 constructor creates. Migrations are
     * indexed by start version, then by end version in a sorted map.
     */
    public void addMigration(Migration migration) {
        Intrinsics.checkNotNullParameter(migration, "migration");
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        // The inner map for a start version is created on first use.
        TreeMap targetMap = (TreeMap) ((LinkedHashMap) this.target).get(startVersion);
        if (targetMap == null) {
            targetMap = new TreeMap();
            ((LinkedHashMap) this.target).put(startVersion, targetMap);
        }
        // A second migration with the same start and end versions replaces the first; the
        // replacement is only logged as a warning.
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
     * Each command code routes b and c to its own e0 method; any code other than 1, 2, 4 or 8 is
     * ignored.
     */
    public void dispatchUpdate(UpdateOp updateOp) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int cmd = updateOp.a;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        return;
                    }
                    recyclerView.e0.a0(updateOp.b, updateOp.c);
                    return;
                }
                recyclerView.e0.c0(updateOp.b, updateOp.c);
                return;
            }
            recyclerView.e0.b0(updateOp.b, updateOp.c);
            return;
        }
        recyclerView.e0.Y(updateOp.b, updateOp.c);
    }

    /**
     * Returns the first attached holder at this position that passes the j() check and whose view
     * is not in the hidden list, or null when none matches.
     */
    public ViewHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.J(recyclerView.T.A(index));
            if (holder != null && !holder.j() && holder.c == position) {
                // holders whose views are hidden are never returned
                if (!((ArrayList) recyclerView.T.S).contains(holder.a)) {
                    return holder;
                }
            }
        }
        return null;
    }

    public void invalidateRemovedRange(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        // The range is half-open: start 3 and count 2 cover positions 3 and 4 only.
        int end = start + count;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.T.A(index);
            ViewHolder holder = RecyclerView.J(child);
            // Attached holders that pass q() keep their flags.
            if (holder != null && !holder.q()) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    holder.a(1024);
                    ((LayoutParams) child.getLayoutParams()).c = true;
                }
            }
        }
        Recycler recycler = recyclerView.Q;
        ArrayList cachedViews = recycler.c;
        // Cached holders in the range get only flag 2, no layout-params change, and are passed by
        // index to recycler.f.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ViewHolder holder = (ViewHolder) cachedViews.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    recycler.f(index);
                }
            }
        }
        recyclerView.Z0 = true;
    }

    /**
     * Holders at or after start get an offset of count. With start 5 and count 2, a holder at 5
     * gets +2 and one at 4 is untouched.
     */
    public void offsetPositionsForInsert(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.J(recyclerView.T.A(index));
            // Unlike cached holders, attached holders that pass q() are skipped.
            if (holder != null && !holder.q() && holder.c >= start) {
                holder.n(count, false);
                recyclerView.V0.f = true;
            }
        }
        ArrayList cachedViews = recyclerView.Q.c;
        int index = cachedViews.size();
        while (true) {
            index--;
            if (index >= 0) {
                ViewHolder holder = (ViewHolder) cachedViews.get(index);
                if (holder != null && holder.c >= start) {
                    holder.n(count, false);
                }
            } else {
                recyclerView.requestLayout();
                recyclerView.Y0 = true;
                return;
            }
        }
    }

    /**
     * Both ends of the range are inclusive. The holder at from gets an offset of to - from, and
     * every other holder in range gets one step toward the vacated slot.
     */
    public void moveItems(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        int start;
        int end;
        int inBetweenOffset;
        // From 2 to 5 gives the holder at 2 an offset of +3 and holders at 3 to 5 an offset of -1.
        // From 5 to 2 gives the holder at 5 -3 and holders at 2 to 4 +1. When from equals to, the
        // holder gets 0.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.J(recyclerView.T.A(index));
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(inBetweenOffset, false);
                    }
                    recyclerView.V0.f = true;
                }
            }
        }
        ArrayList cachedViews = recyclerView.Q.c;
        for (int index = 0; index < cachedViews.size(); index++) {
            ViewHolder holder = (ViewHolder) cachedViews.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(inBetweenOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.Y0 = true;
    }

    /**
     * Requires a target of type b0.f1_2, as the default int constructor creates; the option is
     * stored with REQUIRED priority.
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

    @Override
    public void onResponse(Call call, Response response) {
        // The continuation is resumed exactly once on every path, either with the body or with a
        // failure.
        kotlinx.coroutines.CancellableContinuationImpl continuation = (kotlinx.coroutines.CancellableContinuationImpl) this.target;
        if (response.raw().isSuccessful()) {
            Object body = response.body();
            // A successful call with a null body becomes a failure naming the SoapApi method,
            // which is read from the Invocation tag on the request; that tag must be present.
            if (body == null) {
                okhttp3.Request request = call.request();
                Invocation invocation = Invocation.class.cast(((Map) request.f).get(Invocation.class));
                Intrinsics.checkNotNull(invocation);
                Method method = invocation.method();
                continuation.resumeWith(ResultKt.createFailure(new kotlin.KotlinNullPointerException("Response from " + SoapApi.class.getName() + "." + method.getName() + " was null but response body type was declared as non-null")));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        // Any response failing the m() check is passed whole inside a BugException.
        continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
    }

    @Override
    public androidx.camera.core.impl.MutableConfig getMutableConfig() {
        return (androidx.camera.core.impl.MutableConfig) this.target;
    }

    @Override
    public void onFailure(Throwable th) {
        // Anything thrown inside is rethrown unchecked through sneakyRethrow.
        try {
            switch (this.kind) {
                case 8:
                    // The whole state check runs while holding the lock on a.
                    synchronized (((s.i0_2) this.target).a) {
                        ((s.i0_2) this.target).d.q();
                        int state = s.r_2.j(((s.i0_2) this.target).i_2);
                        // Only states 3, 5 and 6 trigger c(); a cancellation never does, so
                        // cancelling does not log or call c().
                        if ((state == 3 || state == 5 || state == 6) && !(th instanceof CancellationException)) {
                            Logger.e("CaptureSession", "Opening session with fail ".concat(s.r_2.l(((s.i0_2) this.target).i_2)), th);
                            ((s.i0_2) this.target).c();
                        }
                    }
                    return;
                // Every kind other than 8 closes the target.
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
                NPSettingsList.handleResponse((NPSettingsList) this.target);
                return;
            case 2: {
                NPUtilityDetails details = (NPUtilityDetails) this.target;
                int status = NPUtilityDetails.DEFAULT_STATUS;
                try {
                    // An STCODE of 0 sends the bill payment request; any other value shows STMSG.
                    // A missing key or any other exception shows "Data Parsing Error".
                    if (json.getInt("STCODE") == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("<REQTYPE>NPWAUBP</REQTYPE>");
                        sb.append("<SID>");
                        sb.append(details.sid);
                        sb.append("</SID>");
                        sb.append("<DATA>");
                        String str = details.requestData;
                        Intrinsics.checkNotNull(str);
                        // trim characters up to and including the space from both ends
                        int end = str.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // Any character with a code of 32 or less counts as blank, so "  12 \n"
                        // becomes "12".
                        while (start <= end) {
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
                        // A string that is all blanks ends with start 0 and end -1, so empty DATA
                        // is sent.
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
                        Object obj = json.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(obj, "`object`[\"STMSG\"]");
                        // STMSG may hold an array of entries or a single object; both become a
                        // list of records.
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
                                record.serviceCode = item.getString("SERCODE");
                                record.remarks = item.getString("REM");
                                record.ub = item.getInt("UB");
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
                            record.serviceCode = item.getString("SERCODE");
                            record.remarks = item.getString("REM");
                            record.ub = item.getInt("UB");
                            records.add(record);
                        }
                        // The table is replaced only when at least one record was parsed, so an
                        // empty array keeps the old rows.
                        if (records.size() > 0) {
                            serviceDbHelper.clearTable(serviceDbHelper.operatorTable);
                            serviceDbHelper.insertServices(serviceDbHelper.operatorTable, records);
                        }
                        // Runs even when no records were parsed.
                        report.loadTransactions();
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, report, json.getString("STMSG"));
                    }
                } catch (Exception e) {
                    // Parse errors are only printed; the check below still runs.
                    e.printStackTrace();
                }
                // Also reached after a non-zero STCODE, so that alert can be followed by "Empty
                // Data".
                if (report.transactions == null) {
                    MainActivity.showAlertDialog(R.drawable.nperror, report, "Empty Data");
                    return;
                }
                return;
            }
            default: {
                NP_PaytmUPIActivity activity = (NP_PaytmUPIActivity) this.target;
                // The progress dialog is dismissed on both outcomes.
                if (json.getInt("STCODE") == 0) {
                    activity.dismissProgressDialog();
                    String string = json.getString("STMSG");
                    // The link sits in an ObjectRef so the Share button's listener gets it.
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
                    // All three input fields must be non-null, or the assertion throws after the
                    // dialog is shown.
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
            // Searches run from three characters on; an empty string restores the full list, and
            // one or two characters do nothing.
            if (str.length() >= 3) {
                Cursor cursor = null;
                try {
                    // single quotes are doubled so the search text stays inside the LIKE literal
                    cursor = serviceDbHelper.runQuery("Select * From " + category.tableName + " Where " + serviceDbHelper.colTypeName + " like '%" + str.replace("'", "''") + "%'");
                    ArrayList arrayList = new ArrayList();
                    // A null or empty cursor shows "not found" here, and the finally block then
                    // also closes the helper.
                    if (cursor == null || cursor.getCount() <= 0) {
                        MainActivity.showAlertDialog(R.drawable.nperror, category, "Service Type Not Found,Please try after sometime or Invalid Operator Character");
                    } else {
                        cursor.moveToFirst();
                        do {
                            String typeId = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colServiceTypeId));
                            String typeName = cursor.getString(cursor.getColumnIndex(serviceDbHelper.colTypeName));
                            TransactionRecord transactionRecord = new TransactionRecord();
                            transactionRecord.typeId = typeId;
                            transactionRecord.typeName = typeName;
                            arrayList.add(transactionRecord);
                        } while (cursor.moveToNext());
                        if (arrayList.size() > 0) {
                            ((TextView) category.findCachedViewById(R.id.service_not_found)).setVisibility(8);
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
                    serviceDbHelper.close();
                }
            } else if (str.equals("")) {
                category.showServiceList(category.serviceTypes);
            }
        } catch (Exception e2) {
            Toast.makeText(category, "Operator Data Not Found", 0).show();
        }
        return false;
    }

    @Override
    public void onDateSelected(String str) {
        ChangePassSmsDialog dialog = (ChangePassSmsDialog) this.target;
        PolyRing presenter = dialog.presenter;
        // Nothing happens without a presenter; funcType must be set, or the call throws.
        if (presenter != null) {
            HashMap params = kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair("key_cur_pass", ((SmartInputField) dialog.binding.currentPassInput).getText()), new Pair("key_new_pass", ((SmartInputField) dialog.binding.newPassInput).getText())});
            ActionType actionType = dialog.funcType;
            if (actionType != null) {
                presenter.callApi(params, actionType);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("funcType");
                throw null;
            }
        }
    }

    /**
     * Kind 11. The target is the quirk's a field, or null when the quirks hold no
     * AeFpsRangeLegacyQuirk.
     */
    public LogoutCallback(Quirks quirks) {
        this.kind = 11;
        AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
        this.target = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.getTargetAeFpsRange();
    }

    /**
     * Kind 12 looks up ExtraCroppingQuirk, which may be null. Kind 14 leaves target null. Kind 18
     * makes the map used by addMigration. Every other kind gets the option holder used by
     * setRequestOption.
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

    public LogoutCallback(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 9;
        // From API 28 the session is wrapped in t.g_2; on earlier versions it is wrapped in a
        // PolyRing with a t.h built from the handler.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new t.g_2(cameraCaptureSession, null);
        } else {
            this.target = new PolyRing(cameraCaptureSession, new t.h(handler));
        }
    }

    /**
     * Generic erasure lets a checked throwable escape without being declared. It never returns;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Always throws a NullPointerException.
     */
    @Override
    public androidx.camera.core.impl.Config build() {
        throw null;
    }
}
