package app.handlers;

import actions.DialogClickListener;
import alerts.DialogFactory;
import binder.BaseProxy;
import binder.ParcelWriter;
import binding.DialogBuilder;
import calls.ClientCall;
import app.callbacks2.ProfileTask;
import app.callbacks2.ResultCallback;
import app.callbacks2.SwitchListener;
import cancel.CancelListener;
import app.callbacks3.DialogDismissListener;
import app.callbacks3.PhotoDialogClickListener;
import clicks.ReceiptButtonListener;
import app.common.CommonUtils;
import compat.ApplyInsetsListener;
import compat.ViewSupport;
import compat.WindowInsetsData;
import compat.WindowInsetsHelper;
import app.model.AppConfig;
import context.ContextHolder;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineWrapper;
import crypto.CryptoFactory;
import crypto.CryptoHelper;
import data.HeaderValidator;
import data.Preconditions;
import data.ViewReflection;
import datastore.SaveCallback;
import datastore.SettingsStore;
import androidx.appcompat.app.AlertDialog;
import delegate.DialogParams;
import delegate.WindowDelegate;
import dialogs.DismissCallback;
import app.network.LoadError;
import events.Listener;
import app.quanoto.GaloisField929;
import kotlinx.coroutines.flow.Flow;
import format.TextJoiner;
import kotlin.jvm.functions.Function2;
import futures.FutureCallback;
import futures.FutureHolder;
import futureutils.FutureList;
import headers.HeaderList;
import httputil.MessageFormatter;
import httputil.WorkerThreadFactory;
import ipc.BinderHolder;
import ipc.BinderProxy;
import loader.DataLoader;
import loader.FetcherFactory;
import loader.LoaderFactory;
import loader.LoaderHolder;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import app.menu.ActionType;
import app.menu.MemberSession;
import nav.ConfirmListener;
import network.HttpClientFactory;
import requests.SoapRequest;
import pay.DeviceContext;
import payloads.RequestPayload;
import app.prefs.AppPrefsHolder;
import providers.InstanceProvider;
import receipt.ReceiptDialog;
import app.report.AuthResultListener;
import app.report.DateSelectionListener;
import app.report.DialogHelper;
import app.report.SubmitListener;
import app.network.ContextListener;
import androidx.fragment.app.DialogFragment;
import sheets.InsetsListener;
import sheets.SheetDialog;
import app.sms.RequestSender;
import sources.SourceOptions;
import android.content.SharedPreferences;
import tasks.SuccessListener;
import tasks.TaskSource;
import text.StringBuilderUtil;
import textkit.EditTextHelper;
import app.soap.ServiceType;
import kotlin.internal.ProgressionUtilKt;
import widgets.OtpSubmitListener;
import widgets.ViewUtilsCompat;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.k_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.R;
import com.galvilix.activity.ComplaintActivity;
import com.galvilix.activity.LoginActivity;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Multi-role callback: the interface a caller invokes and the value of kind together decide how
 * target is cast. Each method assumes target was built for that role, so a mismatched constructor
 * and call end in a ClassCastException rather than a graceful failure.
 */
