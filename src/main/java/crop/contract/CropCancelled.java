/*
 * Crop result subclass whose shared CANCELLED instance stands for a crop the user cancelled.
 */
package crop.contract;

import android.graphics.Rect;
import android.net.Uri;

public final class CropCancelled extends CropResultBase {

    public CropCancelled(Uri originalUri, Uri croppedUri, Exception error, float[] cropPoints, Rect cropRect,
            Rect wholeImageRect, int rotation, int sampleSize)
    {
        super(originalUri, croppedUri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
    }

    /**
     * Singleton with no Uris or rects, an empty point array, zero rotation and sample size, so its
     * only payload is the CropException with the cancel message.
     */
    public static final CropCancelled CANCELLED = new CropCancelled(
            null, null,
            new CropException("crop: cropping has been cancelled by the user"),
            new float[0],
            null, null,
            0, 0
    );
}
