/*
 * Routes callbacks from several screens, plus notification-bundle lookups and a string preference
 * delegate, through one adapter class whose behaviour depends on the runtime type of its held
 * target object. Each callback casts the target to the type it expects: an authentication screen,
 * an OTP send screen, a login screen, a function, a member-list screen, a report screen, a payment
 * screen, a notification Bundle or a preference key. The notification helpers all read through
 * getValue(String), which also tries a longer key form. JSON report responses branch on the kind
 * code given at construction. Creating an instance whose target type doesn't match the callback it
 * will receive fails with ClassCastException.
 */
package app.dispatch2;

import app.callbacks2.ActionDispatcher2;
import app.callbacks2.FuncTypeListener;
import app.callbacks2.ParentLoadTask;
import app.callbacks3.AepsAuthTask;
import kotlin.jvm.functions.Function1;
import app.data.RequestBuilder;
import app.menu.ActionType;
import app.menu.ScreenType;
import app.model.AepsReportItem;
import app.model.AppConfig;
import kotlin.text.StringsKt;
import app.report.AuthResultListener;
import app.report.ReportListener;
import app.report.SubmitListener;
import app.sms.RequestSender;
import app.soap.ServiceType;


import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import binding.DialogBuilder;



import com.nornenix.MainActivity;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsrptlist;
import com.galvilix.activity.LoginActivity;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;





import androidx.appcompat.app.AlertDialog;

import dialogs.CancelListener;
import androidx.fragment.app.DialogFragment;







import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;


import kotlin.jvm.internal.Intrinsics;

import app.network.ContextListener;


import app.network.LoadError;



import network.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppPrefsHolder;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import kotlin.reflect.KProperty;










/**
 * A single class implements several listener interfaces, so the creator must pair each instance
 * with the target type its callbacks will cast to.
 */
public final class ActivityAction implements AuthResultListener, ReportListener, FuncTypeListener, SubmitListener, Listener, ContextListener {

    /**
     * Only onJsonResponse reads this: 27 selects the report-parsing branch and any other value the
     * payment-result branch; the Bundle constructor always sets 14.
     */
    public final int kind;
    /**
     * The object every callback casts before use: an Activity, a Function1, a Bundle for the
     * notification helpers, or a String preference key for the delegate methods.
     */
    public final Object target;

    /**
     * Stores both values unchecked; a type mismatch only shows up later, as a ClassCastException
     * in the callback that casts the target.
     */
    public ActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    private static  <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T{
        // Generic erasure makes this cast a no-op at runtime, so the original throwable itself
        // propagates unwrapped; the RuntimeException return type only exists so callers can write
        // throw before the call.
        throw (T) th;
    }


