package app.dispatch3;

import app.callbacks2.d0_2;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.os.StrictMode;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import b0.DeferrableSurface;
import b0.c1_2;
import b0.d1_2;
import b0.p0_2;
import com.google.android.material.datepicker.g0_2;
import com.google.android.material.datepicker.h0_2;
import com.google.android.material.datepicker.k0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;
import hb.a0_2;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import y7.Logger;
import z.SurfaceRequest;
import androidx.lifecycle.e0_2;

/**
 * Library internals that the shrinker merged into {@link MessageTask}: runnables of appcompat
 * (a dialog post, AppCompatDelegate's SerialExecutor), CameraX (DeferrableSurface termination,
 * LiveDataObservable, Default/DualSurfaceProcessor surfaces, SurfaceOutput close, PreviewView and
 * its SurfaceView/TextureView implementations), Material's DateFormatTextWatcher, WorkManager
 * (ConstraintTracker dispatch, WorkForegroundRunnable, ConstraintTrackingWorker's delegate
 * listener), Firebase messaging's getToken runnable, zxing-android-embedded's CaptureManager
 * result, androidx.fragment's SpecialEffectsController operation (with its constructor) and
 * Firebase components / concurrent (OptionalProvider.set, LazySet.add, CustomThreadFactory):
 * kinds 0-8, 10-12, 14-16, 20-25 and the default. Only those libraries would create or call them;
 * they reach private, package-private or obfuscated members that no served package makes public,
 * and they are left out of the build.
 */
public final class MessageTaskLibraryParts implements Runnable {

    /** Selects which task {@link #run()} performs. */
    public final int kind;

    public final Object first;

    public final Object second;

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
