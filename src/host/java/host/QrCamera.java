package host;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone's back camera and its QR decoder, as the UPI scanner reaches them (CameraX's
 * ProcessCameraProvider and ML Kit's BarcodeScanning): Robolectric has no camera, and ML Kit's
 * decoder is native code. The camera binds the screen's use cases; the step "scan TEXT" holds a QR
 * of TEXT in front of it, and the camera hands the screen's frame analyzer one frame, on the
 * analyzer's own executor. The decoder reads TEXT off that frame, as the phone's would.
 */
public final class QrCamera {
    private static ImageAnalysis analysis;
    private static volatile String inView;

    private QrCamera() {
    }

    /** The step "scan TEXT": a QR of TEXT comes before the camera, which takes one frame. */
    static void scan(String text) {
        if (analysis == null) {
            throw new IllegalStateException("no screen is using the camera");
        }
        inView = text;
        ImageAnalysis.Analyzer analyzer = ReflectionHelpers.getField(analysis, "mSubscribedAnalyzer");
        Executor executor = ReflectionHelpers.getField(analysis, "mSubscribedAnalyzerExecutor");
        executor.execute(() -> analyzer.analyze(frame()));
    }

    private static ImageProxy frame() {
        ImageInfo info = stub(ImageInfo.class);
        Image image = new Frame();
        return (ImageProxy) Proxy.newProxyInstance(QrCamera.class.getClassLoader(), new Class<?>[]{ImageProxy.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getImage":
                    return image;
                case "getImageInfo":
                    return info;
                case "getFormat":
                    return image.getFormat();
                case "getWidth":
                    return image.getWidth();
                case "getHeight":
                    return image.getHeight();
                default:
                    return defaultValue(method.getReturnType());
            }
        });
    }

    /** An interface whose methods answer nothing: false, 0 or null. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        return (T) Proxy.newProxyInstance(QrCamera.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getCameraInfo") ? stub(CameraInfo.class) : defaultValue(method.getReturnType()));
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }

    /** One grey camera frame in the camera's format (YUV_420_888). */
    private static final class Frame extends Image {
        private static final int WIDTH = 640;
        private static final int HEIGHT = 480;
        private final Plane[] planes = {new Grey(WIDTH * HEIGHT, WIDTH), new Grey(WIDTH * HEIGHT / 4, WIDTH / 2),
                new Grey(WIDTH * HEIGHT / 4, WIDTH / 2)};

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return WIDTH;
        }

        @Override
        public int getHeight() {
            return HEIGHT;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }

        private static final class Grey extends Plane {
            private final ByteBuffer buffer;
            private final int rowStride;

            Grey(int size, int rowStride) {
                this.buffer = ByteBuffer.allocateDirect(size);
                this.rowStride = rowStride;
            }

            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return 1;
            }

            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }
        }
    }

    /** The camera: bound use cases are kept, and the frame analysis is what "scan" feeds. */
    @Implements(ProcessCameraProvider.class)
    public static class ShadowCameraProvider {
        @Implementation
        protected static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance"));
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageAnalysis) {
                    analysis = (ImageAnalysis) useCase;
                }
            }
            return stub(Camera.class);
        }

        @Implementation
        protected void unbindAll() {
            analysis = null;
        }
    }

    /** The decoder: the QR in front of the camera, read off each frame. */
    @Implements(BarcodeScanning.class)
    public static class ShadowBarcodeScanning {
        @Implementation
        protected static BarcodeScanner getClient() {
            return (BarcodeScanner) Proxy.newProxyInstance(QrCamera.class.getClassLoader(), new Class<?>[]{BarcodeScanner.class},
                    (proxy, method, args) -> {
                        if (!method.getName().equals("process")) {
                            return defaultValue(method.getReturnType());
                        }
                        String text = inView;
                        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(QrCamera.class.getClassLoader(),
                                new Class<?>[]{BarcodeSource.class}, (p, m, a) -> {
                                    switch (m.getName()) {
                                        case "getRawValue":
                                        case "getDisplayValue":
                                            return text;
                                        case "getFormat":
                                            return Barcode.FORMAT_QR_CODE;
                                        case "getValueType":
                                            return Barcode.TYPE_TEXT;
                                        default:
                                            return defaultValue(m.getReturnType());
                                    }
                                });
                        return Tasks.forResult(text == null ? Collections.emptyList() : Collections.singletonList(new Barcode(source)));
                    });
        }
    }
}