    /**
     * Returns true when the "e" flag is exactly "1" under either the short key form or the
     * "gcm.notification." form; any other value, or an absent key, gives false.
     */
    public static boolean isNotificationEvent(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e"))) return true;
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys come back
     * unchanged. It is used only to shorten key names in log messages.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onResponse(String response) {
        /*AEPS Request Response*/
        try {
            // Throws on a null response before any state is touched, so isRequestInProgress stays
            // set in that case.
            Intrinsics.checkNotNullParameter(response, "sRresponse");
            NPAepsFAAuthentication authentication = (NPAepsFAAuthentication) this.target;
            // The flag is cleared first, so every later path, including a JSON parse failure,
            // leaves the screen ready for another request.
            authentication.isRequestInProgress = false;
            // Only text whose first character is "{" is parsed as JSON; anything else falls
            // through to the plain info dialog below that shows the raw text.
            if (StringsKt.startsWith(response, "{", false)) {
                authentication.dismissProgressDialog();
                JSONObject jsonObject = new JSONObject(response);
                // A "Success" value other than the literal string "null" wins over any "Error"
                // value. If Success is "null" and Error is missing or "null", no dialog is shown
                // at all.
                if (jsonObject.has("Success")) {
                    if (!Intrinsics.areEqual(jsonObject.getString("Success"), "null")) {
                        DialogBuilder dialogBuilder = new DialogBuilder(authentication);
                        dialogBuilder.setTitle(AppConfig.appName);
                        dialogBuilder.setMessage(jsonObject.getString("Success"));
                        dialogBuilder.setBackgroundColor(com.galvilix.R.color.dialogSuccessBackgroundColor);
                        dialogBuilder.setIcon(com.galvilix.R.drawable.succes);
                        ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
                        dialogBuilder.setPositiveText(authentication.getString(com.galvilix.R.string.dialog_ok_button));
                        dialogBuilder.setPositiveColor(com.galvilix.R.color.dialogInfoBackgroundColor);
                        dialogBuilder.hideNegativeButton();
                        // Only the success dialog gets AepsAuthTask as its OK handler, so the
                        // follow-up action runs only after a real success message has been
                        // acknowledged.
                        dialogBuilder.setPositiveListener(new AepsAuthTask(authentication, 2));
                        dialogBuilder.show();
                        return;
                    }
                    if (jsonObject.has("Error") && !Intrinsics.areEqual(jsonObject.getString("Error"), "null")) {
                        DialogBuilder dialogBuilder = new DialogBuilder(authentication);
                        dialogBuilder.setTitle(AppConfig.appName);
                        dialogBuilder.setMessage(jsonObject.getString("Error"));
                        dialogBuilder.setBackgroundColor(com.galvilix.R.color.dialogErrorBackgroundColor);
                        dialogBuilder.setIcon(com.galvilix.R.drawable.ic_dialog_error);
                        ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
                        dialogBuilder.setPositiveText(authentication.getString(com.galvilix.R.string.dialog_ok_button));
                        dialogBuilder.setPositiveColor(com.galvilix.R.color.dialogErrorBackgroundColor);
                        dialogBuilder.hideNegativeButton();
                        dialogBuilder.setPositiveListener(new CancelListener(11));
                        dialogBuilder.show();
                        return;
                    }
                } else {
                    // With no "Success" key and no "Error" key, the braces are stripped and the
                    // rest is shown as information. For example, {"a":"b"} is shown as "a":"b".
                    if (!jsonObject.has("Error")) {
                        // Removes every "{" and "}" anywhere in the text, including nested ones,
                        // not only the outer pair.
                        String message = StringsKt.replace(StringsKt.replace(response, "{", "", false), "}", "", false);
                        DialogBuilder dialogBuilder = new DialogBuilder(authentication);
                        dialogBuilder.setTitle(AppConfig.appName);
                        dialogBuilder.setMessage(message);
                        dialogBuilder.setBackgroundColor(com.galvilix.R.color.dialogInfoBackgroundColor);
                        dialogBuilder.setIcon(com.galvilix.R.drawable.ic_dialog_info);
                        ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
                        dialogBuilder.setPositiveText(authentication.getString(com.galvilix.R.string.dialog_ok_button));
                        dialogBuilder.setPositiveColor(com.galvilix.R.color.dialogInfoBackgroundColor);
                        dialogBuilder.hideNegativeButton();
                        dialogBuilder.setPositiveListener(new CancelListener(11));
                        dialogBuilder.show();
                        return;
                    }
                    // An "Error" value of the literal "null" shows nothing and goes straight to
                    // the return below.
                    if (!Intrinsics.areEqual(jsonObject.getString("Error"), "null")) {
                        DialogBuilder dialogBuilder = new DialogBuilder(authentication);
                        dialogBuilder.setTitle(AppConfig.appName);
                        dialogBuilder.setMessage(jsonObject.getString("Error"));
                        dialogBuilder.setBackgroundColor(com.galvilix.R.color.dialogErrorBackgroundColor);
                        dialogBuilder.setIcon(com.galvilix.R.drawable.ic_dialog_error);
                        ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
                        dialogBuilder.setPositiveText(authentication.getString(com.galvilix.R.string.dialog_ok_button));
                        dialogBuilder.setPositiveColor(com.galvilix.R.color.dialogErrorBackgroundColor);
                        dialogBuilder.hideNegativeButton();
                        dialogBuilder.setPositiveListener(new CancelListener(11));
                        dialogBuilder.show();
                    }
                }
                return;
            }
            // Reached only for responses that don't start with "{", which are shown unchanged in
            // an info dialog.
            authentication.dismissProgressDialog();
            DialogBuilder dialogBuilder = new DialogBuilder(authentication);
            dialogBuilder.setTitle(AppConfig.appName);
            dialogBuilder.setMessage(response);
            dialogBuilder.setBackgroundColor(com.galvilix.R.color.dialogInfoBackgroundColor);
            dialogBuilder.setIcon(com.galvilix.R.drawable.ic_dialog_info);
            ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
            dialogBuilder.setPositiveText(authentication.getString(com.galvilix.R.string.dialog_ok_button));
            dialogBuilder.setPositiveColor(com.galvilix.R.color.dialogInfoBackgroundColor);
            dialogBuilder.hideNegativeButton();
            dialogBuilder.setPositiveListener(new CancelListener(11));
            dialogBuilder.show();
        } catch (Throwable th) {
            // JSONException from malformed input that starts with "{" ends up here and is rethrown
            // as is, without wrapping.
            throw rethrowUnchecked(th);
        }


    }

    /**
     * Asks the OTP send screen to request a resend once the dialog fragment reports it is ready;
     * the fragment argument is unused.
     */
    @Override
    public void onDialogReady(DialogFragment baseDialogFragment) {
        ((DMRCMNSendActivity) this.target).requestResendOtp();
    }

    /**
     * Beyond the null check, the message is ignored, so callers see no UI change on this error
     * path.
     */
    @Override
    public void onError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    /**
     * Retries the login attempt on the login screen when the listener reports success.
     */
    @Override
    public void onSuccess() {
        ((LoginActivity) this.target).attemptLogin();
    }

    /**
     * Forwards the map unchanged to the stored function; navigationType is only null-checked and
     * does not affect which function is called.
     */
    @Override
    public void onResult(HashMap hashMap, ScreenType navigationType) {
        Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        ((Function1) this.target).invoke(hashMap);
    }

    @Override
    public void onFuncTypeSelected(ActionType actionType) {
        Intrinsics.checkNotNullParameter(actionType, "funcType");
        // Only the two member-list action types start a load; every other action type is ignored.
        if (actionType == ActionType.MEM_LIST_PROGRESS || actionType == ActionType.MEM_LIST) {
            TopTransMemDebActivity activity = (TopTransMemDebActivity) this.target;
            ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(6, activity);
            // Runs ParentLoadTask in the activity's lifecycle scope, so the load is cancelled with
            // that scope; the ActionDispatcher2 built just above is passed in to handle its
            // results.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParentLoadTask(activity, actionDispatcher2, null, 0));
        }
    }

    /**
     * A value of "1" or any case of "true" gives true. An absent key gives null, which
     * Boolean.parseBoolean treats as false.
     */
    public boolean getBoolean(String key) {
        String value = getValue(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Expects a three-element array of a colour string followed by two integers, for example
     * ["#FF0000",100,200]. Returns null if the array is absent or malformed, has the wrong length,
     * holds an unparseable colour, or holds the one rejected colour value.
     */
    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for strings it cannot read, which
            // the first catch turns into a logged null.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            // optInt returns 0 for non-numeric entries, so only the colour entry is validated
            // strictly.
            return new int[]{parseColor, jsonArray.optInt(1), jsonArray.optInt(2)};
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Reads "<key>_loc_args" as a JSON array and converts each entry to a string; returns null
     * when the array is absent or malformed.
     */
    public Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            // optString turns numbers into their text form, so [5,"x"] becomes {"5","x"}.
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    /**
     * Goes through getValue, so "gcm.n.title" looks up "gcm.n.title_loc_key" and then falls back
     * to "gcm.notification.title_loc_key".
     */
    public String getLocalizationKey(String key) {
        return getValue(key.concat("_loc_key"));
    }

    /**
     * Returns null when the value is absent, empty or not a valid long; parse failures are logged
     * with the shortened key name.
     */
    public Long getEventTime() {
        String value = getValue("gcm.n.event_time");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix("gcm.n.event_time") + "(" + value + ") into a long");
            return null;
        }
    }

    /**
     * A literal value under the key always wins. Only when it is empty is the "_loc_key" resource
     * name used, for example "greeting", which is looked up as a string resource in packageName.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String localizationKey = getLocalizationKey(key);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier returns 0 when no such resource exists, which leads to a logged null.
        int identifier = resources.getIdentifier(localizationKey, "string", packageName);
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // With arguments the resource is treated as a format string. For example, args ["5"] on
        // "You have %s new" gives "You have 5 new".
        Object[] localizationArgs = getLocalizationArgs(key);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        // Too few arguments for the format raises MissingFormatArgumentException, which is logged
        // and gives null instead of a partly formatted string.
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * Shared lookup for every notification helper; the target must be a Bundle, as set by the
     * Bundle constructor.
     */
    public String getValue(String key) {
        Bundle bundle = (Bundle) this.target;
        // The fallback applies only when the exact key is missing. For example, if "gcm.n.title"
        // is absent but "gcm.notification.title" is present, the latter is read; if neither is
        // present, null comes back.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String fallbackKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(fallbackKey)) {
                key = fallbackKey;
            }
        }
        return bundle.getString(key);
    }

    public Integer getInteger(String key) {
        String value = getValue(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + value + ") into an int");
            return null;
        }
    }

    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                timings[i] = jsonArray.optLong(i);
            }
            return timings;
        } catch (NumberFormatException | JSONException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }


    /**
     * Parses the key's string value as a JSON array; an absent or empty value and malformed JSON
     * both give null, and only the malformed case is logged.
     */
    public JSONArray getJsonArray(String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    /**
     * Returns a copy holding only keys that start with "google.c.a." or equal "from"; every other
     * key is removed from the copy, and the held bundle is left untouched.
     */
    public Bundle filterNonGoogleKeys() {
        Bundle bundle = (Bundle) this.target;
        Bundle filtered = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            // Iterates the original bundle's keys while removing from the copy, so the loop never
            // modifies the set it walks.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    /**
     * Sets the screen's call type to OTHER before sending, so the screen's response handling can
     * tell this OTP submission apart from other calls.
     */
    @Override
    public void onCodeSubmit(String code) {
        DMRCMNSendActivity sendActivity = (DMRCMNSendActivity) this.target;
        sendActivity.apiCallType = ActionType.OTHER;
        String sptp = sendActivity.sptp;
        String selectedValue = ((CommonSpinnerView) sendActivity.getBinding().selectSpinner).getSelectedValue();
        // Throws if no spinner value is selected, before any request is built or sent.
        Intrinsics.checkNotNull(selectedValue);
        String text = ((SmartInputField) sendActivity.getBinding().inputField).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String request = RequestBuilder.cmnSubmitOtpRequest(sptp, selectedValue, text, code);
        // Builds the request from the screen's sptp, the spinner value, the input text and the
        // entered code, then sends it under the "DMRCMN_SubmitCOTP" method name.
        RequestSender.send(sendActivity.getViewModel(), sendActivity, request, "DMRCMN_SubmitCOTP", ServiceType.APP, false, 48);
    }

    /**
     * Property-delegate read: the target is the preference key, and thisRef is passed along but
     * never used.
     */
    public Object getValue(Object thisRef, KProperty property) {
        return readStringPreference(thisRef, property);
    }

    /**
     * Same as getValue(Object, KProperty), offered under the shorter name.
     */
    public Object get(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }

    /**
     * Property-delegate write; value must be a String or the cast below throws ClassCastException.
     */
    public void setValue(Object value, KProperty property) {
        writeStringPreference(value, property);
    }

    /**
     * Requires AppPrefsHolder.config to be set up first, otherwise it throws IllegalStateException
     * before any write.
     */
    public void writeStringPreference(Object value, KProperty property) {
        String str = (String) value;
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(str, "value");

        app.config.AppConfig holder = AppPrefsHolder.config;
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }

        String key = (String) target;
        Editor edit = (Editor) ((SharedPreferences) holder.preferences).edit();
        edit.putString(key, str);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after this sees the new value.
        edit.apply();
    }

    /**
     * Resets the in-progress flag and dismisses the progress dialog, just as the success path
     * does, so a failed load never leaves the screen locked.
     */
    @Override
    public void onError(LoadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        NPAepsFAAuthentication fa = (NPAepsFAAuthentication) this.target;
        fa.isRequestInProgress = false;
        fa.dismissProgressDialog();
        // The detail is appended directly after "Anerror" with no separator.
        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, fa, "Anerror" + error.errorDetail);
    }

    /**
     * Missing preferences read as "", and String.valueOf guards the result against a null return.
     * It throws if called before init.
     */
    public String readStringPreference(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        app.config.AppConfig holder = AppPrefsHolder.config;
        if (holder != null) {
            String key = (String) this.target;
            return String.valueOf(((SharedPreferences) holder.preferences).getString(key, ""));
        }
        throw new IllegalStateException("Call init() first");
    }

    @Override
    public void onJsonResponse(JSONObject object) {
        // Any kind other than 27, including the 14 set by the Bundle constructor, takes the
        // payment-result branch and expects an NPAdharpay target.
        switch (kind) {
            case 27:
                NPAEPSReport report = (NPAEPSReport) this.target;
                // Rows are appended to the screen's existing list, so repeated responses add up
                // rather than replace one another.
                ArrayList<AepsReportItem> arrayList = report.reportRows;
                try {
                    // STCODE 0 means success; any other code shows STMSG as an error alert
                    // instead.
                    if (object.getInt("STCODE") == 0) {
                        Object message = object.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");

                        AepsReportItem item;
                        // STMSG arrives either as an array of rows or as a single row object; both
                        // shapes map the same twelve fields.
                        if (message instanceof JSONArray) {
                            JSONArray jsonArray = object.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                item = new AepsReportItem();
                                item.transactionId = jsonObject.getString("TRNID");
                                item.transactionDate = jsonObject.getString("TRNDATE");
                                item.transactionType = jsonObject.getString("TRNTYP");
                                item.uid = jsonObject.getString("UIDVID");
                                item.customerMobile = jsonObject.getString("CMOBNO");
                                item.bankName = jsonObject.getString("BKNM");
                                item.amount = jsonObject.getString("AMT");
                                item.bankReference = jsonObject.getString("BRNO");
                                item.status = jsonObject.getString("STATUS");
                                item.fromName = jsonObject.getString("FRNM");
                                item.charge = jsonObject.getString("CCF");
                                item.availableBalance = jsonObject.getString("ABL");
                                // Every field is read with getString, so a row missing any key
                                // throws and stops the loop; rows added before it stay in the
                                // list.
                                arrayList.add(item);
                            }
                        } else {
                            JSONObject jsonObject = object.getJSONObject("STMSG");
                            item = new AepsReportItem();
                            item.transactionId = jsonObject.getString("TRNID");
                            item.transactionDate = jsonObject.getString("TRNDATE");
                            item.transactionType = jsonObject.getString("TRNTYP");
                            item.uid = jsonObject.getString("UIDVID");
                            item.customerMobile = jsonObject.getString("CMOBNO");
                            item.bankName = jsonObject.getString("BKNM");
                            item.amount = jsonObject.getString("AMT");
                            item.bankReference = jsonObject.getString("BRNO");
                            item.status = jsonObject.getString("STATUS");
                            item.fromName = jsonObject.getString("FRNM");
                            item.charge = jsonObject.getString("CCF");
                            item.availableBalance = jsonObject.getString("ABL");
                            arrayList.add(item);
                        }
                        // When the list is still empty, the method returns without navigating or
                        // showing an alert.
                        if (arrayList.size() > 0) {
                            // Shares the same list object with the next screen through a static
                            // field instead of passing it in the Intent.
                            AppConfig.aepsrnrpt = arrayList;
                            Intent intent = new Intent(report, NPAepsrptlist.class);
                            intent.putExtra("page_type", "aeps");
                            report.startActivity(intent);
                            report.overridePendingTransition(com.galvilix.R.anim.pull_in_right, com.galvilix.R.anim.push_out_left);
                            // Finishing the report screen removes it from the back stack, so going
                            // back from the list skips it.
                            report.finish();
                        }
                    } else {
                        // A failure code assumes STMSG is a string here; an array or object would
                        // throw and end up in the catch below.
                        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, report, object.getString("STMSG"));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // For service type "6" the screen finishes without setting a result; otherwise the
            // caller receives RESULT_OK with the message and service type.
            default:
                NPAdharpay adharpay = (NPAdharpay) this.target;
                int pageState = NPAdharpay.pageState;
                if (Intrinsics.areEqual(AppConfig.serType, "6")) {
                    adharpay.finish();
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("msg", adharpay.responseMessage);
                    returnIntent.putExtra("Sertype", AppConfig.serType);
                    adharpay.setResult(Activity.RESULT_OK, returnIntent);
                    adharpay.finish();
                }
                break;
        }
    }

    /**
     * Makes a notification-parameter instance: kind is fixed at 14, and a null bundle throws
     * NullPointerException("data").
     */
    public ActivityAction(Bundle bundle) {
        this.kind = 14;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        // Copies the mappings so that keys the caller adds or removes later don't change what the
        // helpers read.
        this.target = new Bundle(bundle);
    }

}
