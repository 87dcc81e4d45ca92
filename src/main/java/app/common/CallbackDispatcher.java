package app.common;

import app.callbacks2.BillParserTask;
import app.callbacks2.ClickHandler;
import app.callbacks2.SwitchListener;
import app.callbacks2.TaskFunction0;
import app.callbacks2.TaskFunction1;
import app.data.ActivityUtils;
import androidx.core.os.BundleCompat;
import androidx.camera.core.impl.utils.Threads;
import app.data.ReflectionFilter;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.UpdateCheckCallback;
import kotlin.text.StringsKt;
import app.report.DialogHelper;
import app.report.PaymentSelectionListener;
import app.report.PaymentSelectionSheet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.c1_2;

import app.arch.ResultHandler;
import app.binding.BankSelectBinding;
import app.camera.CameraProviderHolder;
import app.capture.CaptureListener;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.concurrent.TransformResult;
import app.config.AppConfig;
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;
import app.core.TransportResponse;
import app.dialogs.CancelHandler;
import app.documents.BankDocument;
import app.encoding.DataEncoder;
import app.fid.FidHolder;
import app.fid.FidStore;
import kotlin.jvm.functions.Function1;
import androidx.core.os.CancellationSignal.OnCancelListener;
import app.instances.ConstructorFactory;
import app.instances.ReaderCallback;
import app.intents.IntentRouter;
import app.intents.ResultHolder;
import app.json.EncoderConfig;
import app.json.JsonStreamWriter;
import app.launch.ActivityLauncher;
import app.logging.LogSink;
import androidx.camera.core.Logger;
import app.logo.LogoServiceCallback;
import app.payload.CountingParser;
import app.payload.EventData;
import app.prefs.AppPrefsHolder;
import app.reflection.TypeHelper;
import app.resources.Closer;
import app.resources.ResourceHandle;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.rpc.RelativeBannerBinding;
import android.content.SharedPreferences;
import app.surface.SettableFuture;
import app.surface.SurfaceOutput;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import app.tasks.TaskException;
import app.text.StringBuilderUtil;
import app.transport.DiscountMatrixBinding;
import app.transport.TransportConfig;
import app.upi.UpiPayload;
import app.util.Checks;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.galvilix.R;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import descriptor.DescriptorException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.internal.Intrinsics;

import ui.scanner.UpiScannerSheet;

/**
 * One class serves many single-method callback interfaces. The target is cast to whatever type the
 * called method or branch expects. A kind paired with the wrong target type fails with
 * ClassCastException when the callback fires.
 */