public final class ActionHandler implements SubmitListener, DateSelectionListener, AuthResultListener, ResultCallback,
        FutureCallback, ApplyInsetsListener, SettingsStore, SuccessListener, ClientCall, CryptoHelper,
        OtpSubmitListener, LoaderFactory, FetcherFactory, InstanceProvider, DismissCallback, Listener,
        ContextListener, ConfirmListener {
    public static volatile ActionHandler instance;
    public final int kind;
    public Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismissed(DialogFragment fragment) {
    }

    @Override
    public void onError(String errorMessage) {
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        DialogHelper.showIconDialog(profileActivity, 2, "Biometric Error!", errorMessage, false,
                new ProfileTask(profileActivity, 2));
    }

    /**
     * Case 26 handles the AEPS transaction reply. The other case handles the eKYC reply for
     * profile edit. Any exception, including JSON errors, is rethrown unchecked.
     */
    @Override
    public void onResponse(String sRresponse) {
        try {
            switch (this.kind) {
                case 26: {
                    NPAeps nPAeps = (NPAeps) this.target;
                    // Replies that do not start with '{' are shown as plain messages and are not
                    // parsed as JSON.
                    if (sRresponse.startsWith("{")) {
                        nPAeps.dismissProgressDialog();
                        JSONObject jSONObject = new JSONObject(sRresponse);
                        // Biometric and session state is cleared on every JSON reply, so the next
                        // transaction needs a fresh capture.
                        nPAeps.getOtpInput().getText().clear();
                        nPAeps.sessionKey = "";
                        nPAeps.deviceCode = "";
                        nPAeps.aadhaarNumber = "";
                        nPAeps.pidData = "";
                        nPAeps.customerFingerData = "";
                        ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        if (nPAeps.otpEnabled) {
                            View generateOtpButton = nPAeps.generateOtpButton;
                            generateOtpButton.setVisibility(0);
                            nPAeps.getOtpInput().setVisibility(8);
                            View resendText = nPAeps.resendText;
                            resendText.setVisibility(8);
                            nPAeps.getCaptureLayout().setVisibility(8);
                        }
                        if (jSONObject.has("Success")) {
                            handled: {
                                if ("4".equals(nPAeps.txnTypeCode)) {
                                    String success = jSONObject.getString("Success");
                                    // An HTML receipt is shown directly for mini statements
                                    if (success.startsWith("<")) {
                                        NPAeps.saveBankBin(nPAeps, String.valueOf(nPAeps.binNumber), nPAeps.bankName);
                                        String receiptHtml = jSONObject.getString("Success");
                                        new ReceiptDialog(nPAeps, receiptHtml).show();
                                        nPAeps.pidData = "";
                                        nPAeps.customerFingerData = "";
                                        ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                                .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                                        // Leaves the labelled block after the HTML receipt,
                                        // skipping the generic success dialog. The shared cleanup
                                        // below still runs.
                                        break handled;
                                    }
                                }
                                // The server sends the literal string "null" when it has no value,
                                // so that string counts as absent rather than as a message.
                                if (!"null".equals(jSONObject.getString("Success"))) {
                                    NPAeps.saveBankBin(nPAeps, String.valueOf(nPAeps.binNumber), nPAeps.bankName);
                                    nPAeps.pidData = "";
                                    nPAeps.customerFingerData = "";
                                    ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                            .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                                    String message = jSONObject.getString("Success");
                                    String txnTypeCode = nPAeps.txnTypeCode;
                                    SaveCallback saveCallback = new SaveCallback(2, jSONObject, nPAeps);
                                    Dialog dialog = new Dialog(nPAeps);
                                    dialog.requestWindowFeature(1);
                                    dialog.setContentView(R.layout.dialog_np_message);
                                    dialog.setCancelable(false);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                        window.setLayout((int) (nPAeps.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                                        window.addFlags(2);
                                        WindowManager.LayoutParams attributes = window.getAttributes();
                                        attributes.dimAmount = 0.5f;
                                        window.setAttributes(attributes);
                                    }
                                    TextView messageText = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    TextView titleText = (TextView) dialog.findViewById(R.id.tvTitle);
                                    View receiptButton = (Button) dialog.findViewById(R.id.btnReceipt);
                                    View balanceButton = (Button) dialog.findViewById(R.id.btnBalanceInquiry);
                                    Button btnCashWithdrawal = (Button) dialog.findViewById(R.id.btnCashWithdrawal);
                                    View miniStatementButton = (Button) dialog.findViewById(R.id.btnMiniStatement);
                                    View cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
                                    TextView aadhaarText = (TextView) dialog.findViewById(R.id.tvAadhaar);
                                    TextView bankText = (TextView) dialog.findViewById(R.id.tvBank);
                                    messageText.setText(message);
                                    StringBuilder sb = new StringBuilder("Aadhaar : ");
                                    String input = String.valueOf(((NPCustomEditText) nPAeps.findCachedView(R.id.npet_uid)).getText());
                                    // Spaces and hyphens are removed before measuring the length,
                                    // so "1234 5678 9012" counts as 12 digits.
                                    Pattern compile = Pattern.compile("\\s|-");
                                    String digits = compile.matcher(input).replaceAll("");
                                    // Only a full 12-digit number is masked
                                    if (digits.length() == 12) {
                                        // Keeps the last four digits. Example: "123456789012"
                                        // becomes "XXXX-XXXX-9012". Input that is not exactly 12
                                        // digits is shown unmasked.
                                        String lastDigits = digits.substring(8);
                                        input = "XXXX-XXXX-".concat(lastDigits);
                                    }
                                    aadhaarText.setText(sb.append(input).toString());
                                    bankText.setText("Bank : " + nPAeps.bankName);
                                    receiptButton.setVisibility(0);
                                    balanceButton.setVisibility(0);
                                    btnCashWithdrawal.setVisibility(0);
                                    miniStatementButton.setVisibility(0);
                                    // Each transaction type hides the button that would repeat
                                    // itself. Code "2" relabels the withdrawal button instead of
                                    // hiding it.
                                    switch (txnTypeCode) {
                                        case "2":
                                            btnCashWithdrawal.setText("More Cash Withdrawal");
                                            titleText.setText("Cash Withdrawal");
                                            break;
                                        case "3":
                                            balanceButton.setVisibility(8);
                                            titleText.setText("Balance Enquiry");
                                            break;
                                        case "4":
                                            titleText.setText("Mini Statement");
                                            receiptButton.setVisibility(8);
                                            miniStatementButton.setVisibility(8);
                                            break;
                                        default:
                                            break;
                                    }
                                    receiptButton.setOnClickListener(new DialogClickListener(6, dialog, saveCallback));
                                    balanceButton.setOnClickListener(new ReceiptButtonListener(dialog, nPAeps, 0));
                                    btnCashWithdrawal.setOnClickListener(new ReceiptButtonListener(dialog, nPAeps, 1));
                                    miniStatementButton.setOnClickListener(new ReceiptButtonListener(dialog, nPAeps, 2));
                                    cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                                    dialog.show();
                                    // The width is applied again after show, because the window
                                    // layout can be reset when the dialog is shown.
                                    Window window2 = dialog.getWindow();
                                    if (window2 != null) {
                                        window2.setLayout((int) (nPAeps.getResources().getDisplayMetrics().widthPixels * 0.9d), -2);
                                    }
                                } else if (jSONObject.has("Error") && !"null".equals(jSONObject.getString("Error"))) {
                                    DialogBuilder dialogBuilder = new DialogBuilder(nPAeps);
                                    dialogBuilder.setTitle(AppConfig.appName);
                                    dialogBuilder.setMessage(jSONObject.getString("Error"));
                                    dialogBuilder.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                    dialogBuilder.setIcon(R.drawable.ic_dialog_error);
                                    ((AlertDialog) dialogBuilder.dialog).setCancelable(true);
                                    dialogBuilder.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                                    dialogBuilder.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                    dialogBuilder.applyButtons();
                                    dialogBuilder.setPositiveListener(new CancelListener(11));
                                    dialogBuilder.show();
                                }
                            }
                            nPAeps.pidData = "";
                            nPAeps.customerFingerData = "";
                            ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                    .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        } else if (jSONObject.has("Error")) {
                            nPAeps.pidData = "";
                            nPAeps.customerFingerData = "";
                            ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                    .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                            if (!"null".equals(jSONObject.getString("Error"))) {
                                DialogBuilder dialogBuilder2 = new DialogBuilder(nPAeps);
                                dialogBuilder2.setTitle(AppConfig.appName);
                                dialogBuilder2.setMessage(jSONObject.getString("Error"));
                                dialogBuilder2.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                dialogBuilder2.setIcon(R.drawable.ic_dialog_error);
                                ((AlertDialog) dialogBuilder2.dialog).setCancelable(true);
                                dialogBuilder2.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                                dialogBuilder2.setPositiveColor(R.color.dialogErrorBackgroundColor);
                                dialogBuilder2.applyButtons();
                                dialogBuilder2.setPositiveListener(new CancelListener(11));
                                dialogBuilder2.show();
                            }
                        } else {
                            nPAeps.pidData = "";
                            nPAeps.customerFingerData = "";
                            ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                    .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                            // Braces are stripped, so a JSON body with neither Success nor Error
                            // is shown as plain text.
                            String plainMessage = sRresponse.replace("{", "").replace("}", "");
                            DialogBuilder dialogBuilder3 = new DialogBuilder(nPAeps);
                            dialogBuilder3.setTitle(AppConfig.appName);
                            dialogBuilder3.setMessage(plainMessage);
                            dialogBuilder3.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            dialogBuilder3.setIcon(R.drawable.ic_dialog_info);
                            ((AlertDialog) dialogBuilder3.dialog).setCancelable(true);
                            dialogBuilder3.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                            dialogBuilder3.setPositiveColor(R.color.dialogInfoBackgroundColor);
                            dialogBuilder3.applyButtons();
                            dialogBuilder3.setPositiveListener(new CancelListener(11));
                            dialogBuilder3.show();
                        }
                    } else {
                        nPAeps.dismissProgressDialog();
                        nPAeps.pidData = "";
                        nPAeps.customerFingerData = "";
                        ((TextView) nPAeps.findCachedView(R.id.buttoncustcap))
                                .setBackground(nPAeps.getDrawable(R.drawable.np_edittext_background));
                        DialogBuilder dialogBuilder4 = new DialogBuilder(nPAeps);
                        dialogBuilder4.setTitle(AppConfig.appName);
                        dialogBuilder4.setMessage(sRresponse);
                        dialogBuilder4.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        dialogBuilder4.setIcon(R.drawable.ic_dialog_info);
                        ((AlertDialog) dialogBuilder4.dialog).setCancelable(true);
                        dialogBuilder4.setPositiveText(nPAeps.getString(R.string.dialog_ok_button));
                        dialogBuilder4.setPositiveColor(R.color.dialogInfoBackgroundColor);
                        dialogBuilder4.applyButtons();
                        dialogBuilder4.setPositiveListener(new CancelListener(11));
                        dialogBuilder4.show();
                    }
                    return;
                }
                default: {
                    NPEditeProfile nPEditeProfile = (NPEditeProfile) this.target;
                    String logTag = nPEditeProfile.logTag;
                    Log.e(logTag, "onResponse: ".concat(sRresponse));
                    if (sRresponse.startsWith("{")) {
                        nPEditeProfile.dismissProgressDialog();
                        JSONObject jSONObject = new JSONObject(sRresponse);
                        if (jSONObject.has("Success")) {
                            // A "null" Success falls back to Error. An empty Error is replaced
                            // with a generic failure message.
                            if ("null".equals(jSONObject.getString("Success").toString())) {
                                String error = jSONObject.getString("Error");
                                if (error.length() > 0) {
                                    Log.e(logTag, "Error: " + jSONObject.getString("Error"));
                                    MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                            jSONObject.getString("Error"));
                                } else {
                                    Log.e(logTag, "onResponse: Error null");
                                    MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                            "EKYC Verification Failed");
                                }
                            } else {
                                Log.e(logTag, "Success: " + jSONObject.getString("Success"));
                                Dialog dialog = nPEditeProfile.ekycDialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                DialogFactory dialogFactory = new DialogFactory(nPEditeProfile, 2);
                                DialogParams params = (DialogParams) dialogFactory.target;
                                params.title = params.context.getText(R.string.app_name);
                                params.message = jSONObject.getString("Success");
                                PhotoDialogClickListener clickListener = new PhotoDialogClickListener(nPEditeProfile, 2);
                                params.positiveText = "OK";
                                params.positiveListener = clickListener;
                                params.cancelable = false;
                                dialogFactory.create().show();
                            }
                        } else if (jSONObject.has("Error")) {
                            // Capture data is cleared only on the error path, so a retry needs a
                            // new capture.
                            nPEditeProfile.captureData = "";
                            String error = jSONObject.getString("Error");
                            if (error.length() == 0) {
                                Log.e(logTag, "onResponse: Error null");
                                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                        "EKYC Verification Failed");
                            } else {
                                Log.e(logTag, "onResponse: " + jSONObject.getString("Error"));
                                MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile,
                                        jSONObject.getString("Error"));
                            }
                        } else {
                            Log.e(logTag, "onResponse: Error and success null");
                            MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Something Went Wrong");
                        }
                    } else {
                        Log.e(logTag, "onResponse: Invalid response");
                        MainActivity.showAlertDialog(R.drawable.nperror, nPEditeProfile, "Error Occurred");
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object createContext() {
        Context context = ((LoaderHolder) ((SwitchListener) this.target).target).context;
        return new DeviceContext(context);
    }

    /**
     * The parcel is recycled in a finally block so it is released even if transact throws. The
     * task completes only after a successful transact.
     */
    @Override
    public void accept(Object client, Object source) {
        try {
            TaskSource taskSource = (TaskSource) source;
            BaseProxy proxy = (BinderProxy) ((BinderHolder) client).getService();
            RequestPayload requestPayload = (RequestPayload) this.target;
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeTyped(parcel, requestPayload);
            try {
                // The flag value 1 is passed to transact as is, and no reply parcel is requested.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskSource.complete(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public DataFetcher getEntryFetcher(AssetManager assetManager, String path) {
        return new k_2(assetManager, path, 0);
    }

    @Override
    public Object invokeSuspend(Function2 transform, Continuation continuation) {
        return ((SettingsStore) this.target).invokeSuspend(new CoroutineWrapper(transform, null, 0), continuation);
    }

    /**
     * Both name and value are validated before storing, and the pair is added only if neither
     * check throws.
     */
    public void addValidatedHeader(String name, String value) {
        HeaderValidator.checkName(name);
        HeaderValidator.checkValue(value, name);
        addHeaderPair(name, value);
    }

    /**
     * Case 10 reworks the action-mode view margins and the status-bar guard view from the incoming
     * insets. The other case re-registers the bottom sheet's insets callback.
     */
    @Override
    public WindowInsetsData applyWindowInsets(View view, WindowInsetsData windowInsets) {
        switch (this.kind) {
            case 10: {
                int top = windowInsets.top();
                WindowDelegate windowDelegate = (WindowDelegate) this.target;
                Context context = windowDelegate.context;
                int adjustedTop = windowInsets.top();
                View modeView = windowDelegate.modeView;
                boolean guardVisible;
                if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) windowDelegate.modeView.getLayoutParams();
                    boolean changed;
                    if (windowDelegate.modeView.isShown()) {
                        if (windowDelegate.insetsRect == null) {
                            windowDelegate.insetsRect = new Rect();
                            windowDelegate.localInsetsRect = new Rect();
                        }
                        Rect rect = windowDelegate.insetsRect;
                        Rect localRect = windowDelegate.localInsetsRect;
                        rect.set(windowInsets.left(), windowInsets.top(), windowInsets.right(), windowInsets.bottom());
                        ViewGroup subDecor = windowDelegate.subDecor;
                        // On API 29 and above the fit is computed through the compat helper. Older
                        // platforms go through a reflective call that is looked up once.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewUtilsCompat.fitSystemWindows(subDecor, rect, localRect);
                        } else {
                            // Older platforms only expose the hidden method through reflection
                            if (!ViewReflection.resolved) {
                                // The flag is set before the lookup, so a missing method is looked
                                // up and logged only once. Later calls then see a null method and
                                // skip the fit.
                                ViewReflection.resolved = true;
                                try {
                                    ViewReflection.fitMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!ViewReflection.fitMethod.isAccessible()) {
                                        ViewReflection.fitMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method method = ViewReflection.fitMethod;
                            if (method != null) {
                                try {
                                    method.invoke(subDecor, rect, localRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        int rectTop = rect.top;
                        int rectLeft = rect.left;
                        int rectRight = rect.right;
                        ViewGroup subDecor2 = windowDelegate.subDecor;
                        WeakHashMap weakHashMap = ViewSupport.viewMap;
                        WindowInsetsData rootInsets = WindowInsetsHelper.getRootInsets(subDecor2);
                        int insetLeft = rootInsets == null ? 0 : rootInsets.left();
                        int insetRight = rootInsets == null ? 0 : rootInsets.right();
                        // Layout params are reassigned only when a margin actually changed, which
                        // avoids an extra layout pass.
                        if (marginLayoutParams.topMargin == rectTop && marginLayoutParams.leftMargin == rectLeft
                                && marginLayoutParams.rightMargin == rectRight) {
                            changed = false;
                        } else {
                            marginLayoutParams.topMargin = rectTop;
                            marginLayoutParams.leftMargin = rectLeft;
                            marginLayoutParams.rightMargin = rectRight;
                            changed = true;
                        }
                        // A guard view is created the first time a top inset appears. Its height
                        // follows the top margin, and its side margins follow the root insets.
                        if (rectTop > 0 && windowDelegate.statusGuard == null) {
                            View newGuard = new View(context);
                            windowDelegate.statusGuard = newGuard;
                            newGuard.setVisibility(8);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            layoutParams.leftMargin = insetLeft;
                            layoutParams.rightMargin = insetRight;
                            windowDelegate.subDecor.addView(windowDelegate.statusGuard, -1, layoutParams);
                        } else {
                            View existingGuard = windowDelegate.statusGuard;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                int height = guardParams.height;
                                int topMargin = marginLayoutParams.topMargin;
                                if (height != topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                                    guardParams.height = topMargin;
                                    guardParams.leftMargin = insetLeft;
                                    guardParams.rightMargin = insetRight;
                                    windowDelegate.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        }
                        View guard = windowDelegate.statusGuard;
                        guardVisible = guard != null;
                        // When the guard is not yet visible, its color is picked from the light
                        // status bar flag, which is bit 8192.
                        if (guardVisible && guard.getVisibility() != 0) {
                            View statusGuard = windowDelegate.statusGuard;
                            statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 8192) != 0
                                    ? context.getColor(R.color.abc_decor_view_status_guard_light)
                                    : context.getColor(R.color.abc_decor_view_status_guard));
                        }
                        // When a guard covers the status bar and the mode view does not overlay
                        // it, the top inset is consumed, so children receive a top of 0.
                        if (!windowDelegate.overlayActionMode && guardVisible) {
                            adjustedTop = 0;
                        }
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        guardVisible = false;
                        changed = true;
                    } else {
                        guardVisible = false;
                        changed = false;
                    }
                    if (changed) {
                        windowDelegate.modeView.setLayoutParams(marginLayoutParams);
                    }
                } else {
                    guardVisible = false;
                }
                View statusGuard = windowDelegate.statusGuard;
                if (statusGuard != null) {
                    statusGuard.setVisibility(guardVisible ? 0 : 8);
                }
                // New insets are built only when the top value was changed. Otherwise the original
                // object is passed on.
                return ViewSupport.dispatchInsets(view, top != adjustedTop
                        ? windowInsets.withInsets(windowInsets.left(), adjustedTop, windowInsets.right(), windowInsets.bottom())
                        : windowInsets);
            }
            default: {
                SheetDialog sheetDialog = (SheetDialog) this.target;
                InsetsListener insetsListener = sheetDialog.insetsListener;
                // The old listener is removed before a new one is made, so repeated insets do not
                // pile up callbacks on the behavior.
                if (insetsListener != null) {
                    sheetDialog.behavior.callbacks.remove(insetsListener);
                }
                InsetsListener newListener = new InsetsListener(sheetDialog.sheetContainer, windowInsets);
                sheetDialog.insetsListener = newListener;
                newListener.setWindow(sheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
                InsetsListener callback = sheetDialog.insetsListener;
                ArrayList arrayList = bottomSheetBehavior.callbacks;
                // The contains check keeps the callback from being registered twice.
                if (!arrayList.contains(callback)) {
                    arrayList.add(callback);
                }
                return windowInsets;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskSource) ((SwitchListener) this.target).target).task.resolve();
    }

    /**
     * Splits a raw "name:value" line at the first colon after the first character, so a line
     * starting with ':' keeps that leading colon out of the name search. Example: ":path:/x" gives
     * name ":path" and value "/x".
     */
    public void addHeaderLine(String line) {
        int index = line.indexOf(':', 1);
        if (index != -1) {
            String name = line.substring(0, index);
            String value = line.substring(index + 1);
            addHeaderPair(name, value);
            return;
        }
        // A leading colon with no later colon stores everything after it under an empty name.
        // charAt(0) throws on an empty line.
        if (line.charAt(0) == ':') {
            String value = line.substring(1);
            addHeaderPair("", value);
            return;
        }
        addHeaderPair("", line);
    }

    @Override
    public Flow getData() {
        return ((SettingsStore) this.target).getData();
    }

    @Override
    public void onResult(ActionType actionType, String result) {
        VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) this.target;
        if (actionType == ActionType.MEM_OS) {
            CharSequence text = ((TextView) voucherEntryActivity.getBinding().tvMemberDetails).getText();
            String rupees = voucherEntryActivity.getString(R.string.app_rupees);
            String updated = text + "\nOutstanding : " + rupees + result;
            ((TextView) voucherEntryActivity.getBinding().tvMemberDetails).setText(updated);
        }
    }

    /**
     * Keeps the flat name/value layout every other header method depends on. Names are stored as
     * given, while values are trimmed of surrounding whitespace.
     */
    public void addHeaderPair(String name, String value) {
        ArrayList arrayList = (ArrayList) this.target;
        arrayList.add(name);
        arrayList.add(StringsKt.trim((CharSequence) value).toString());
    }

    /**
     * Header names must be non-empty and hold only visible ASCII from 33 to 126. Spaces, controls
     * and non-ASCII characters are rejected with the offending character in hex and its index.
     */
    public void addCheckedHeader(String name, String value) {
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if (33 > charAt || charAt >= 127) {
                String message = MessageFormatter.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, name);
                throw new IllegalArgumentException(message.toString());
            }
        }
        addHeaderPair(name, value);
    }

    /**
     * Copies the flat list into an array, so later changes to this handler do not affect the
     * returned header list.
     */
    public HeaderList buildHeaders() {
        return new HeaderList((String[]) ((ArrayList) this.target).toArray(new String[0]));
    }

    @Override
    public void onClick() {
        NPAepsFundsettlemnt nPAepsFundsettlemnt = (NPAepsFundsettlemnt) this.target;
        // The settlement method is fixed to "9" and is sent both in the encoded body and in the
        // query string.
        nPAepsFundsettlemnt.settlementType = "9";
        String amount = nPAepsFundsettlemnt.paymentModeName;
        String paymentMode = nPAepsFundsettlemnt.selectedPaymentMode;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("SSNID", AppConfig.sessionId);
            jSONObject.put("ASKEY", AppConfig.accessKey);
            jSONObject.put("Method", nPAepsFundsettlemnt.settlementType);
            jSONObject.put("BKID", nPAepsFundsettlemnt.selectedBankIndex);
            jSONObject.put("SAMT", amount);
            jSONObject.put("TRMD", paymentMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String requestJson = jSONObject.toString();
        byte[] bytes = requestJson.getBytes(StandardCharsets.UTF_8);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
        String encodeToString = Base64.encodeToString(bytes, 0);
        String query = "&Method=" + nPAepsFundsettlemnt.settlementType + "&CData=" + encodeToString;
        nPAepsFundsettlemnt.showProgressDialog(nPAepsFundsettlemnt);
        SoapRequest requestBuilder = HttpClientFactory.post("https://api.recharge.example/NPWAPI/AEPS1Service.ashx?" + query);
        requestBuilder.priority = 2;
        requestBuilder.contentType = "application/text";
        requestBuilder.setBody(encodeToString);
        requestBuilder.build().enqueue(new SwitchListener(25, nPAepsFundsettlemnt));
    }

    /**
     * Headers are stored flat as name, value, name, value, so even indexes hold names. Starting at
     * size minus 2 and stepping by -2 visits only names, newest first. Example: with four entries
     * the names at 2 and then 0 are checked.
     */
    public String getHeaderValue(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        int i = arrayList.size() - 2;
        // The lowest name index reached stepping down by 2 from i. When the list is empty i is -2,
        // this bound comes out above i, and the method returns null without touching the list.
        int lastIndex = ProgressionUtilKt.getProgressionLastElement(i, 0, -2);
        // Search backwards so the most recently added value wins
        if (lastIndex <= i) {
            for (; !name.equalsIgnoreCase((String) arrayList.get(i)); i -= 2) {
                if (i == lastIndex) {
                    return null;
                }
            }
            // The value sits right after its name, so the match index plus one is the value slot.
            i++;
            return (String) arrayList.get(i);
        }
        return null;
    }

    @Override
    public Object onFailure(FutureHolder holder) {
        FutureList futureList = (FutureList) this.target;
        // The completer may be set only once, so a second call fails this check instead of
        // replacing the first holder.
        Preconditions.check("The result can only set once!", futureList.completer == null);
        futureList.completer = holder;
        return "ListFuture[" + this + "]";
    }

    /**
     * Every match drops two entries, the name and then the value that shifted into its slot.
     * Stepping back by 2 before the usual +2 re-examines the same index, which now holds the next
     * pair.
     */
    public void removeHeader(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        int i = 0;
        while (i < arrayList.size()) {
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    @Override
    public void submitOtp(String otp) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        // The auth state is set before sending, so the response handler treats the reply as OTP
        // validation.
        loginActivity.authState = ActionType.SUBMIT;
        MemberSession memberSession = MemberSession.INSTANCE;
        String request = TextJoiner.join(StringBuilderUtil.joinParts("<REQTYPE>VOTP</REQTYPE><MOBILENO>", memberSession.getMobile(),
                "</MOBILENO><SMSPWD>", memberSession.getSmsPassword(), "</SMSPWD><OTP>"), otp, "</OTP>");
        ((RequestSender) loginActivity.viewModel.getValue()).sendSessionRequest(loginActivity, request, "ValidateOTP");
    }

    /**
     * Tries the platform providers in a fixed preference order and returns the first that can
     * build the algorithm. Providers that are not installed are skipped.
     */
    @Override
    public Object getSecureProvider(String algorithm) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList arrayList = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        int size = arrayList.size();
        Exception firstError = null;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            Provider provider = (Provider) item;
            try {
                return ((CryptoFactory) this.target).create(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when no provider is installed or every attempt threw. Only the first failure is
        // attached as the cause, and it is null when no provider was found at all.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    @Override
    public DataLoader createAssetFetcher(LoaderRegistry loaderRegistry) {
        return new ResourceLoader(0, (AssetManager) this.target, this);
    }

    @Override
    public void handleJsonResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 25: {
                NPAdharpay nPAdharpay = (NPAdharpay) this.target;
                try {
                    // STCODE 0 counts as success only when STMSG is an object. Otherwise STMSG is
                    // shown as an error text.
                    if (jSONObject.getInt("STCODE") == 0) {
                        if (jSONObject.get("STMSG") instanceof JSONObject) {
                            JSONObject stmsg = jSONObject.getJSONObject("STMSG");
                            String amountText = stmsg.getString("AMT");
                            double parseDouble = Double.parseDouble(amountText);
                            String chargeText = stmsg.getString("CCF");
                            // The total is amount plus the charge. Example: AMT "100" and CCF "5"
                            // give 105.0, which is shown in String.valueOf form.
                            double total = parseDouble + Double.parseDouble(chargeText);
                            String name = StringsKt.trim((CharSequence) stmsg.getString("FRNM")).toString();
                            String trnId = StringsKt.trim((CharSequence) stmsg.getString("TRNID")).toString();
                            String trnDetails = trnId + " | " + StringsKt.trim((CharSequence) stmsg.getString("ARNO")).toString();
                            String trnType = StringsKt.trim((CharSequence) stmsg.getString("TRNTYP")).toString();
                            String trnDate = StringsKt.trim((CharSequence) stmsg.getString("TRNDATE")).toString();
                            String bankName = StringsKt.trim((CharSequence) stmsg.getString("BKNM")).toString();
                            String cMobile = StringsKt.trim((CharSequence) stmsg.getString("CMOBNO")).toString();
                            String uidVid = StringsKt.trim((CharSequence) stmsg.getString("UIDVID")).toString();
                            String branchNo = StringsKt.trim((CharSequence) stmsg.getString("BRNO")).toString();
                            String status = StringsKt.trim((CharSequence) stmsg.getString("STATUS")).toString();
                            String amount = StringsKt.trim((CharSequence) stmsg.getString("AMT")).toString();
                            String ccf = StringsKt.trim((CharSequence) stmsg.getString("CCF")).toString();
                            String totalText = String.valueOf(total);
                            String balance = stmsg.getString("ABL");
                            nPAdharpay.showReceipt(name, trnDetails, trnType, trnDate, bankName, cMobile, uidVid, branchNo,
                                    status, amount, ccf, totalText, StringsKt.trim((CharSequence) balance).toString());
                        } else {
                            MainActivity.showAlertDialog(R.drawable.nperror, nPAdharpay, jSONObject.getString("STMSG"));
                        }
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, nPAdharpay, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                NPHomePage.routeSelectedService((NPHomePage) this.target, jSONObject);
                return;
        }
    }

    @Override
    public void onSuccess() {
        // Flips the stored biometric lock flag. A missing value counts as false, so the first call
        // stores true.
        app.config.AppConfig editor = AppPrefsHolder.config;
        if (editor == null) {
            throw new IllegalStateException("Call init() first");
        }
        if (editor == null) {
            throw new IllegalStateException("Call init() first");
        }
        editor.putBoolean("key_bio_lock", !((SharedPreferences) editor.preferences).getBoolean("key_bio_lock", false));
    }

    @Override
    public void onError(LoadError loadError) {
        switch (this.kind) {
            case 26: {
                NPAeps nPAeps = (NPAeps) this.target;
                nPAeps.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, nPAeps, "Anerror" + loadError.errorDetail);
                return;
            }
            default: {
                MainActivity activity = (NPEditeProfile) this.target;
                activity.dismissProgressDialog();
                MainActivity.showAlertDialog(R.drawable.nperror, activity, "Anerror" + loadError.errorDetail);
                return;
            }
        }
    }

    @Override
    public void onDateSelected(String date) {
        ComplaintActivity complaintActivity = (ComplaintActivity) this.target;
        String details = CommonUtils.joinValues(((CommonSpinnerView) complaintActivity.getBinding().spinnerComplaintSubject).getSelectedItem(), ".\n",
                ((SmartInputField) complaintActivity.getBinding().inputComplaintDetail).getText());
        String complaintType = String.valueOf(((CommonSpinnerView) complaintActivity.getBinding().spinnerComplaintType).getSelectedPosition());
        String request = StringBuilderUtil.concatParts("<REQTYPE>CMP</REQTYPE><CTYPE>", complaintType, "</CTYPE><CDTL>", details, "</CDTL>");
        RequestSender.send((RequestSender) complaintActivity.onSuccessListener$delegate.getValue(), complaintActivity,
                request, "ComplaintRegister", ServiceType.SERVICE, false, 48);
    }

    public ActionHandler(SourceOptions options, SwitchListener listener) {
        this.kind = 12;
        this.target = listener;
    }

    public ActionHandler(Context context) {
        this.kind = 19;
        ContextHolder contextHolder = new ContextHolder(context, 1);
        this.target = contextHolder;
    }

    /**
     * Kind 6 holds the header list. Kind 13 leaves target null, and unknown kinds get an empty
     * HashSet.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayList<>(20);
                return;
            case 13:
                return;
            case 14:
                this.target = GaloisField929.INSTANCE;
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    public ActionHandler(EditText editText) {
        this.kind = 16;
        this.target = new EditTextHelper(editText);
    }

    public ActionHandler(WorkerThreadFactory threadFactory) {
        this.kind = 9;
        // This pool has no core threads and no thread limit. The SynchronousQueue hands each task
        // straight to a thread, and idle threads end after 60 seconds.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared. The return
        // type only lets callers write throw, and the method never returns.
        throw (T) thrown;
    }
}
