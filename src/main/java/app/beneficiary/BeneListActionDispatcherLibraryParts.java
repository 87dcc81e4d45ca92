package app.beneficiary;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.concurrent.Executor;

/**
 * ML Kit text-recognition internals (TextRecognizer.process: the input-image logging of
 * vision-common and the recognizer task that the shaded fc/jc/kc/yb/z7 classes build), which the
 * shrinker inlined into BeneListActionDispatcher's kind 2. Only that library would create or call
 * these types, and no served package makes them public, so these lines are left out of the build;
 * kind 2 itself stays in BeneListActionDispatcher and calls the public
 * TextRecognition.getClient(...).process(InputImage.fromBitmap(bitmap, 0)) in their place. They
 * stand here as they stood in BeneListActionDispatcher.invoke.
 */
final class BeneListActionDispatcherLibraryParts {

    public final int kind;

    public final Object target;

    BeneListActionDispatcherLibraryParts(int kind, Object context) {
        this.kind = kind;
        this.target = context;
    }

    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 2: {
                Bitmap bitmap = (Bitmap) p1;
                if (bitmap != null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    fc.a_2 imageInput = new fc.a_2(bitmap);
                    // This logs the input dimensions and byte size along with the elapsed time
                    // taken when processing started.
                    fc.a_2.c(
                            -1,
                            1,
                            elapsedRealtime,
                            bitmap.getHeight(),
                            bitmap.getWidth(),
                            bitmap.getAllocationByteCount(),
                            0);
                    kc.a_2 imageUploadRequest = kc.a_2.c;
                    jc.f_2 imageUploadComponent = (jc.f_2) yb.f_2.c().a(jc.f_2.class);
                    jc.a_2 imageUploadRegistrar = (jc.a_2) imageUploadComponent.a.d(imageUploadRequest);
                    yb.d_2 imageUploadStorage = imageUploadComponent.b;
                    imageUploadRequest.getClass();
                    Executor executor = (Executor) imageUploadStorage.a.get();
                    z7.lg_2 taskCompletionSource = z7.ng_2.a(imageUploadRequest.b());
                    jc.e_2 imageUploadTask = new jc.e_2(imageUploadRegistrar, executor, taskCompletionSource, imageUploadRequest);
                    com.google.android.gms.tasks.Task result = imageUploadTask.m(imageInput);
                    return result;
                }
                return null;
            }
        }
        return null;
    }
}
