/*
 * Result callback for the crop activity; the kind fixed at construction decides how the value
 * given to h is read. Kind 0 takes a picked Uri, and every other kind takes a Boolean success flag
 * and reuses the Uri held in u0. A usable Uri is stored in q0 and loaded into s0 when s0 exists;
 * otherwise the activity finishes with RESULT_CANCELED.
 */
package crop.contract;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropActivityCallback2 implements d.b_2 {
    public final int kind;
    public final CropImageActivity activity;

    public CropActivityCallback2(CropImageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void h(Object p0) {
        int kind = this.kind;
        CropImageActivity activity = this.activity;
        switch(kind) {
            case 0: {
                Uri uri = (Uri) p0;
                int ignored = CropImageActivity.x0;
                // A null Uri means nothing was chosen; setResult(0) is RESULT_CANCELED.
                if (uri == null) {
                    activity.setResult(0);
                    activity.finish();
                    return;
                }

                activity.q0 = uri;
                CropImageView cropImageView = activity.s0;
                // s0 may be null, and q0 is still set in that case, so the chosen Uri is kept
                // either way.
                if (cropImageView != null) {
                    cropImageView.setImageUriAsync(activity.q0);
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) p0;
                int ignored = CropImageActivity.x0;
                ig.i.d(bool, "it");
                // Only a true flag with a non-null u0 loads the image; false, or true with u0
                // null, falls through to the cancel path.
                if (bool.booleanValue()) {
                    Uri cameraUri = activity.u0;
                    if (cameraUri != null) {
                        activity.q0 = cameraUri;
                        CropImageView cropImageView = activity.s0;
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(activity.q0);
                        }
                        return;
                    }
                }
                activity.setResult(0);
                activity.finish();
            }
        }
    }
}
