package app.dispatch2;

import app.callbacks2.ActionDispatcher2;
import app.callbacks2.FuncTypeListener;
import app.callbacks2.ParentLoadTask;
import app.callbacks2.SwitchListener;
import app.callbacks3.AepsAuthTask;
import app.common.TaskHandler;
import kotlin.jvm.functions.Function1;
import app.data.BarcodeData;
import app.data.RequestBuilder;
import app.dispatch.DthStepCallback;
import app.handlers.ActionHandler;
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

import accessibility.ViewCommand;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import binding.DialogBuilder;

import bindings.BankSelectBinding;

import camera.ImageAvailableListener;
import camera.ImageReaderSource;
import camera.ImageTags;
import camera.info.FrameInfo;
import camera.metadata.ImageInfoHolder;
import camera.reader.ImageReaderWrapper;

import com.google.android.material.behavior.SwipeDismissBehavior;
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

import components.ContextService;

import concurrent.PendingResult;

import config.ConfigBuilder;

import crypto.CipherEngine;
import crypto.EngineStrategy;

import androidx.appcompat.app.AlertDialog;

import dialogs.CancelListener;
import androidx.fragment.app.DialogFragment;

import engine.JobFactory;
import engine.JobListener;
import engine.executor.TaskExecutor;

import fragments.FragmentHostManager;
import fragments.FragmentRecord;
import fragments.HostedFragment;
import fragments.MenuProviderEntry;

import functions.Mapper;

import futures.AsyncTransform;
import futures.FutureUtils;

import holders.ResourceHolder;

import image.ImageFrame;
import image.WrappedImageFrame;

import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.internal.Intrinsics;

import app.network.ContextListener;

import loaders.LoaderFactory;
import loaders.LoaderHolder;
import loaders.LoaderProvider;
import loaders.LoaderRegistry;
import loaders.ProxyLoader;
import loaders.ResourceIdLoader;
import loaders.SourceLoader;

import app.network.LoadError;

import logging.WorkLog;

import menus.MenuCallback;
import menus.MenuModel;
import menus.listeners.MenuItemClickListener;

import network.Listener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppPrefsHolder;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import kotlin.reflect.KProperty;

import provider.ValueProvider;

import result.ActivityResultData;
import result.ViewListener;

import scrolling.ScrollListener;

import shape.OffsetSizeValue;
import shape.OffsetSource;
import shape.RelativeSizeValue;
import shape.SizeValue;

import source.DataSource;
import source.SourceOptions;

import tracking.ClipContext;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import viewcompat.ViewCompatHelper;

import work.constraints.ConstraintFormatter;
import work.constraints.ConstraintsTracker;
import work.controllers.ConstraintController;
import work.controllers.NetworkStateController;
import work.controllers.NetworkTypeController;
import work.controllers.TrackerController;
import work.model.Holder;
import work.model.WorkEntry;
import work.trackers.BatteryStateTracker;
import work.trackers.StateTracker;

/**
 * Holds one target object and acts as many unrelated callbacks; kind records which constructor or
 * role built it. Every method casts target to the type it needs, so calling a method on an
 * instance built for a different target throws ClassCastException. Only createLoader,
 * onJsonResponse and the int constructor branch on kind.
 */
public final class ActivityAction implements ImageReaderSource, AuthResultListener, ReportListener, FuncTypeListener, AsyncTransform, ValueProvider, SubmitListener, ResourceHolder, EngineStrategy, MenuCallback, ViewCommand, ViewListener, LoaderFactory, LoaderProvider, ScrollListener, Listener, ContextListener {

    public static ActivityAction instance;
    public final int kind;
    public final Object target;

    public ActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static WrappedImageFrame wrapImageProxy(ImageFrame proxy) {
        // A null frame, such as from a reader with no image ready, passes through as null.
        if (proxy == null) return null;
        ImageTags emptyTags = ImageTags.EMPTY;
        return new WrappedImageFrame(
                proxy,
                new Size(proxy.getWidth(), proxy.getHeight()),
                new ImageInfoHolder(new FrameInfo(null, emptyTags, proxy.getImageInfo().getTimestamp()))
        );
    }

    @Override
    public ImageFrame acquireLatestImage() {
        return wrapImageProxy(((ImageReaderWrapper) this.target).acquireLatestImage());
    }

