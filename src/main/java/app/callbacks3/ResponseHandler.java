/*
 * Acts as one callback object behind several listener, provider and converter interfaces, holding
 * a target and an integer kind. Each method casts the target to the type it expects: a bank list
 * screen, a beneficiary activity, a home page, a wallet, utility screens, an image plane or a
 * content info. The get, toString and onJsonResponse methods switch on kind to pick the branch.
 * Network replies arrive as strings or JSON objects and are parsed into screen fields and
 * adapters, or they trigger a follow-up request. State is shared through the target screens and
 * the static AppConfig and BiometricConfig values.
 */
package app.callbacks3;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.media.Image;
import android.view.ContentInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Optional;

import androidx.appcompat.widget.SearchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import remittance.model.BeneficiaryModel;
import app.callbacks.CallbackDispatcher;
import app.data.RequestBuilder;
import network.Listener;
import app.listeners.ClickDispatcher;
import app.logos.ItemListAdapter;
import app.logos.ServiceLogoAdapter;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.model.AppConfig;
import app.model.TransactionRecord;
import app.model.TimedValue;
import app.network.ContextListener;
import app.network.LoadError;
import app.report.SubmitListener;
import app.soap.ServiceType;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import strings.TextConcat;
import helpers.Helpers;


public final class ResponseHandler implements Listener, SearchView.OnQueryTextListener, ContextListener, javax.inject.Provider, retrofit2.Converter,
        SubmitListener {
    /**
     * Selects the branch in get, toString and onJsonResponse. The constructors that take no kind
     * set it to 8, 14 or 17.
     */
    public final int kind;
    /**
     * The object each callback casts and acts on. Its runtime type must match what the called
     * method expects, or the cast throws ClassCastException.
     */
    public final Object target;

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "s");
        // Returning false lets the SearchView carry out its default submit action. A null query is
        // rejected first by the Intrinsics check.
        return false;
    }

    @Override
    public void onDialogReady(androidx.fragment.app.DialogFragment dialog) {
        // Dismisses the dialog, marks the step as RESEND and then asks for a new OTP. The request
        // is built from the secondary text field and the bank id and sent as NPP_GenerateOTP over
        // the DMR service.
        dialog.dismiss();
        NPPBeneListActivity activity = (NPPBeneListActivity) target;
        activity.currentStep = ActionType.RESEND;
        String request = RequestBuilder.otpRequest(activity.getBinding().secondaryText.getText().toString(),
                activity.bankId);
        RequestSender.send(activity.getViewModel(), activity, request, "NPP_GenerateOTP", ServiceType.DMR, false, 48);
    }

    @Override
    public void onResponse(String response) {
        try {
            // Parses the bank list reply into the target screen's entries, then always asks for
            // the agent bank list next.
            NPSelfBank bank = (NPSelfBank) target;
            ArrayList list = bank.entries;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");
            int index = 0;
            // A reply starting with "[" is read as a JSON array, and anything else is shown as
            // error text. For example, [{"BankID":5,"BankName":"X"}] adds one entry with timestamp
            // 5 and value "X". New entries are appended to the existing list, which is not cleared
            // first.
            if (kotlin.text.StringsKt.startsWith(response, "[", false)) {
                JSONArray array = new JSONArray(response);
                int length = array.length();
                for (; index < length; index++) {
                    JSONObject jsonObject = array.getJSONObject(index);
                    TimedValue entry = new TimedValue();
                    entry.timestamp = jsonObject.getLong("BankID");
                    entry.value = jsonObject.getString("BankName");
                    list.add(entry);
                }
                // The adapter is installed only when the list has entries. The bank list field may
                // be null, so it is checked before the adapter is attached.
                if (list.size() > 0) {
                    ItemListAdapter adapter = new ItemListAdapter(bank, list);
                    bank.setAdapter(adapter);
                    AutoCompleteTextView view = bank.bankListEdit;
                    if (view != null) {
                        view.setAdapter(adapter);
                    }
                }
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, bank, response);
            }
            bank.dismissProgressDialog();
            // Runs whether the first reply was a list or an error text, and hands the next reply
            // to CallbackDispatcher kind 29. A failure here is only printed.
            try {
                bank.sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", bank,
                        new CallbackDispatcher(29, bank));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } catch (Throwable thrown) {
            // A parse error such as JSONException is rethrown unchecked and unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object get() {
        // Every kind reaches the default branch. It unwraps the target provider to a Context and
        // returns its package name, throwing NullPointerException when that name is null.
        switch (kind) {
            default:
                {
                    String packageName = ((Context) ((javax.inject.Provider) target).get()).getPackageName();
                    if (packageName == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return packageName;
                }
        }
    }

    @Override
    public Object convert(Object value) throws IOException {
        okhttp3.ResponseBody body = (okhttp3.ResponseBody) value;
        // Delegates to the target converter and wraps the result in Optional, so a null result
        // becomes Optional.empty().
        return Optional.ofNullable(((retrofit2.Converter) target).convert(body));
    }

    @Override
    public void onCodeSubmit(String otp) {
        // Builds and sends the NTR transaction request once the OTP has been entered. lastAmount
        // fills AMT, lastCustomerId fills MODE and lastMode fills OTPREF.
        NPPBeneListActivity activity = (NPPBeneListActivity) target;
        String amount = activity.lastAmount;
        String mode = activity.lastCustomerId;
        String otpRef = activity.lastMode;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(amount, "amount");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mode, "mode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpRef, "otpRef");
        activity.currentStep = ActionType.SUBMIT;
        String mobileNo = activity.getBinding().mobileInput.getText().toString();
        BeneficiaryModel beneficiary = activity.remitterInfo;
        // remitterInfo must already be set. Otherwise checkNotNull throws before any request is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(beneficiary);
        String recipientNo = beneficiary.recipientNo;
        String bankId = activity.bankId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankId, "bankID");
        // LT, LG and GAC are taken from the static BiometricConfig statusText, errorText and
        // infoText.
        String latitude = BiometricConfig.statusText;
        String longitude = BiometricConfig.errorText;
        String gac = BiometricConfig.infoText;
        // The finished string has the form
        // <REQTYPE>NTR</REQTYPE><BNKPP>bank</BNKPP><CM>mobile</CM><RNO>recipient</RNO><AMT>amount</AMT><MODE>mode</MODE>…
        // then TMOD, OTP, OTPREF, KYCTYPE 2, LT, LG and GAC, in that order.
        StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>NTR</REQTYPE><BNKPP>", bankId, "</BNKPP><CM>", mobileNo, "</CM><RNO>");
        TextConcat.appendFour(builder, recipientNo, "</RNO><AMT>", amount, "</AMT><MODE>");
        TextConcat.appendFour(builder, mode, "</MODE><GI></GI><TMOD>APP</TMOD><OTP>", otp, "</OTP><OTPREF>");
        TextConcat.appendFour(builder, otpRef, "</OTPREF><PID></PID><KYCTYPE>2</KYCTYPE><LT>", latitude, "</LT><LG>");
        String request = Helpers.appendFourAndBuild(builder, longitude, "</LG><GAC>", gac, "</GAC>");
        RequestSender.send(activity.getViewModel(), activity, request, "NPP_TransactionRequest", ServiceType.DMR, false,
                48);
    }

    @Override
    public String toString() {
        // Kind 14 wraps the ContentInfo text as ContentInfoCompat{...}. Every other kind falls
        // back to Object's default text.
        switch (kind) {
            case 14:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onJsonResponse(JSONObject object) throws JSONException {
        // Kind 0 loads the home page rights, 3 handles service types, 4 handles payments and 5
        // finishes the utility service. Any other kind starts the wallet OTP dialog.
        int selected = kind;
        Object owner = target;
        switch (selected) {
            case 0:
                {
                    NPHomePage_test page = (NPHomePage_test) owner;
                    int flag = NPHomePage_test.DEFAULT_FLAG;
                    try {
                        // An STCODE of 0 marks success. Any other code shows the reply's STMSG.
                        if (object.getInt("STCODE") == 0) {
                            String rightsText = object.getString("MRIGHTS");
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rightsText, "`object`.getString(\"MRIGHTS\")");
                            // MRIGHTS is split on commas, so "A,B,C" becomes three rights.
                            // serviceMap and menuItems are replaced with empty ones before
                            // buildMenu, so each rebuild starts empty.
                            String[] rights = (String[]) kotlin.text.StringsKt.split(rightsText, new String[]{","}, false, 0).toArray(new String[0]);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rights, "<set-?>");
                            page.serviceMap = new java.util.HashMap();
                            AppConfig.NPRights = rights;
                            page.menuItems = new ArrayList<>();
                            page.buildMenu();
                            // The AT status is cleared only after the menu has been set up.
                            AppConfig.atStatus = false;
                        } else {
                            MainActivity.showAlertDialog(R.drawable.nperror, page, object.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        // Any exception, including a missing key, ends in the same generic alert.
                        e.printStackTrace();
                        MainActivity.showAlertDialog(R.drawable.nperror, page, "Something goes wrong");
                    }
                    return;
                }
            case 3:
                NPUtilityCategory.handleServiceTypeResponse((NPUtilityCategory) owner, object);
                return;
            case 4:
                NPUtilityDetails.handlePaymentResponse((NPUtilityDetails) owner, object);
                return;
            case 5:
                ((NPUtilityService) owner).finishWithResult();
                return;
            default:
                {
                    NPWallet wallet = (NPWallet) owner;
                    // On success this shows STMSG as a long toast and opens an OTP dialog tied to
                    // the returned REFNO.
                    int flag = NPWallet.DEFAULT_FLAG;
                    if (object.getInt("STCODE") == 0) {
                        Toast.makeText(wallet, object.getString("STMSG"), 1).show();
                        String refNo = object.getString("REFNO");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(refNo, "`object`.getString(\"REFNO\")");
                        wallet.otpdialog = new Dialog(wallet, R.style.NPDialogAnimation);
                        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested
                        // before setContentView, so these two calls cannot be swapped.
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
                        // Cancel goes to ClickDispatcher kind 13. Submit passes the OTP field, the
                        // wallet and REFNO to ActionClickListener kind 3.
                        cancelButton.setOnClickListener(new ClickDispatcher(13, wallet));
                        submitButton.setOnClickListener(new ActionClickListener(otpInput, wallet, refNo, 3));
                        wallet.getOtpdialog().show();
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, wallet, object.getString("STMSG"));
                    }
                    return;
                }
        }
    }

    public ByteBuffer getBuffer2() {
        // Each of these three getters reads straight from the target Image.Plane.
        return ((Image.Plane) target).getBuffer();
    }

    @Override
    public boolean onQueryTextChange(String text) {
        NPOtherUtilityService service = (NPOtherUtilityService) target;
        ServiceDbHelper database = service.dbHelper;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "s");
        if (text.length() >= 3) {
            Cursor cursor = null;
            try {
                // Single quotes are doubled so the search text stays inside the SQL string literal
                cursor = database.runQuery("Select * From " + database.tableName + " Where " + database.nameColumn
                        + " like '%" + text.replace("'", "''") + "%'AND " + database.categoryColumn + "="
                        + service.getServicetype());
                ArrayList list = new ArrayList<>();
                // Each row becomes a TransactionRecord. The description column fills serviceMode
                // and the integer type column fills ubServices.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String id = cursor.getString(cursor.getColumnIndex(database.idColumn));
                        String name = cursor.getString(cursor.getColumnIndex(database.nameColumn));
                        String code = cursor.getString(cursor.getColumnIndex(database.codeColumn));
                        TransactionRecord item = new TransactionRecord();
                        item.serviceId = id;
                        item.serviceName = name;
                        item.smsCode = code;
                        item.serviceMode = cursor.getString(cursor.getColumnIndex(database.descriptionColumn));
                        item.ubServices = cursor.getInt(cursor.getColumnIndex(database.typeColumn));
                        list.add(item);
                    } while (cursor.moveToNext());
                    // Visibility 8 is View.GONE, which hides the not-found label. Orientation 1 in
                    // the layout manager is vertical.
                    if (list.size() > 0) {
                        ((TextView) service._$_findCachedViewById(R.id.service_not_found)).setVisibility(8);
                        service.OthermAdapter = new ServiceLogoAdapter(service, list, service.getPagename());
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
                    // Reached when the cursor is null or has no rows.
                    MainActivity.showAlertDialog(R.drawable.nperror, service,
                            "Operator Not Found,Please try after sometime or Invalid Operator Character");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes both the cursor and the helper's database after each
                // query attempt.
                kotlin.jvm.internal.Intrinsics.checkNotNull(cursor);
                cursor.close();
                database.close();
            }
        } else if (text.equals("")) {
            service.showServices(service.ubServicesList);
        }
        return false;
    }

    @Override
    public void onError(LoadError error) {
        // Hides the bank screen's progress dialog and shows the error's text in an alert.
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
        // Kind 17. The target is whatever DeviceQuirks returns for
        // ExtraSupportedSurfaceCombinationsQuirk.
        kind = 17;
        target = (ExtraSupportedSurfaceCombinationsQuirk) androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
    }

    public ResponseHandler(LinearLayout layout, Button button, Button button1, Button button2, SmartInputField field,
            TextView view) {
        // Of the six arguments, only the input field is kept, with kind 8.
        kind = 8;
        target = field;
    }

    public ResponseHandler(ContentInfo info) {
        kind = 14;
        // Calling getClass makes a null info throw NullPointerException before it is stored.
        info.getClass();
        target = info;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(x)" so the compiler
        // sees that control ends there.
        throw (T) thrown;
    }
}
