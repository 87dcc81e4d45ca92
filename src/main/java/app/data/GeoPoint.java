/*
 * Holds a latitude and longitude pair and writes both into a parcel as numbered double fields
 * inside one header, latitude as field 1 and longitude as field 2.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GeoPoint extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GeoPoint> CREATOR = new ParcelableCreator(21);
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int position = ParcelFieldWriter.beginHeader(out, 20293);
        // Each field header goes before its value, and the size 8 matches the byte width of the
        // double written right after it.
        ParcelFieldWriter.writeFieldHeader(out, 1, 8);
        out.writeDouble(this.latitude);
        ParcelFieldWriter.writeFieldHeader(out, 2, 8);
        out.writeDouble(this.longitude);
        ParcelFieldWriter.finishHeader(out, position);
    }
}
