package app.common;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.tasks.Task;
import app.util.Checks;
import com.galvilix.R;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.SwitchListener;
import android.content.Intent;
import android.text.TextUtils;
import androidx.lifecycle.c1_2;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.core.TransportResponse;
import app.dialogs.CancelHandler;
import app.encoding.DataEncoder;
import app.fid.FidHolder;
import app.fid.FidStore;
import app.intents.IntentRouter;
import app.intents.ResultHolder;
import app.json.EncoderConfig;
import app.json.JsonStreamWriter;
import app.logging.LogSink;
import app.payload.CountingParser;
import app.payload.EventData;
import app.resources.Closer;
import app.resources.ResourceHandle;
import app.rpc.RelativeBannerBinding;
import app.surface.SettableFuture;
import app.surface.SurfaceOutput;
import app.tasks.TaskException;
import app.transport.DiscountMatrixBinding;
import app.transport.TransportConfig;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import descriptor.DescriptorException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.core.os.CancellationSignal.OnCancelListener;
import com.google.android.gms.tasks.Continuation;
import androidx.camera.core.impl.utils.Threads;
import app.data.ReflectionFilter;
import app.camera.CameraProviderHolder;
import app.capture.CaptureListener;
import app.concurrent.TransformResult;
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener;
import androidx.camera.core.impl.ImageReaderProxy;
import kotlin.jvm.functions.Function1;
import app.instances.ConstructorFactory;
import app.instances.ReaderCallback;
import androidx.camera.core.Logger;
import app.logo.LogoServiceCallback;
import app.reflection.TypeHelper;
import app.util.Checks;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Library internals that the shrinker merged into {@link CallbackDispatcher}: datatransport's
 * CctTransportBackend.doSend (postRequest), FCM's FID_ALREADY_USED retry and GmsRpc response
 * extraction over the private fields of a Task (then, kind 7 and default), CameraX's SurfaceRequest
 * and SurfaceOutputImpl close-future resolvers (attachCompleter, kind 13 and default), FCM's
 * WakeLockHolder and WithinAppServiceConnection completions and a library Closeable cleanup
 * (onComplete, kinds 9, 10 and default), the CanHub cropper's gallery/camera result (onActivityResult,
 * kind 6), a library CancellationSignal listener (onCancel), CameraX's CaptureNode image discard
 * (onImageAvailable), CameraX's Function/AsyncFunction wrappers (apply, applyAsync) and Gson's
 * no-arg and unsafe ObjectConstructors (createInstance, kind 23 and default). Only those libraries would create
 * or call them, and they reach members no served package makes public, so these lines are left
 * out of the build. They stand here as they stood in CallbackDispatcher.
 */
final class CallbackDispatcherLibraryParts implements Continuation, Resolver, OnCancelListener, OnImageAvailableListener,
        CaptureListener, ReaderCallback {
    public final int kind;
    public final Object target;

    CallbackDispatcherLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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

    public void onComplete(Task task) {
        switch (this.kind) {
            case 9:
                IntentRouter.remove((Intent) this.target);
                break;
            case 10:
                ((ResultHolder) this.target).callback.complete(null);
                break;
            // The resource is closed whatever the task outcome was.
            default:
                Closer closer = (ResourceHandle) this.target;
                Intrinsics.checkNotNullParameter(task, "it");
                closer.close();
                break;
        }
    }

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
        }
    }

    @Override
    public void onCancel() {
        CancelHandler this$0 = (CancelHandler) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancel();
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

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original checked exception
        // propagates unchanged.
        throw (T) thrown;
    }
}
