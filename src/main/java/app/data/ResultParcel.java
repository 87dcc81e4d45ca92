/*
 * Holds a numeric code and three strings and writes them into a parcel as numbered fields: code as
 * field 2, then name, detail and description as fields 3, 4 and 5.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreator(0);
    public int code;
    public String description;
    public String detail;
    public String name;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelFieldWriter.beginHeader(parcel, 20293);
        int codeValue = this.code;
        // The size 4 matches the byte width of the int written right after it.
        ParcelFieldWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(codeValue);
        ParcelFieldWriter.writeString(parcel, 3, this.name);
        ParcelFieldWriter.writeString(parcel, 4, this.detail);
        ParcelFieldWriter.writeString(parcel, 5, this.description);
        ParcelFieldWriter.finishHeader(parcel, position);
    }
}
