package app.dispatch3;

import app.callbacks2.d0_2;

import analysis.ItemHolder;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.StrictMode;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.e0_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import b0.DeferrableSurface;
import b0.c1_2;
import b0.d1_2;
import b0.l1;
import b0.m1;
import b0.p0_2;
import b0.t0_2;
import b0.u1_2;
import b0.w0_2;

import clipboard.ClipContext;

import com.google.android.material.datepicker.g0_2;
import com.google.android.material.datepicker.h0_2;
import com.google.android.material.datepicker.k0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.galvilix.customViews.SmartInputField;

import crop.contract.Presenter;

import databinding.BankSelectBinding;

import app.report.DialogHelper;

import hb.a0_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.menu.DispatchRunnable;

import app.input.listeners.ClipboardOtpListener;
import paste.PasteTarget;

import payment.PaymentAmountSheet;
import payment.PaymentResultAction;

import app.callbacks3.BillReportAdapter;

import ui.scanner.ScanLineAnimator;
import ui.scanner.UpiScannerSheet;

import app.data.j1_2;
import app.data.se_2;

import y7.Logger;

import z.SurfaceRequest;
import z.b0_2;
import z.i1_2;
import z.x0_2;

/**
 * Runnable that performs one of several small tasks, selected by {@link #kind},
 * on the two objects it was created with.
 */
