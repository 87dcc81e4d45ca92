/*
 * Parcelable crop result that writes its inherited fields to a Parcel so it can be passed between
 * activities or processes; the CREATOR rebuilds it.
 */
package crop.contract;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

public final class CropResult extends CropResultBase implements Parcelable {
    /**
     * Creator built with kind 22; it has to read values in exactly the order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<CropResult> CREATOR = new ParcelCreator(22);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ig.i.e(dest, "dest");
        // Write order is original Uri, cropped Uri, error as Serializable, points, crop rect,
        // whole-image rect, rotation, then sample size; reordering breaks reading.
        dest.writeParcelable(originalUri, flags);
        dest.writeParcelable(croppedUri, flags);
        dest.writeSerializable(error);
        dest.writeFloatArray(cropPoints);
        dest.writeParcelable(cropRect, flags);
        dest.writeParcelable(wholeImageRect, flags);
        dest.writeInt(rotation);
        dest.writeInt(sampleSize);
    }

    public CropResult(Uri originalUri, Uri croppedUri, Exception error, float[] cropPoints, Rect cropRect,
            Rect wholeImageRect, int rotation, int sampleSize) {
        super(originalUri, croppedUri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize);
    }
}
