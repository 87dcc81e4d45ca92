package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * CanHub cropper internals (BitmapCroppingWorkerJob's and BitmapLoadingWorkerJob's result
 * delivery to CropImageView and CropImageActivity, through the f6.* worker-job types and the
 * view's private fields), which the shrinker merged into BitmapCropCoroutine as states 1 and 2.
 * Only the cropper would create or call them; the cropper is not served and its stand-in in
 * stubs/lib has none of these internals, so these lines are left out of the build. They stand
 * here as they stood in BitmapCropCoroutine's invoke, create and invokeSuspend.
 */
final class BitmapCropCoroutineLibraryParts extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int stateIndex;
    public Object file;
    public final Object source;
    public final Object extra;

    BitmapCropCoroutineLibraryParts(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.source = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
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
        }
        return null;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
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
        }
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.stateIndex;
            Unit unit = Unit.INSTANCE;
            CoroutineScope scope;
            switch (i) {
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
            }
        } catch (Throwable th) {
            throw new RuntimeException(th);
        }
        return null;
    }
}