public final class MessageTask implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int kind;

    public final Object first;

    public final Object second;

    public MessageTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Hands the deferred provider its delegate; may only happen once. */
    private final void completeProvide() {
        pa.o_2 provider = (pa.o_2) this.first;
        bb.a_2 delegate = (bb.a_2) this.second;

        if (provider.b != pa.o_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        nb.a_2 handler;
        synchronized (provider) {
            handler = provider.a;
            provider.a = null;
            provider.b = delegate;
        }
        handler.getClass();
    }

    /** Queues the provider until the set is initialized, otherwise adds its value directly. */
    private final void addPending() {
        pa.n_2 lazySet = (pa.n_2) this.first;
        bb.a_2 provider = (bb.a_2) this.second;

        synchronized (lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider);
            } else {
                lazySet.b.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                g.h owner = (g.h) this.first;
                PendingCall pendingCall = (PendingCall) this.second;
                owner.P.a(new DialogUtils(pendingCall, owner));
                return;
            }
            case 1: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.first;
                String stackTrace = (String) this.second;
                try {
                    deferrableSurface.e.get();
                    deferrableSurface.e(DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get(), "Surface terminated");
                    return;
                } catch (Exception exception) {
                    Logger.b("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.c, Integer.valueOf(deferrableSurface.b)), exception);
                    }
                }
            }
            case 2: {
                f4.e_2 observable = (f4.e_2) this.first;
                ((e0_2) observable.Q).i((c1_2) this.second);
                return;
            }
            case 3: {
                c1_2 observer = (c1_2) this.first;
                d1_2 value = (d1_2) this.second;
                if (observer.a.get()) {
                    value.getClass();
                    observer.b.g(value.a);
                    return;
                }
                return;
            }
            case 4: {
                g0_2 watcher = (g0_2) this.first;
                String text = (String) this.second;
                TextInputLayout textInputLayout = watcher.P;
                DateFormat dateFormat = watcher.R;
                Context context = textInputLayout.getContext();
                String string = context.getString(com.galvilix.R.string.mtrl_picker_invalid_format);
                String useFormat = context.getString(com.galvilix.R.string.mtrl_picker_invalid_format_use);
                String useMessage = String.format(useFormat, text.replace(' ', '\u00a0'));
                String exampleFormat = context.getString(com.galvilix.R.string.mtrl_picker_invalid_format_example);
                long timeInMillis = k0_2.d().getTimeInMillis();
                String example = dateFormat.format(new Date(timeInMillis)).replace(' ', '\u00a0');

                textInputLayout.setError(string + "\n" + useMessage + "\n" + String.format(exampleFormat, example));
                h0_2 callback = watcher.Z;
                watcher.Y.getError();
                callback.getClass();
                watcher.X.a();
                return;
            }
            case 5: {
                List listeners = (List) this.first;
                d4.f_2 tracker = (d4.f_2) this.second;

                Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                for (c4.c_2 listener : (Iterable<c4.c_2>) listeners) {
                    listener.a(tracker.e);
                }
                return;
            }
            case 6: {
                g.m_2 executor = (g.m_2) this.first;
                Runnable runnable = (Runnable) this.second;
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.a();
                }
            }
            case 7: {
                g4.s_2 work = (g4.s_2) this.first;
                h4.k_2 future = (h4.k_2) this.second;
                if (!(work.P.P instanceof h4.a_2)) {
                    future.k(work.S.a());
                    return;
                } else {
                    future.cancel(true);
                    return;
                }
            }
            case 8: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                g8.i taskSource = (g8.i) this.second;

                a0_2 store = FirebaseMessaging.m;
                try {
                    taskSource.b(firebaseMessaging.a());
                    return;
                } catch (Exception exception) {
                    taskSource.a(exception);
                    return;
                }
            }
            case 9: {
                hb.s_2 source = (hb.s_2) this.first;
                g8.i taskSource = (g8.i) this.second;

                try {
                    taskSource.b(source.a());
                    return;
                } catch (Exception exception) {
                    taskSource.a(exception);
                    return;
                }
            }
            case 10: {
                j0.d_2 processor = (j0.d_2) this.first;
                j0.n_2 output = (j0.n_2) this.second;

                Surface surface = output.i(processor.c, new f0.d_2(1, processor, output));
                processor.a.g(surface);
                processor.h.put(output, surface);
                return;
            }
            case 11: {
                j0.d_2 processor = (j0.d_2) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;

                processor.i_2++;
                j0.f_2 renderer = processor.a;
                l0.i.d(renderer.a, true);
                l0.i.c(renderer.c);
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.m);
                Size size = surfaceRequest.b;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                d0.d_2 executor = processor.c;
                surfaceRequest.b(executor, new a0.i(5, processor, surfaceRequest));
                surfaceRequest.a(surface, executor, new j0.c_2(processor, surfaceRequest, surfaceTexture, surface));
                surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
                return;
            }
            case 12: {
                j0.n_2 output = (j0.n_2) this.first;
                ((t1.a_2) ((AtomicReference) this.second).get()).accept(new z.h(output));
                return;
            }
            case 13:
                ((j1.b_2) this.first).h((Typeface) this.second);
                return;
            case 14: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.first;
                w9.a_2 innerFuture = (w9.a_2) this.second;
                synchronized (constraintTrackingWorker.U) {
                    if (constraintTrackingWorker.V) {
                        h4.k_2 future = constraintTrackingWorker.W;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = j4.a_2.a;
                        future.i(new w3.k_2());
                    } else {
                        constraintTrackingWorker.W.k(innerFuture);
                    }
                }
                return;
            }
            case 15: {
                k0.e_2 processor = (k0.e_2) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;

                processor.e++;
                k0.c_2 renderer = processor.a;
                boolean primaryInput = surfaceRequest.e;
                Size size = surfaceRequest.b;
                l0.i.d(renderer.a, true);
                l0.i.c(renderer.c);
                int textureName = primaryInput ? renderer.n : renderer.o;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureName);
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                surfaceRequest.a(surface, processor.c, new k0.d_2(processor, surfaceTexture, surface));
                if (primaryInput) {
                    processor.i = surfaceTexture;
                    return;
                } else {
                    processor.j = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
                    return;
                }
            }
            case 16: {
                k0.e_2 processor = (k0.e_2) this.first;
                j0.n_2 output = (j0.n_2) this.second;
                Surface surface = output.i(processor.c, new f0.d_2(2, processor, output));
                processor.a.g(surface);
                processor.h.put(output, surface);
                return;
            }
            case 17: {
                PaymentAmountSheet sheet = (PaymentAmountSheet) this.first;
                String message = (String) this.second;

                sheet.getClass();
                String amount = null;
                if (message != null) {
                    Matcher matcher = Pattern.compile("(?:₹|Rs\\.?|INR)?\\s*(\\d+(?:\\.\\d{1,2})?)", 2).matcher(message);
                    while (true) {
                        if (!matcher.find()) {
                            break;
                        }
                        String group = matcher.group(1);
                        if (group != null && !group.isEmpty()) {
                            amount = group;
                            break;
                        }
                    }
                }
                String lowerCase = message != null ? message.toLowerCase() : null;
                boolean isSuccess = lowerCase != null && (lowerCase.contains("success") || lowerCase.contains("successful") || lowerCase.contains("credited") || lowerCase.contains("received") || lowerCase.contains("completed"));
                String lowerCase2 = message != null ? message.toLowerCase() : null;
                boolean isFailure = lowerCase2 != null && (lowerCase2.contains("failed") || lowerCase2.contains("declined") || lowerCase2.contains("reversed") || lowerCase2.contains("cancelled") || lowerCase2.contains("unsuccessful"));

                if (amount != null) {
                    String enteredAmount = sheet.amountInput.getText().toString();
                    try {
                        if (new BigDecimal(enteredAmount.trim()).compareTo(new BigDecimal(amount.trim())) != 0) {
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                    sheet.dismiss();
                    // Failure keywords win, since "unsuccessful" also contains "success".
                    if (isSuccess && !isFailure) {
                        DialogHelper.showIconDialog(sheet.requireContext(), 1, "Success!", message, false, new PaymentResultAction(sheet, 0));
                    } else if (isFailure) {
                        DialogHelper.showIconDialog(sheet.requireContext(), 2, "Failed!", message, false, new PaymentResultAction(sheet, 1));
                    } else {
                        DialogHelper.showIconDialog(sheet.requireContext(), 2, "Failed!", message, false, new PaymentResultAction(sheet, 2));
                    }
                }
                return;
            }
            case 18: {
                UpiScannerSheet scannerSheet = (UpiScannerSheet) this.first;
                e0.b_2 providerFuture = (e0.b_2) this.second;

                BankSelectBinding binding = scannerSheet.binding;
                if (binding != null) {
                    o0.d_2 cameraProvider = (o0.d_2) providerFuture.get();
                    n0.e_2 previewBuilder = new n0.e_2();

                    m1 previewConfig = new m1(l1.f(previewBuilder.Q));
                    w0_2.j(previewConfig);
                    x0_2 preview = new x0_2(previewConfig);
                    preview.p = x0_2.w;
                    preview.C(((PreviewView) binding.previewView).getSurfaceProvider());
                    Presenter presenter = new Presenter(1, scannerSheet, UpiScannerSheet.class, "onQrDetected", "onQrDetected(Ljava/lang/String;)V", 0, 0, 1);
                    scannerSheet.camera = new ItemHolder(presenter);

                    y.d_2 analysisBuilder = new y.d_2(1);
                    analysisBuilder.Q.v(t0_2.Q, 0);
                    l1 analysisOptions = l1.f(analysisBuilder.Q);
                    t0_2 analysisConfig = new t0_2(analysisOptions);
                    w0_2.j(analysisConfig);

                    b0_2 imageAnalysis = new b0_2(analysisConfig);
                    ExecutorService executorService = scannerSheet.cameraExecutor;
                    if (executorService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                        throw null;
                    }

                    ItemHolder itemHolder = scannerSheet.camera;
                    Intrinsics.checkNotNull(itemHolder);

                    synchronized (imageAnalysis.p) {
                        z.e0_2 analyzerState = imageAnalysis.o;
                        p0.r_2 analyzer = new p0.r_2(19, itemHolder);
                        synchronized (analyzerState.g0) {
                            analyzerState.P = analyzer;
                            analyzerState.V = executorService;
                        }
                        if (imageAnalysis.q == null) {
                            imageAnalysis.m();
                        }
                        imageAnalysis.q = itemHolder;
                    }

                    cameraProvider.getClass();
                    Trace.beginSection(se_2.d("CX:unbindAll"));
                    try {
                        j1_2.a();
                        o0.d_2.b(cameraProvider, 0);
                        cameraProvider.c.D();
                    } finally {
                        Trace.endSection();
                    }

                    n2.t0_2 lifecycleOwner = scannerSheet.D0;
                    if (lifecycleOwner == null) {
                        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + scannerSheet + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
                    }

                    z.o_2 cameraSelector = z.o_2.c;
                    Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");

                    i1_2[] useCases = {preview, imageAnalysis};
                    Trace.beginSection(se_2.d("CX:bindToLifecycle"));
                    o0.b_2 boundCamera;
                    try {
                        z.r_2 cameraX = cameraProvider.d;
                        int cameraMode;
                        if (cameraX == null) {
                            cameraMode = 0;
                        } else {
                            s.k_2 cameraConfig = cameraX.f;
                            if (cameraConfig == null) {
                                throw new IllegalStateException("CameraX not initialized yet.");
                            }
                            cameraMode = cameraConfig.b.a;
                        }
                        if (cameraMode == 2) {
                            throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
                        }
                        o0.d_2.b(cameraProvider, 1);
                        boundCamera = cameraProvider.c(lifecycleOwner, cameraSelector, Arrays.copyOf(useCases, 2));
                    } finally {
                        Trace.endSection();
                    }
                    scannerSheet.cameraInfo = boundCamera;

                    ImageButton imageButton = (ImageButton) binding.flashButton;
                    u1_2 cameraInfoInternal = boundCamera.R.f0_3;
                    imageButton.setVisibility(cameraInfoInternal != null && cameraInfoInternal.b.g() ? 0 : 8);
                    BankSelectBinding currentBinding = scannerSheet.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    ((FrameLayout) currentBinding.scanFrame).post(new ScanLineAnimator(scannerSheet, 0));
                }
                return;
            }
            case 19: {
                View view = (View) this.first;
                kotlin.jvm.functions.Function0 endAction = (kotlin.jvm.functions.Function0) this.second;
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(110L).withEndAction(new DispatchRunnable(1, endAction)).start();
                return;
            }
            case 20: {
                ArrayList operations = (ArrayList) this.first;
                n2.w0_2 operation = (n2.w0_2) this.second;

                if (operations.contains(operation)) {
                    operations.remove(operation);
                    View operationView = operation.c.u0;
                    int finalState = operation.a;
                    Intrinsics.checkNotNullExpressionValue(operationView, "view");
                    h5.a_2.a(operationView, finalState);
                    return;
                }
                return;
            }
            case 21: {
                t4.c_2 callback = (t4.c_2) this.first;
                nd.a_2 barcodeResult = (nd.a_2) this.second;
                nc.n_2 result = barcodeResult.a;
                nd.i captureManager = (nd.i) callback.Q;
                CaptureActivity captureActivity = captureManager.a;
                String imagePath = null;
                if (captureManager.d) {
                    nd.s_2 sourceData = barcodeResult.b;
                    d6.b_2 rawImage = sourceData.a;
                    int rotation = sourceData.c;
                    int width = rawImage.b;
                    int height = rawImage.c;
                    Rect rect = new Rect(0, 0, width, height);
                    YuvImage yuvImage = new YuvImage(rawImage.a, sourceData.b, rawImage.b, rawImage.c, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException exception) {
                        Log.w("i", "Unable to create temporary file and store bitmap! " + exception);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.a);
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString());
                byte[] rawBytes = result.b;
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = result.e;
                if (metadata != null) {
                    nc.o_2 extensionKey = nc.o_2.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number orientation = (Number) metadata.get(nc.o_2.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(nc.o_2.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable byteSegments = (Iterable) metadata.get(nc.o_2.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        int segmentIndex = 0;
                        for (byte[] segment : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                captureActivity.setResult(-1, intent);
                captureManager.a();
                return;
            }
            case 22: {
                d0_2 surfaceProvider = (d0_2) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                ((PreviewView) surfaceProvider.Q).d0.j(surfaceRequest);
                return;
            }
            case 23: {
                p0.t_2 implementation = (p0.t_2) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;

                SurfaceRequest currentRequest = implementation.h;
                if (currentRequest != null && currentRequest == surfaceRequest) {
                    implementation.h = null;
                    implementation.g = null;
                }
                p0_2 listener = implementation.l;
                if (listener != null) {
                    listener.a();
                    implementation.l = null;
                    return;
                }
                return;
            }
            case 24:
                completeProvide();
                return;
            case 25:
                addPending();
                return;
            case 26: {
                WebView webView = (WebView) this.first;
                BillReportAdapter receiptScreen = (BillReportAdapter) this.second;

                try {
                    Bitmap createBitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          …GB_8888\n                )");

                    webView.draw(new Canvas(createBitmap));
                    receiptScreen.saveReceiptImage(createBitmap);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 27: {
                SmartInputField smartInputField = (SmartInputField) this.first;
                String text = (String) this.second;

                Pattern inputPattern = SmartInputField.inputPattern;
                if (smartInputField.getVisibility() == 0) {
                    smartInputField.editText.setText(text);
                    smartInputField.editText.setSelection(text.length());
                    ClipContext clipContext = smartInputField.clipContext;
                    ClipboardOtpListener clipListener = (ClipboardOtpListener) clipContext.clipListener;
                    if (clipListener != null) {
                        try {
                            ((ClipboardManager) clipContext.clipboardManager).removePrimaryClipChangedListener(clipListener);
                        } catch (Exception ignored) {
                        }
                        clipContext.clipListener = null;
                        return;
                    }
                    return;
                }
                return;
            }
            case 28: {
                ClipContext clipContext = (ClipContext) this.first;
                String text = (String) this.second;

                PasteTarget pasteTarget = (PasteTarget) clipContext.pasteTarget;
                if (pasteTarget != null) {
                    View inputView = pasteTarget.inputView;
                    Pattern inputPattern = SmartInputField.inputPattern;
                    inputView.post(new MessageTask(27, inputView, text));
                    return;
                }
                return;
            }
            default: {
                qa.a_2 threadConfig = (qa.a_2) this.first;
                Runnable task = (Runnable) this.second;

                android.os.Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            }
        }
    }

    public MessageTask(ArrayList operations, n2.w0_2 operation, n2.i controller) {
        this.kind = 20;
        this.first = operations;
        this.second = operation;
    }
}
