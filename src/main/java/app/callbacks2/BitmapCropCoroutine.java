package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import app.soap.BillRequest;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Coroutine bodies selected by stateIndex: saving an operator bitmap, delivering crop and load results, storing a value.
public final class BitmapCropCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stateIndex;
    public Object file;
    public final Object source;
    public final Object extra;

    /**
     * Builds the state-0 body, which saves an operator bitmap as a PNG in the given directory.
     */
    public BitmapCropCoroutine(File file, BillRequest billRequest, Bitmap bitmap, Continuation continuationArg) {
        super(2, continuationArg);
        this.stateIndex = 0;
        this.file = file;
        this.source = billRequest;
        this.extra = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0: {
                // Each call builds a fresh copy through create and runs it at once; the bodies
                // never suspend, so Unit is always returned.
                BitmapCropCoroutine cxf = (BitmapCropCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                cxf.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BitmapCropCoroutine mVar = (BitmapCropCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                mVar.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                BitmapCropCoroutine bVar = (BitmapCropCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                bVar.invokeSuspend(unit);
                return unit;
            }
            default: {
                BitmapCropCoroutine dVar = (BitmapCropCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                dVar.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
            case 0:
                return new BitmapCropCoroutine((File) this.file, (BillRequest) this.source, (Bitmap) this.extra, continuation);
            case 1: {
                BitmapCropCoroutine mVar = new BitmapCropCoroutine((f6.b_2) this.source, (f6.a_2) this.extra, continuation, 1);
                // The scope passed to create is stored in file, which later cases read back as the
                // CoroutineScope or target.
                mVar.file = obj;
                return mVar;
            }
            case 2: {
                BitmapCropCoroutine bVar = new BitmapCropCoroutine((f6.d_2) this.source, (f6.c_2) this.extra, continuation, 2);
                bVar.file = obj;
                return bVar;
            }
            default: {
                BitmapCropCoroutine dVar = new BitmapCropCoroutine((Preferences.Key) this.source, (Long) this.extra, continuation, 3);
                dVar.file = obj;
                return dVar;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.stateIndex;
            Unit unit = Unit.INSTANCE;
            CoroutineScope scope;
            switch (i) {
                case 0:
                    Bitmap bitmap = (Bitmap) this.extra;
                    ResultKt.throwOnFailure(obj);
                    File file = (File) this.file;
                    // The directory is created on first use; mkdirs also creates any missing
                    // parent directories.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Every character outside letters, digits, underscore and hyphen becomes an
                    // underscore, so a name "Jio Prepaid" gives the file "opr_Jio_Prepaid.png".
                    Pattern pattern = Pattern.compile("[^a-zA-Z0-9_-]");
                    String str = ((BillRequest) this.source).requestKey;
                    String replaceAll = pattern.matcher(str).replaceAll("_");
                    StringBuilder sb = new StringBuilder("opr_");
                    sb.append(replaceAll);
                    sb.append(".png");
                    File file2 = new File(file, sb.toString());
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // Quality 100 is ignored for lossless PNG; the stream is flushed and closed
                    // before the bitmap is recycled, and the bitmap cannot be drawn after recycle.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bitmap.recycle();
                    return unit;
                case 1:
                    f6.a_2 cropResult = (f6.a_2) this.extra;
                    ResultKt.throwOnFailure(obj);
                    scope = (CoroutineScope) this.file;
                    // Results that arrive after the scope was cancelled are dropped without
                    // touching the view.
                    if (CoroutineScopeKt.isActive(scope)) {
                        f6.b_2 crop = (f6.b_2) this.source;
                        // The view is held weakly, so it may already be gone; then nothing is
                        // delivered.
                        CropImageView cropImageView = (CropImageView) crop.Q.get();
                        if (cropImageView != null) {
                            // Clearing the reference before h() marks this job as finished on the
                            // view.
                            cropImageView.D0 = null;
                            cropImageView.h();
                            f6.y_2 cropCallback = cropImageView.t0;
                            if (cropCallback != null) {
                                Uri uri = (Uri) cropResult.c;
                                Exception error = (Exception) cropResult.d;
                                float[] cropPoints = cropImageView.getCropPoints();
                                Rect cropRect = cropImageView.getCropRect();
                                Rect wholeImageRect = cropImageView.getWholeImageRect();
                                int rotatedDegrees = cropImageView.getRotatedDegrees();
                                int sampleSize = cropResult.b;
                                ((CropImageActivity) cropCallback).y(uri, error, sampleSize);
                            }
                        }
                    }
                    return unit;
                case 2:
                    f6.c_2 result = (f6.c_2) this.extra;
                    ResultKt.throwOnFailure(obj);
                    scope = (CoroutineScope) this.file;
                    boolean handled = false;
                    if (CoroutineScopeKt.isActive(scope)) {
                        f6.d_2 cropViewRef = (f6.d_2) this.source;
                        Object view = cropViewRef.T.get();
                        if (view != null) {
                            CropImageView cropImageView = (CropImageView) view;
                            cropImageView.C0 = null;
                            cropImageView.h();
                            Exception exception = result.g;
                            // The image is applied to the view only when loading succeeded; the
                            // activity callback is still told of a failure.
                            if (exception == null) {
                                int sampleSize = result.d;
                                cropImageView.b0 = sampleSize;
                                cropImageView.d0 = result.e;
                                cropImageView.e0 = result.f;
                                cropImageView.f(result.b, 0, result.a, result.c, sampleSize);
                            }
                            f6.c0_2 cropActivityCallback = cropImageView.s0;
                            if (cropActivityCallback != null) {
                                Uri uri2 = result.a;
                                CropImageActivity cropImageActivity = (CropImageActivity) cropActivityCallback;
                                if (exception == null) {
                                    f6.s_2 cropOptions = cropImageActivity.r0;
                                    Rect cropRect = cropOptions.J0;
                                    if (cropRect != null) {
                                        CropImageView cropView = cropImageActivity.s0;
                                        if (cropView != null) {
                                            cropView.setCropRect(cropRect);
                                        }
                                    }
                                    f6.s_2 rotationOptions = cropImageActivity.r0;
                                    int rotatedDegrees = rotationOptions.K0;
                                    // Only a positive saved rotation is reapplied; zero or
                                    // negative leaves the view's rotation as is.
                                    if (rotatedDegrees > 0) {
                                        CropImageView cropView = cropImageActivity.s0;
                                        if (cropView != null) {
                                            cropView.setRotatedDegrees(rotatedDegrees);
                                        }
                                    }
                                    f6.s_2 finishOptions = cropImageActivity.r0;
                                    if (finishOptions.T0) {
                                        cropImageActivity.x();
                                    }
                                } else {
                                    // On failure the activity receives a null URI, the exception
                                    // and sample size 1.
                                    cropImageActivity.y(null, exception, 1);
                                }
                            }
                            handled = true;
                        }
                    }
                    // If nothing took the loaded bitmap, because the scope was inactive or the
                    // view was gone, it is recycled here to free its memory.
                    if (!handled) {
                        Bitmap bitmap2 = result.b;
                        if (bitmap2 != null) {
                            bitmap2.recycle();
                        }
                    }
                    return unit;
                default:
                    Preferences.Key key = (Preferences.Key) this.source;
                    Long timeStamp = (Long) this.extra;
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences target = (MutablePreferences) this.file;
                    // Passes the stored key and timestamp to the target given as the scope
                    // argument.
                    target.set(key, timeStamp);
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds cases 1 to 3; file stays unset until create stores the scope in it.
     */
    public BitmapCropCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.source = obj;
        this.extra = obj2;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