    @Override
    public ImageFrame acquireNextImage() {
        return wrapImageProxy(((ImageReaderWrapper) this.target).acquireNextImage());
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.target).cornerPoints;
    }

    @Override
    public int getValueType() {
        return ((BarcodeData) this.target).valueType;
    }

    @Override
    public Rect getBoundingBox() {
        Rect rect = null;
        Point[] points = ((BarcodeData) this.target).cornerPoints;
        // Null corner points give null. An empty array gives an inverted rect with left MAX_VALUE
        // and right MIN_VALUE.
        if (points != null) {
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int i = 0; i < points.length; i++) {
                Point point = points[i];
                left = Math.min(left, point.x);
                right = Math.max(right, point.x);
                top = Math.min(top, point.y);
                bottom = Math.max(bottom, point.y);
            }
            // For example, points (2,5), (8,1) and (4,9) give Rect(2, 1, 8, 9).
            rect = new Rect(left, top, right, bottom);
        }
        return rect;
    }

    @Override
    public int getMaxImages() {
        return ((ImageReaderWrapper) this.target).getMaxImages();
    }

    @Override
    public String getRawValue() {
        return ((BarcodeData) this.target).rawValue;
    }

    @Override
    public int getFormat() {
        return ((BarcodeData) this.target).format;
    }

    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        DthStepCallback callBack = ((ActionMenuView) this.target).m0;
        if (callBack != null) {
            callBack.onMenuModeChange(menuModel);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static  <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T{
        // The cast is erased, so no ClassCastException happens here; the original throwable
        // propagates unchanged.
        throw (T) th;
    }


    public static ActivityAction getInstance() {
        // Lazily creates a kind-0 instance, whose target is a new ActionStore.
        if (instance == null) {
            synchronized (ActivityAction.class) {
                if (instance == null) instance = new ActivityAction(0);
            }
        }
        return instance;
    }

    public static boolean isNotificationEvent(Bundle bundle) {
        // Checks the short key first, then its long form "gcm.notification.e".
        if ("1".equals(bundle.getString("gcm.n.e"))) return true;
        return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String key) {
        // Removes the six-character prefix, e.g. "gcm.n.event_time" becomes "event_time".
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        FragmentHostManager fragmentManager = (FragmentHostManager) this.target;
        // The most recently launched request is taken, so results are matched last-in, first-out.
        FragmentRecord fragmentRecord = (FragmentRecord) fragmentManager.launchedFragments.pollLast();
        if (fragmentRecord == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = fragmentRecord.who;
        int requestCode = fragmentRecord.requestCode;
        HostedFragment fragment = fragmentManager.fragmentStore.findActiveFragment(who);
        // A fragment that is no longer active loses its result; this is only logged.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        } else {
            fragment.dispatchActivityResult(requestCode, result.resultCode, result.data);
        }

    }

    @Override
    public void onResponse(String response) {
        /*AEPS Request Response*/
        try {
            Intrinsics.checkNotNullParameter(response, "sRresponse");
            NPAepsFAAuthentication authentication = (NPAepsFAAuthentication) this.target;
            // Cleared before any parsing so that every return path, including a JSON failure,
            // leaves no request marked in progress.
            authentication.isRequestInProgress = false;
            // Only text starting with "{" is treated as JSON; anything else is shown verbatim in
            // an info dialog below.
            if (StringsKt.startsWith(response, "{", false)) {
                // Progress is dismissed before parsing, so malformed JSON is rethrown through the
                // catch with the spinner already gone.
                authentication.dismissProgress();
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("Success")) {
                    // The literal text "null" counts as no message. If "Success" is "null" and
                    // there is no usable "Error", no dialog is shown at all.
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
                        // Only the success dialog runs a follow-up task on OK; the error and info
                        // dialogs just close.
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
                    if (!jsonObject.has("Error")) {
                        // JSON with neither key is shown with its braces stripped, e.g. {"a":"b"}
                        // becomes "a":"b".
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
            authentication.dismissProgress();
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
            throw rethrowUnchecked(th);
        }


    }

    @Override
    public void onDialogReady(DialogFragment baseDialogFragment) {
        ((DMRCMNSendActivity) this.target).requestResendOtp();
    }

    @Override
    public void onError(String errorMessage) {
        // Only checks for null; the error has no other effect.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
    }

    @Override
    public void onSuccess() {
        ((LoginActivity) this.target).attemptLogin();
    }

    @Override
    public void onResult(HashMap hashMap, ScreenType navigationType) {
        // The navigation type is only null-checked; just the map is passed on.
        Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        ((Function1) this.target).invoke(hashMap);
    }

    @Override
    public void onFuncTypeSelected(ActionType actionType) {
        Intrinsics.checkNotNullParameter(actionType, "funcType");
        // Other function types are ignored.
        if (actionType == ActionType.MEM_LIST_PROGRESS || actionType == ActionType.MEM_LIST) {
            TopTransMemDebActivity activity = (TopTransMemDebActivity) this.target;
            ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(6, activity);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParentLoadTask(activity, actionDispatcher2, null, 0));
        }
    }

    public SizeValue negate(SizeValue size) {
        // Relative sizes are returned unchanged. Others are offset by the negated source offset,
        // e.g. offset 16 gives OffsetSizeValue(-16, size).
        if (size instanceof RelativeSizeValue) {
            return size;
        }
        return new OffsetSizeValue(-((OffsetSource) this.target).getOffset(), size);
    }

    public boolean areAllConstraintsMet(WorkEntry workEntry) {
        Object target = this.target;
        Iterable iterable = (List) target;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            ConstraintController controller = (ConstraintController) next;
            if (controller.hasConstraint(workEntry) && controller.isConstrained(controller.tracker.readState())) {
                arrayList.add(next);
            }
        }
        // Builds the log message only when something blocks the work.
        if (!arrayList.isEmpty()) {
            WorkLog logger = WorkLog.get();
            String tag = ConstraintsTracker.TAG;
            StringBuilder sb = new StringBuilder("Work ");
            sb.append(workEntry.id);
            sb.append(" constrained by ");
            sb.append(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", ConstraintFormatter.INSTANCE));
            logger.debug(tag, sb.toString());
        }
        // True only when no controller applies to the entry and currently constrains it; an empty
        // controller list gives true.
        return arrayList.isEmpty();
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        // True for "1" or any case of "true". A missing key gives false, because
        // parseBoolean(null) is false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        try {
            // Exactly three entries are required: a color string, then two ints. optInt gives 0
            // for a missing or non-numeric entry.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // An unknown color string makes parseColor throw IllegalArgumentException, which is
            // caught below and drops the setting.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            // A color equal to this exact value is rejected, and the whole setting is dropped.
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            return new int[]{parseColor, jsonArray.optInt(1), jsonArray.optInt(2)};
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        }
    }

    public Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        // Returned as Object[] so the array can be passed directly as format arguments.
        String[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    public String getLocalizationKey(String key) {
        return getValue(key.concat("_loc_key"));
    }

    public Long getEventTime() {
        String value = getValue("gcm.n.event_time");
        // Missing or empty values give null, as do values that cannot be parsed.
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

    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = getValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // For example, key "gcm.n.title" looks up "gcm.n.title_loc_key", with the same long-prefix
        // fallback as getValue.
        String localizationKey = getLocalizationKey(key);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(localizationKey, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(key);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
            return null;
        }
    }

    public String getValue(String key) {
        Bundle bundle = (Bundle) this.target;
        // Keys with the short "gcm.n." prefix fall back to the long "gcm.notification." form only
        // when the short key is missing and the long one exists. For example, a missing
        // "gcm.n.title" reads "gcm.notification.title". Otherwise the original key is read;
        // Bundle.getString returns null for an absent key or a non-String value.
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
            // At least two timings are required. Non-numeric entries become 0 through optLong.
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


    public JSONArray getJsonArray(String key) {
        String value = getValue(key);
        // A missing or malformed value gives null; only malformed values are logged.
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + value + ", falling back to default");
            }
        }
        return null;
    }

    public Bundle filterNonGoogleKeys() {
        Bundle bundle = (Bundle) this.target;
        // The copy is edited while the original's key set is iterated, which avoids changing the
        // set being walked.
        Bundle filtered = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            // Only keys starting with "google.c.a." and the "from" key survive.
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        MenuItemClickListener clickListener = ((ActionMenuView) this.target).r0;
        if (clickListener != null) {
            // A copy-on-write list is iterated over a snapshot, so providers can be added or
            // removed during dispatch. The first provider that handles the item stops the loop.
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) ((ActionHandler) clickListener).target).y0.menuProviders) {
                if (entry.provider.handleMenuItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCodeSubmit(String code) {
        DMRCMNSendActivity sendActivity = (DMRCMNSendActivity) this.target;
        // Set before the request is sent.
        sendActivity.requestStep = ActionType.OTHER;
        String sptp = sendActivity.sptp;
        String selectedValue = ((CommonSpinnerView) sendActivity.getBinding().selectSpinner).getSelectedValue();
        // Throws NullPointerException when the spinner has no selection.
        Intrinsics.checkNotNull(selectedValue);
        String text = ((SmartInputField) sendActivity.getBinding().inputField).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String request = RequestBuilder.cmnSubmitOtpRequest(sptp, selectedValue, text, code);
        RequestSender.send(sendActivity.getViewModel(), sendActivity, request, "DMRCMN_SubmitCOTP", ServiceType.APP, false, 48);
    }

    public void writeStringPreference(Object value, KProperty property) {
        String str = (String) value;
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(str, "value");

        app.config.AppConfig holder = AppPrefsHolder.config;
        // AppPrefsHolder must be initialized before any preference is read or written.
        if (holder == null) {
            throw new IllegalStateException("Call init() first");
        }

        // For the preference methods, target is the preference key.
        String key = (String) target;
        Editor edit = (Editor) ((SharedPreferences) holder.preferences).edit();
        edit.putString(key, str);
        edit.apply();
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.v(view)) {
            return false;
        }
        // A layout direction of 1 is right-to-left.
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.d;
        boolean towardsStart = isRtl ? swipeDirection == 0 : swipeDirection == 1;
        int width = view.getWidth();
        // The view is pushed one full width off screen, e.g. width 300 gives an offset of -300 or
        // +300, then made fully transparent.
        if (towardsStart) {
            width = -width;
        }
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.offsetLeftAndRight(width);
        view.setAlpha(0f);
        return true;
    }

    @Override
    public Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherEngine engine = (CipherEngine) this.target;
        ArrayList<Provider> providers = new ArrayList<>();
        // Providers are tried in this order, and only those installed are used. The first one that
        // creates the engine wins.
        for (String providerName : new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            Provider provider = Security.getProvider(providerName);
            if (provider != null) {
                providers.add(provider);
            }
        }
        Exception exc = null;
        for (Provider provider : providers) {
            try {
                return engine.create(algorithm, provider);
            } catch (Exception e) {
                if (exc == null) {
                    exc = e;
                }
            }
        }
        // Reached when neither provider is installed or every attempt failed; exceptions from this
        // last call go to the caller.
        return engine.create(algorithm, null);
    }

    @Override
    public void onError(LoadError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        NPAepsFAAuthentication fa = (NPAepsFAAuthentication) this.target;
        fa.isRequestInProgress = false;
        fa.dismissProgress();
        // The text "Anerror" is joined directly to the detail, with no separator.
        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, fa, "Anerror" + error.errorDetail);
    }

    public String readStringPreference(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        app.config.AppConfig holder = AppPrefsHolder.config;
        if (holder != null) {
            String key = (String) this.target;
            // A missing key reads as "". String.valueOf turns a null result into the text "null".
            return String.valueOf(((SharedPreferences) holder.preferences).getString(key, ""));
        }
        throw new IllegalStateException("Call init() first");
    }

    @Override
    public void close() {
        ((ImageReaderWrapper) this.target).close();
    }

    @Override
    public void clearOnImageAvailableListener() {
        ((ImageReaderWrapper) this.target).clearOnImageAvailableListener();
    }

    @Override
    public SourceLoader createLoader(LoaderRegistry registry) {
        switch (this.kind) {
            case 23:
                // Kind 23 resolves resource IDs through the registry's Uri-to-InputStream loader;
                // every other kind gets a proxy around this object.
                return new ResourceIdLoader((Resources) this.target, registry.build(Uri.class, InputStream.class));
        }
        return new ProxyLoader(this);
    }

    @Override
    public Object provide() {
        Context applicationContext = ((LoaderHolder) ((SwitchListener) this.target).target).context;
        return new ContextService(applicationContext);
    }

    @Override
    public void onJsonResponse(JSONObject object) {
        switch (kind) {
            case 27:
                NPAEPSReport report = (NPAEPSReport) this.target;
                // Parsed rows are appended to the report's existing list, which is not cleared
                // first.
                ArrayList<AepsReportItem> arrayList = report.reportRows;
                try {
                    // STCODE 0 means STMSG carries data; any other code shows STMSG as an error.
                    if (object.getInt("STCODE") == 0) {
                        Object message = object.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");

                        AepsReportItem item;
                        // STMSG may be an array of rows or a single row object; both are mapped
                        // with the same fields.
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
                        // A successful but empty result neither navigates nor shows a message.
                        if (arrayList.size() > 0) {
                            // The list is published globally before the list screen starts, which
                            // may read it from there.
                            AppConfig.aepsrnrpt = arrayList;
                            Intent intent = new Intent(report, NPAepsrptlist.class);
                            intent.putExtra("page_type", "aeps");
                            report.startActivity(intent);
                            report.overridePendingTransition(com.galvilix.R.anim.pull_in_right, com.galvilix.R.anim.push_out_left);
                            report.finish();
                        }
                    } else {
                        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, report, object.getString("STMSG"));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                NPAdharpay adharpay = (NPAdharpay) this.target;
                int pageState = NPAdharpay.pageState;
                // Service type "6" closes the screen without a result. Any other type returns the
                // message and service type with RESULT_OK.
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

    @Override
    public int getWidth() {
        return ((ImageReaderWrapper) this.target).getWidth();
    }

    @Override
    public int getImageFormat() {
        return ((ImageReaderWrapper) this.target).getImageFormat();
    }

    @Override
    public void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((ImageReaderWrapper) this.target).setOnImageAvailableListener(new TaskHandler(0, this, listener), executor);
    }

    @Override
    public Surface getSurface() {
        return ((ImageReaderWrapper) this.target).getSurface();
    }

    @Override
    public int getHeight() {
        return ((ImageReaderWrapper) this.target).getHeight();
    }

    @Override
    public Object create() {
        BankSelectBinding bankSelectBinding = (BankSelectBinding) this.target;
        return new JobFactory((TaskExecutor) bankSelectBinding.sourceExecutor, (TaskExecutor) bankSelectBinding.diskCacheExecutor, (TaskExecutor) bankSelectBinding.sourceUnlimitedExecutor, (TaskExecutor) bankSelectBinding.animationExecutor, (JobListener) bankSelectBinding.jobListener, (JobListener) bankSelectBinding.resourceListener, (Holder) bankSelectBinding.poolHolder);
    }

    @Override
    public PendingResult apply(Object obj) {
        // The transform runs synchronously on the caller's thread. Its result is wrapped in an
        // already-completed future, and exceptions reach the caller directly instead of going into
        // the future.
        return FutureUtils.immediate(((Mapper) this.target).transform(obj));
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri model) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, model, 1);
    }

    public ActivityAction(DataSource dataSource, SourceOptions options) {
        this.kind = 12;
        this.target = dataSource;
    }

    public ActivityAction(ConfigBuilder builder) {
        this.kind = 7;
        // Copied into an unmodifiable map, so later changes to the builder do not show through.
        this.target = Collections.unmodifiableMap(new HashMap<>(builder.values));
    }

    public ActivityAction(int kind) {
        this.kind = kind;
        // Kind 20 holds a deque; every other kind, including 0 from getInstance, holds an
        // ActionStore.
        switch (kind) {
            case 20:
                this.target = new ArrayDeque<>();
                return;
            default:
                this.target = new ActionStore();
                return;
        }
    }

    public ActivityAction(Bundle bundle) {
        this.kind = 14;
        // Null is rejected before copying. The copy keeps later changes to the caller's bundle
        // from showing through.
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.target = new Bundle(bundle);
    }

    public ActivityAction(ClipContext trackers) {
        this.kind = 6;
        StateTracker networkTracker;
        // One network tracker is shared by five controllers. The list order is the order in which
        // blocking constraints are logged.
        List list = CollectionsKt.listOf(new ConstraintController[]{new TrackerController((StateTracker) trackers.chargingTracker, 0), new TrackerController((BatteryStateTracker) trackers.batteryTracker),
                new TrackerController((StateTracker) trackers.storageTracker, 4), new TrackerController(networkTracker = (StateTracker) trackers.networkTracker, 2), new TrackerController(networkTracker, 3), new NetworkStateController(networkTracker),
                new NetworkTypeController(networkTracker)});
        this.target = list;
    }
}