public final class CallbackDispatcher implements OnImageAvailableListener, OnSuccessListener, OnFailureListener,
        PaymentSelectionListener, ActivityResultCallback, Continuation, Resolver, OnCompleteListener,
        CaptureListener, ReaderCallback, OnCancelListener, ResultHandler {
    /**
     * Only the methods that switch on kind use it. Each of them sends any unlisted kind to its
     * default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageProxy) {
        LogoServiceCallback logoServiceCallback = (LogoServiceCallback) this.target;
        // Dereferences the target so that a null target fails here with NullPointerException.
        logoServiceCallback.getClass();
        // The latest image is acquired only to close it straight away. An IllegalStateException
        // from acquiring or closing is dropped without a log. Any other exception is rethrown
        // unchecked.
        try {
            AutoCloseable image = imageProxy.acquireLatestImage();
            if (image != null) {
                Threads.checkMainThread();
                Logger.w("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                image.close();
            }
        } catch (IllegalStateException e) {
        } catch (Exception e) {
            // sneakyThrow never returns. The throw only lets this branch end in a throw statement.
            throw sneakyThrow(e);
        }
    }

    /**
     * The result depends on what fails or returns. An unreachable host gives 500. An encoding
     * failure gives 400. A redirect gives the code plus the target URL. Other non-200 codes give
     * the bare code. A 200 gives the value parsed from the response body. The numeric argument to
     * isLoggable is android.util.Log.INFO.
     */
    public TransportResponse postRequest(DiscountMatrixBinding discountMatrixBinding) throws IOException {
        TransportConfig transportConfig = (TransportConfig) this.target;
        URL url = (URL) discountMatrixBinding.url;
        String name = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(name, 4)) {
            Log.i(name, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms, which is 30 s. The read timeout comes from the
        // transport config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are handed back to the caller as a response carrying the Location URL rather
        // than being followed here.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        // This header must stay in step with the GZIPOutputStream that wraps the body below.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) discountMatrixBinding.apiKey;
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // The inner catch must sit inside the outer one. ConnectException and UnknownHostException
        // are both IOExceptions, so if they were caught only outside, they would be reported as
        // 400 "couldn't encode" instead of 500 "couldn't open connection".
        try {
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        DataEncoder dataEncoder = transportConfig.encoder;
                        EventData eventData = (EventData) discountMatrixBinding.payload;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        EncoderConfig encoderConfig = (EncoderConfig) dataEncoder.config;
                        JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(bufferedWriter, encoderConfig.indent, encoderConfig.separator, encoderConfig.newline, encoderConfig.mode);
                        jsonStreamWriter.write(eventData);
                        jsonStreamWriter.finish();
                        // The JSON text sits in the BufferedWriter until this flush. Closing the
                        // gzip stream below does not flush that writer, so without this the
                        // compressed body would be cut short.
                        jsonStreamWriter.out.flush();
                    } catch (Throwable th5) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable th6) {
                            th5.addSuppressed(th6);
                        }
                        throw th5;
                    }
                    // Closing the gzip stream writes its trailer and also closes the wrapped
                    // outputStream. The close further down is therefore a second close on the same
                    // stream.
                    gZIPOutputStream.close();
                } catch (Throwable th7) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable th8) {
                            th7.addSuppressed(th8);
                        }
                    }
                    throw th7;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                LogSink.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new TransportResponse(500, null, 0L);
            }
        } catch (DescriptorException | IOException e2) {
            LogSink.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new TransportResponse(400, null, 0L);
        }
        // The status is read only after the body has been fully written and closed.
        int responseCode = httpURLConnection.getResponseCode();
        name = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(name, 4)) {
            Log.i(name, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        LogSink.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        LogSink.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects. Any other non-200 code, 308 included, returns
        // just the code.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            // If the Location header is absent, building the URL throws, and the error leaves this
            // method as an IOException.
            return new TransportResponse(responseCode, new URL(headerField), 0L);
        }
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        TransportResponse transportResponse;
        try {
            // The request asked for gzip, but the body is decompressed only when the server's
            // Content-Encoding says gzip. Otherwise it is read as plain text.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                transportResponse = new TransportResponse(responseCode, null, CountingParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).value);
            } catch (Throwable th) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return transportResponse;
    }

    public void restoreUpiPayload(Bundle bundle) {
        DMRUPIActivity dMRUPIActivity = (DMRUPIActivity) this.target;
        int i = DMRUPIActivity.DEFAULT_FLAG;
        UpiPayload upiPayload = (UpiPayload) BundleCompat.getParcelable(bundle, "upi_payload", UpiPayload.class);
        // A bundle without a payload leaves both fields untouched.
        if (upiPayload == null) {
            return;
        }
        String str = upiPayload.upiId;
        String str2 = upiPayload.payeeName;
        ((SmartInputField) dMRUPIActivity.getBinding().upiIdField).setText(str);
        SmartInputField smartInputField = (SmartInputField) dMRUPIActivity.getBinding().payeeNameField;
        if (str2 != null) {
            // A blank payee name is shown as an empty field, while a null name is passed through
            // as null.
            if (StringsKt.isBlank(str2)) {
                str2 = "";
            }
        } else {
            str2 = null;
        }
        smartInputField.setText(str2);
    }

    @Override
    public Object then(Task task) throws IOException {
        switch (this.kind) {
            // A failed task is retried only when its message contains "FID_ALREADY_USED:". The
            // stored data file is deleted and a fresh task from the target is returned instead.
            // This happens at most once per call; every other outcome returns the original task.
            case 7:
                c1_2 messaging = (c1_2) this.target;
                messaging.getClass();
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                        ((FidHolder) (FidStore) com.galvilix.R).persistedInstallation.getDataFile().delete();
                        task = messaging.x();
                    }
                }
                return task;
            default:
                RelativeBannerBinding relativeBannerBinding = (RelativeBannerBinding) this.target;
                relativeBannerBinding.getClass();
                Object result;
                // The task's completed, canceled, exception and result are read together under its
                // lock, so they come from one consistent state.
                synchronized (task.lock) {
                    // The task must already be complete; this branch never waits.
                    Checks.checkState("Task is not yet complete", task.completed);
                    if (task.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // An IOException from the task is rethrown as is. Any other exception is
                    // wrapped in TaskException.
                    if (IOException.class.isInstance(task.exception)) {
                        throw IOException.class.cast(task.exception);
                    }
                    Exception exc = task.exception;
                    if (exc != null) {
                        throw new TaskException(exc);
                    }
                    result = task.result;
                }
                Bundle bundle = (Bundle) result;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Keys are tried in this order: registration_id, then unregistered, then error. An
                // error of "RST" becomes INSTANCE_ID_RESET. Any other error string becomes the
                // exception message. A bundle with none of the three keys is logged with a stack
                // trace and reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
                String string = bundle.getString("registration_id");
                if (string == null && (string = bundle.getString("unregistered")) == null) {
                    String string2 = bundle.getString("error");
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string2 != null) {
                        throw new IOException(string2);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                return string;
        }
    }

    @Override
    public Object attachCompleter(Completer futureHolder) {
        switch (this.kind) {
            case 13:
                SettableFuture settableFuture = (SettableFuture) this.target;
                settableFuture.holder = futureHolder;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            default:
                ((SurfaceOutput) this.target).closeFuture = futureHolder;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            // Only a successful task with a non-null result does anything here. Each preferences
            // access throws IllegalStateException if the preferences instance is not set. The
            // token is stored first and then read back, and a null read-back is passed to
            // mapDeviceId as "".
            case 1:
                ParentActivity this$0 = (HomeActivity) this.target;
                int i = HomeActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful() && task.getResult() != null) {
                    AppConfig prefs = AppPrefsHolder.config;
                    if (prefs == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    Object result = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
                    prefs.putString("key_token", (String) result);
                    AppConfig prefs2 = AppPrefsHolder.config;
                    if (prefs2 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    prefs2.putString("key_mcode", MemberSession.instance.getMemberCode2());
                    AppConfig prefs3 = AppPrefsHolder.config;
                    if (prefs3 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    String string = ((SharedPreferences) prefs3.preferences).getString("key_token", "");
                    this$0.mapDeviceId(string == null ? "" : string, false);
                    break;
                }
                break;
            case 9:
                IntentRouter.remove((Intent) this.target);
                break;
            case 10:
                ((ResultHolder) this.target).callback.complete(null);
                break;
            case 11:
                ((ScheduledFuture) this.target).cancel(false);
                break;
            // The resource is closed whatever the task outcome was.
            default:
                Closer closer = (ResourceHandle) this.target;
                Intrinsics.checkNotNullParameter(task, "it");
                closer.close();
                break;
        }
    }

    @Override
    public void onComplete(String str, boolean z) {
        String str2;
        switch (this.kind) {
            case 3:
                TopTransMemDebActivity this$0 = (TopTransMemDebActivity) this.target;
                if (z) {
                    int i = TopTransMemDebActivity.DEFAULT_FLAG;
                    break;
                } else {
                    // Top-up transfers show the voucher flag and remarks. Every other screen type
                    // shows the reason instead.
                    if (this$0.navType == ScreenType.TOPUP_TRANS) {
                        String string = this$0.getString(R.string.checked_emoji);
                        String selectedItem = ((CommonSpinnerView) this$0.getBinding().firmSpinner).getSelectedItem();
                        String string2 = this$0.getString(R.string.app_rupees);
                        String text = ((SmartInputField) this$0.getBinding().amountField).getText();
                        // The raw str is never shown; the user sees the wallet label built from
                        // it.
                        String walletLabel = PaymentSelectionSheet.walletLabel(this$0, str);
                        String str3 = ((Switch) this$0.getBinding().voucherSwitch).isChecked() ? "YES ✅" : "NO ❌";
                        String text2 = ((SmartInputField) this$0.getBinding().remarksField).getText();
                        StringBuilder builder = StringBuilderUtil.newBuilder("Verified Member Details", string, ":\n\nFirm Name : ", selectedItem, "\nAmount : ");
                        CommonUtils.appendAll(builder, string2, text, "\nWallet : ", walletLabel);
                        CommonUtils.appendAll(builder, "\nGenerate Voucher Entry : ", str3, "\nRemarks : ", text2);
                        builder.append("\n");
                        str2 = builder.toString();
                    } else {
                        String string3 = this$0.getString(R.string.checked_emoji);
                        String selectedItem2 = ((CommonSpinnerView) this$0.getBinding().firmSpinner).getSelectedItem();
                        String string4 = this$0.getString(R.string.app_rupees);
                        String text3 = ((SmartInputField) this$0.getBinding().amountField).getText();
                        String walletLabel2 = PaymentSelectionSheet.walletLabel(this$0, str);
                        String text4 = ((SmartInputField) this$0.getBinding().reasonField).getText();
                        StringBuilder builder2 = StringBuilderUtil.newBuilder("Verified Member Details", string3, ":\n\nFirm Name : ", selectedItem2, "\nAmount : ");
                        CommonUtils.appendAll(builder2, string4, text3, "\nWallet : ", walletLabel2);
                        str2 = ActivityLauncher.appendAndGet(builder2, "\nReason : ", text4);
                    }
                    DialogHelper.showConfirmDialog(this$0, str2, true, new TaskFunction0(7, this$0, str));
                }
                break;
            default:
                // Checks run in the order the lines appear in the summary. The first failure stops
                // with no confirm dialog, and only the date and document checks show a status
                // dialog of their own.
                TopupReqActivity this$02 = (TopupReqActivity) this.target;
                int i2 = TopupReqActivity.DEFAULT_FLAG;
                if (!z) {
                    StringBuilder builder3 = new StringBuilder();
                    builder3.append("Request To :" + (this$02.getBinding().adminSwitch.isChecked() ? "Admin\n" : "Parent\n"));
                    // Any failed check leaves the request unconfirmed
                    if (((CommonSpinnerView) this$02.getBinding().paymentModeSpinner).getValidatedValue() == null) {
                        break;
                    }
                    builder3.append("Payment Mode : " + ((CommonSpinnerView) this$02.getBinding().paymentModeSpinner).getSelectedItem() + "\n");
                    if (!this$02.getBinding().amountField.validate(true)) {
                        break;
                    }
                    builder3.append("Amount : " + this$02.getString(R.string.app_rupees) + this$02.getBinding().amountField.getText() + "\n");
                    builder3.append("Wallet : " + PaymentSelectionSheet.walletLabel(this$02, str) + "\n");
                    // 0 is View.VISIBLE. Hidden fields are neither validated nor listed.
                    if (this$02.getBinding().bankSpinner.getVisibility() == 0) {
                        if (this$02.getBinding().bankSpinner.getValidatedValue() == null) {
                            break;
                        }
                        builder3.append("Bank : " + this$02.getBinding().bankSpinner.getSelectedItem() + "\n");
                    }
                    if (this$02.getBinding().dateContainer.getVisibility() == 0) {
                        CharSequence text5 = this$02.getBinding().dateField.getText();
                        Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                        // A date field that is blank after trimming counts as missing.
                        if (StringsKt.trim(text5).length() == 0) {
                            DialogHelper.showStatusDialog(2, this$02, "Missing Fields!", "Please select date to proceed further");
                            break;
                        }
                        CharSequence text6 = this$02.getBinding().dateField.getText();
                        Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                        builder3.append("Date : " + StringsKt.trim(text6) + "\n");
                    }
                    if (this$02.getBinding().refNoField.getVisibility() == 0) {
                        if (!this$02.getBinding().refNoField.validate(true)) {
                            break;
                        }
                        builder3.append("Ref. No. : " + this$02.getBinding().refNoField.getText() + "\n");
                    }
                    if (this$02.getBinding().branchField.getVisibility() == 0) {
                        if (!this$02.getBinding().branchField.validate(true)) {
                            break;
                        }
                        builder3.append("Branch Name : " + this$02.getBinding().branchField.getText() + "\n");
                    }
                    if (((SmartInputField) this$02.getBinding().remarksField).getVisibility() == 0) {
                        if (!((SmartInputField) this$02.getBinding().remarksField).validate(true)) {
                            break;
                        }
                        builder3.append("Remarks : " + ((SmartInputField) this$02.getBinding().remarksField).getText() + "\n");
                    }
                    if (((LinearLayout) this$02.getBinding().documentLayout).getVisibility() == 0) {
                        BankDocument bankDocument = this$02.selectedDocument;
                        if (bankDocument == null) {
                            DialogHelper.showStatusDialog(2, this$02, "Missing Documents!", "Please upload required document for the topup request");
                            break;
                        }
                        // The document needs both a non-empty path and a non-empty file name.
                        // Either one empty is reported as corrupt.
                        if (bankDocument.path.length() == 0) {
                            DialogHelper.showStatusDialog(2, this$02, "Corrupt Documents!", "Please upload document due to corrupted");
                            break;
                        }
                        BankDocument bankDocument2 = this$02.selectedDocument;
                        Intrinsics.checkNotNull(bankDocument2);
                        if (bankDocument2.fileName.length() == 0) {
                            DialogHelper.showStatusDialog(2, this$02, "Corrupt Documents!", "Please upload document due to corrupted");
                            break;
                        }
                        BankDocument bankDocument3 = this$02.selectedDocument;
                        Intrinsics.checkNotNull(bankDocument3);
                        // This is the last line, so it has no trailing newline.
                        builder3.append("Document : Uploaded " + bankDocument3.label + " ✔");
                    }
                    String builder4 = builder3.toString();
                    Intrinsics.checkNotNullExpressionValue(builder4, "toString(...)");
                    DialogHelper.showConfirmDialog(this$02, builder4, true, new TaskFunction0(8, this$02, str));
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ActivityUtils.dismissAll((Activity) this.target);
        // Only the message is logged. A null message is logged as "null", and no stack trace is
        // written.
        Log.e("TAG", "onFailure: " + exc.getMessage());
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 2:
                BillParserTask billParserTask = (BillParserTask) this.target;
                int i = ParentActivity.NO_FLAGS;
                billParserTask.invoke(obj);
                break;
            case 18:
                ((UpdateCheckCallback) this.target).invoke(obj);
                break;
            case 19:
                ((UpdateCheckCallback) this.target).invoke(obj);
                break;
            case 20:
                ((TaskFunction1) this.target).invoke(obj);
                break;
            default:
                ((ClickHandler) this.target).invoke(obj);
                break;
        }
    }

    @Override
    public TransformResult apply(Object obj) {
        // If the function's result is not a TransformResult, the cast throws ClassCastException.
        return (TransformResult) ((Function1) this.target).invoke(obj);
    }

    @Override
    public Object applyAsync(Object obj) {
        return (CameraProviderHolder) ((Function1) this.target).invoke(obj);
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri;
        switch (this.kind) {
            case 6:
                c1_2 launcher = (c1_2) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                CropImageActivity cropImageActivity = (CropImageActivity) ((SwitchListener) launcher.P).target;
                // -1 is Activity.RESULT_OK. The URI comes from the returned intent, falling back
                // to the launcher's stored S. A missing URI or any other result code ends the
                // activity with RESULT_CANCELED (0).
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    uri = (intent == null || intent.getData() == null) ? (Uri) launcher.S : intent.getData();
                    if (uri != null) {
                        cropImageActivity.q0 = uri;
                        CropImageView cropImageView = cropImageActivity.s0;
                        // If there is no crop view yet, the URI is only stored on the activity.
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(uri);
                        }
                    } else {
                        cropImageActivity.setResult(0);
                        cropImageActivity.finish();
                    }
                } else {
                    cropImageActivity.setResult(0);
                    cropImageActivity.finish();
                }
                break;
            case 12:
                DMRCMNBeneListActivity dMRCMNBeneListActivity = (DMRCMNBeneListActivity) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i = DMRCMNBeneListActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // Only RESULT_OK refreshes the customer; any other result is ignored.
                if (activityResult2.getResultCode() == -1) {
                    dMRCMNBeneListActivity.fetchCustomer();
                    break;
                }
                break;
            default:
                UpiScannerSheet upiScannerSheet = (UpiScannerSheet) this.target;
                Boolean granted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(granted, "granted");
                // A granted permission starts the camera. A denial shows the message and the grant
                // button (0 is VISIBLE) and removes the torch button (8 is GONE).
                if (granted.booleanValue()) {
                    upiScannerSheet.startCamera();
                    break;
                } else {
                    BankSelectBinding bankSelectBinding = upiScannerSheet.binding;
                    Intrinsics.checkNotNull(bankSelectBinding);
                    ((TextView) bankSelectBinding.tvMessage).setText("Camera permission is needed to scan");
                    Button btnGrantPermission = (Button) bankSelectBinding.btnGrantPermission;
                    Intrinsics.checkNotNullExpressionValue(btnGrantPermission, "btnGrantPermission");
                    btnGrantPermission.setVisibility(0);
                    ImageButton btnTorch = (ImageButton) bankSelectBinding.btnTorch;
                    Intrinsics.checkNotNullExpressionValue(btnTorch, "btnTorch");
                    btnTorch.setVisibility(8);
                    break;
                }
        }
    }

    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 23:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array to newInstance means no arguments, so only a no-arg
                    // constructor can succeed.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + TypeHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The wrapped cause is reported rather than the InvocationTargetException, so
                    // the error the constructor itself threw is what surfaces.
                    throw new RuntimeException("Failed to invoke constructor '" + TypeHelper.describe(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    ReflectionFilter reflectionFilter = TypeHelper.reflection;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                // Every failure on this path is rethrown as RuntimeException, with hints on how to
                // make the type constructible.
                Class cls = (Class) this.target;
                try {
                    return ConstructorFactory.unsafe.allocate(cls);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public void onCancel() {
        CancelHandler this$0 = (CancelHandler) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancel();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original checked exception
        // propagates unchanged.
        throw (T) thrown;
    }
}
