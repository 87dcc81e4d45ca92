package app.callbacks3;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.media.Image;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.nornenix.MainActivity;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPSelfBank;
import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;
import com.nornenix.NPWallet;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import androidx.appcompat.widget.SearchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.beneficiary.Beneficiary;
import app.callbacks.CallbackDispatcher;
import app.data.RequestBuilder;
import network.Listener;
import app.listeners.ClickDispatcher;
import app.logos.ItemListAdapter;
import app.logos.ServiceLogoAdapter;
import app.menu.ActionType;
import app.menu.LocationInfo;
import app.model.AppConfig;
import app.model.HomeData;
import app.model.ServiceItem;
import app.model.TimedValue;
import app.network.ContextListener;
import app.network.LoadError;
import app.report.SubmitListener;
import app.soap.ServiceType;
import app.sms.RequestSender;

import y2.p1;

/**
 * One class serves many unrelated callback interfaces; kind selects the behaviour of get, toString
 * and onJsonResponse, and target must be the object the called method casts it to, or a
 * ClassCastException follows.
 */
public final class ResponseHandler implements Listener, SearchView.OnQueryTextListener, ContextListener, q5.l_2, javax.inject.Provider, retrofit2.CallAdapter, retrofit2.Converter,
        androidx.camera.core.impl.utils.futures.FutureCallback, u1.e_2, v1.o_2, g7.h, SubmitListener, p1 {
    public final int kind;
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "s");
        return false;
    }

    @Override
    public void resendOtp(androidx.fragment.app.DialogFragment dialog) {
        dialog.dismiss();
        NPPBeneListActivity activity = (NPPBeneListActivity) target;
        activity.currentStep = ActionType.RESEND;
        String request = RequestBuilder.otpRequest(activity.getBinding().mobileInput.getText().toString(),
                activity.bankId);
        RequestSender.send(activity.getViewModel(), activity, request, "NPP_GenerateOTP", ServiceType.DMR, false, 48);
    }

    @Override
    public void onResponse(String response) {
        // Fills the bank picker from a JSON array; any other reply text is shown as an error. The
        // agent bank list is requested afterwards in either case, after the progress dialog is
        // closed.
        try {
            NPSelfBank bank = (NPSelfBank) target;
            ArrayList list = bank.entries;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");
            int index = 0;
            // Only a reply starting with "[" is parsed as a list.
            if (kotlin.text.StringsKt.startsWith(response, "[", false)) {
                JSONArray array = new JSONArray(response);
                int length = array.length();
                for (; index < length; index++) {
                    JSONObject jsonObject = array.getJSONObject(index);
                    TimedValue entry = new TimedValue();
                    entry.id = jsonObject.getLong("BankID");
                    entry.name = jsonObject.getString("BankName");
                    list.add(entry);
                }
                // The adapter is installed only when the list holds at least one bank, including
                // entries kept from earlier calls.
                if (list.size() > 0) {
                    ItemListAdapter adapter = bank.bankListAdapter = new ItemListAdapter(bank, list);
                    AutoCompleteTextView view = bank.bankListEdit;
                    if (view != null) {
                        view.setAdapter(adapter);
                    }
                }
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, bank, response);
            }
            bank.dismissProgressDialog();
            try {
                bank.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", bank,
                        new CallbackDispatcher(29, bank));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Throwable thrown) {
            // Rethrows JSON and other checked failures unchanged without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public boolean b(View view) {
        ViewPager2 pager = (ViewPager2) view;
        f4.i provider = (f4.i) target;
        // Advances the pager one page, only while its owner pager has i0 set; the action reports
        // handled either way.
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 ownerPager = (ViewPager2) provider.S;
        if (ownerPager.i0) {
            ownerPager.b(nextItem);
        }
        return true;
    }

    @Override
    public int c() {
        y2.s0_2 layoutManager = (y2.s0_2) target;
        return layoutManager.o - layoutManager.D();
    }

    @Override
    public short d() throws IOException {
        // read returns 0 to 255, or -1 at end of stream, which becomes an exception so callers
        // never see -1 as data.
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new q5.k_2();
        }
        return (short) read;
    }

    @Override
    public Object adapt(retrofit2.Call call) {
        rh.h future = new rh.h(call);
        call.enqueue(new SelfBankCallback(5, future));
        return future;
    }

    @Override
    public void onSuccess(Object result) {
        Void ignored = (Void) result;
    }

    @Override
    public int g(View view) {
        // Top edge including the decoration inset and the top margin, so the value can be above
        // view.getTop.
        ViewGroup.MarginLayoutParams layoutParams = (y2.t0_2) view.getLayoutParams();
        return view.getTop() - ((y2.t0_2) view.getLayoutParams()).b.top - layoutParams.topMargin;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 9:
                {
                    Context context = (Context) ((s6.c_2) target).P;
                    yb.b_2 wallClock = new yb.b_2(22);
                    com.google.android.datatransport.runtime.time.UptimeClock uptimeClock = new com.google.android.datatransport.runtime.time.UptimeClock();
                    return new o6.b_2(context, wallClock, uptimeClock, 12);
                }
            default:
                {
                    String packageName = ((Context) ((javax.inject.Provider) target).get()).getPackageName();
                    if (packageName == null) {
                        // A null package name is rejected here so the provided value is never
                        // null.
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
        }
    }

    @Override
    public Object convert(Object value) throws IOException {
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) value;
        // A null result from the wrapped converter becomes an empty Optional.
        return Optional.ofNullable(((retrofit2.Converter) target).convert(body));
    }

    @Override
    public void i(Object value) {
        c8.b_2 result = (c8.b_2) value;
        ((v7.i) target).d.b();
    }

    @Override
    public int j() throws IOException {
        // Reads two bytes big-endian: bytes 0x12 then 0x34 give 0x1234. The left operand is
        // evaluated first, so the first byte lands in the high half.
        return d() << 8 | d();
    }

    @Override
    public Type responseType() {
        return (Type) target;
    }

    @Override
    public int l() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Loops because a single read may return fewer bytes than asked. Returns the count actually
     * read, which is below byteCount only at end of stream; end of stream before any byte is an
     * error instead of a zero return.
     */
    @Override
    public int m(int byteCount, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < byteCount; total += read) {
            read = ((InputStream) target).read(buffer, total, byteCount - total);
            if (read == -1) {
                break;
            }
        }
        // Both checks are needed: a zero byteCount leaves read at 0 and returns 0 without
        // throwing.
        if (total == 0 && read == -1) {
            throw new q5.k_2();
        }
        return total;
    }

    @Override
    public ContentInfo n() {
        return (ContentInfo) target;
    }

    @Override
    public int o() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public View p(int index) {
        return ((y2.s0_2) target).u(index);
    }

    /**
     * Builds the money transfer request from the activity's stored amount, mode and OTP reference
     * plus the entered OTP. A beneficiary must already be selected.
     */
    @Override
    public void submitOtp(String otp) {
        NPPBeneListActivity activity = (NPPBeneListActivity) target;
        String amount = activity.amount;
        String mode = activity.mode;
        String otpRef = activity.otpRef;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(amount, "amount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpRef, "otpRef");
        activity.currentStep = ActionType.SUBMIT;
        String mobileNo = activity.getBinding().mobileInput.getText().toString();
        Beneficiary beneficiary = activity.selectedBeneficiary;
        kotlin.jvm.internal.Intrinsics.checkNotNull(beneficiary);
        String recipientNo = beneficiary.recipientNo;
        String bankId = activity.bankId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankId, "bankID");
        String latitude = LocationInfo.latitude;
        String longitude = LocationInfo.longitude;
        String gac = LocationInfo.gac;
        // Field values are joined into the XML-like request as they are, without escaping.
        StringBuilder builder = s.r_2.g("<REQTYPE>NTR</REQTYPE><BNKPP>", bankId, "</BNKPP><CM>", mobileNo, "</CM><RNO>");
        a0.j_2.r(builder, recipientNo, "</RNO><AMT>", amount, "</AMT><MODE>");
        a0.j_2.r(builder, mode, "</MODE><GI></GI><TMOD>APP</TMOD><OTP>", otp, "</OTP><OTPREF>");
        a0.j_2.r(builder, otpRef, "</OTPREF><PID></PID><KYCTYPE>2</KYCTYPE><LT>", latitude, "</LT><LG>");
        String request = h5.a_2.h(builder, longitude, "</LG><GAC>", gac, "</GAC>");
        RequestSender.send(activity.getViewModel(), activity, request, "NPP_TransactionRequest", ServiceType.DMR, false,
                48);
    }

    @Override
    public int r() {
        return ((y2.s0_2) target).G();
    }

    @Override
    public void onFailure(Throwable error) {
        s.v0_2 session = (s.v0_2) target;
        // The pending surfaces are released and cleared under the session lock, so they are
        // released at most once.
        synchronized (session.a) {
            List pending = session.k;
            if (pending != null) {
                for (androidx.camera.core.impl.DeferrableSurface surface : (List<androidx.camera.core.impl.DeferrableSurface>) pending) {
                    surface.close();
                }
                session.k = null;
            }
        }
        session.u.m();
        ea.q_2 repository = session.b;
        repository.e(session);
        // Removal from the repository's set happens under the repository's own lock.
        synchronized (repository.c) {
            ((LinkedHashSet) repository.f).remove(session);
        }
    }

    /**
     * InputStream.skip may skip fewer bytes or none before the end; when it returns zero or less,
     * one byte is read to tell a stall from end of stream. A negative request skips nothing.
     */
    @Override
    public long skip(long total) throws IOException {
        InputStream stream = (InputStream) target;
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                // The single byte just read counts as one skipped byte.
                skipped = 1L;
            }
        }
        // Bytes actually skipped, for example 10 requested with end of stream after 7 gives 7.
        return total - remaining;
    }

    @Override
    public int t(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (y2.t0_2) view.getLayoutParams();
        // Bottom edge plus the decoration inset and the bottom margin.
        return view.getBottom() + ((y2.t0_2) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 14:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onJsonResponse(JSONObject object) throws JSONException {
        int selected = kind;
        Object owner = target;
        switch (selected) {
            case 0:
                {
                    NPHomePage_test page = (NPHomePage_test) owner;
                    int flag = NPHomePage_test.DEFAULT_FLAG;
                    try {
                        // A status code of 0 means success; the comma-separated rights replace the
                        // global rights and the menu is rebuilt from empty.
                        if (object.getInt("STCODE") == 0) {
                            String rightsText = object.getString("MRIGHTS");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rightsText, "`object`.getString(\"MRIGHTS\")");
                            String[] rights = (String[]) kotlin.text.StringsKt.split(rightsText, new String[]{","}, false, 0).toArray(new String[0]);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rights, "<set-?>");
                            page.homeData = new HomeData();
                            AppConfig.NPRights = rights;
                            page.menuItems = new ArrayList<>();
                            page.setupMenu();
                            // The AT status is cleared only after the menu has been set up.
                            AppConfig.atStatus = false;
                        } else {
                            MainActivity.showAlertDialog(R.drawable.nperror, page, object.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainActivity.showAlertDialog(R.drawable.nperror, page, "Something goes wrong");
                    }
                    return;
                }
            case 3:
                NPUtilityCategory.handleServiceTypeResponse((NPUtilityCategory) owner, object);
                return;
            case 4:
                NPUtilityDetails.handleResponse((NPUtilityDetails) owner, object);
                return;
            case 5:
                ((NPUtilityService) owner).finishWithResult();
                return;
            default:
                {
                    NPWallet wallet = (NPWallet) owner;
                    int flag = NPWallet.DEFAULT_FLAG;
                    // On success the reference number is passed to the submit handler of the OTP
                    // dialog, so the OTP is sent with that reference.
                    if (object.getInt("STCODE") == 0) {
                        Toast.makeText(wallet, object.getString("STMSG"), 1).show();
                        String refNo = object.getString("REFNO");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refNo, "`object`.getString(\"REFNO\")");
                        wallet.otpdialog = new Dialog(wallet, R.style.NPDialogAnimation);
                        wallet.getOtpdialog().requestWindowFeature(1);
                        wallet.getOtpdialog().setContentView(R.layout.np_otpwallet);
                        wallet.getOtpdialog().setCancelable(true);
                        View cancelView = wallet.getOtpdialog().findViewById(R.id.npbtn_cancel);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelView, "otpdialog.findViewById(R.id.npbtn_cancel)");
                        View cancelButton = (Button) cancelView;
                        View submitView = wallet.getOtpdialog().findViewById(R.id.npbtn_submit);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(submitView, "otpdialog.findViewById(R.id.npbtn_submit)");
                        View submitButton = (Button) submitView;
                        View otpView = wallet.getOtpdialog().findViewById(R.id.npet_wallotp);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(otpView, "otpdialog.findViewById(R.id.npet_wallotp)");
                        EditText otpInput = (EditText) otpView;
                        cancelButton.setOnClickListener(new ClickDispatcher(13, wallet));
                        submitButton.setOnClickListener(new ViewClickHandler(otpInput, wallet, refNo, 3));
                        wallet.getOtpdialog().show();
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, wallet, object.getString("STMSG"));
                    }
                    return;
                }
        }
    }

    public ByteBuffer getBuffer2() {
        return ((Image.Plane) target).getBuffer();
    }

    @Override
    public boolean onQueryTextChange(String text) {
        NPOtherUtilityService service = (NPOtherUtilityService) target;
        OperatorDatabase database = service.database;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "s");
        // Searches only from three characters on; an empty text restores the full service list,
        // while one or two characters change nothing.
        if (text.length() >= 3) {
            Cursor cursor = null;
            try {
                // Single quotes are doubled so the search text stays inside the SQL string literal
                cursor = database.runQuery("Select * From " + database.tableName + " Where " + database.nameColumn
                        + " like '%" + text.replace("'", "''") + "%'AND " + database.categoryColumn + "="
                        + service.categoryId);
                ArrayList list = new ArrayList<>();
                // Nothing found shows an alert; the previous list stays on screen.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String id = cursor.getString(cursor.getColumnIndex(database.idColumn));
                        String name = cursor.getString(cursor.getColumnIndex(database.nameColumn));
                        String code = cursor.getString(cursor.getColumnIndex(database.codeColumn));
                        ServiceItem item = new ServiceItem();
                        item.id = id;
                        item.name = name;
                        item.code = code;
                        item.description = cursor.getString(cursor.getColumnIndex(database.descriptionColumn));
                        item.type = cursor.getInt(cursor.getColumnIndex(database.typeColumn));
                        list.add(item);
                    } while (cursor.moveToNext());
                    if (list.size() > 0) {
                        ((TextView) service._$_findCachedViewById(R.id.service_not_found)).setVisibility(8);
                        service.OthermAdapter = new ServiceLogoAdapter(service, list, service.itemListener);
                        ((RecyclerView) service._$_findCachedViewById(R.id.categorylistrv))
                                .setLayoutManager(new LinearLayoutManager(service, 1, false));
                        ((RecyclerView) service._$_findCachedViewById(R.id.categorylistrv))
                                .setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        RecyclerView view = (RecyclerView) service._$_findCachedViewById(R.id.categorylistrv);
                        ServiceLogoAdapter adapter = service.OthermAdapter;
                        if (adapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                            throw null;
                        }
                        view.setAdapter(adapter);
                    }
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, service,
                            "Operator Not Found,Please try after sometime or Invalid Operator Character");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This throws when runQuery returned null, and the database is then left open.
                kotlin.jvm.internal.Intrinsics.checkNotNull(cursor);
                cursor.close();
                database.close();
            }
        } else if (text.equals("")) {
            service.showServices(service.serviceList);
        }
        return false;
    }

    @Override
    public void onError(LoadError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        MainActivity activity = (NPSelfBank) target;
        activity.dismissProgressDialog();
        MainActivity.showAlertDialog(R.drawable.nperror, activity, error.toString());
    }

    public int getPixelStride2() {
        return ((Image.Plane) target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) target).getRowStride();
    }

    public ResponseHandler() {
        kind = 17;
        // The quirk found in the lookup is stored; it may be absent.
        target = (ExtraSupportedSurfaceCombinationsQuirk) androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
    }

    public ResponseHandler(LinearLayout layout, Button button, Button button1, Button button2, SmartInputField field,
            TextView view) {
        // Only the input field is kept; the other views passed in are not used.
        kind = 8;
        target = field;
    }

    public ResponseHandler(ContentInfo info) {
        kind = 14;
        // Fails early with a NullPointerException on a null info.
        info.getClass();
        target = info;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
