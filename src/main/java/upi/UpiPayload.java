package upi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a scanned UPI QR code (upi://pay?...) carries: payee address (pa), payee name (pn), amount
 * (am), currency (cu), note (tn), merchant code (mc), transaction reference (tr) and the raw text.
 * The scanner sheet hands it to the UPI screen under the result key "upi_payload".
 */
public final class UpiPayload implements Parcelable {
    public final String upiId;
    public final String payeeName;
    public final String amount;
    public final String currency;
    public final String note;
    public final String merchantCode;
    public final String transactionRef;
    public final String raw;

    public static final Creator<UpiPayload> CREATOR = new Creator<UpiPayload>() {
        @Override
        public UpiPayload createFromParcel(Parcel in) {
            return new UpiPayload(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public UpiPayload[] newArray(int size) {
            return new UpiPayload[size];
        }
    };

    public UpiPayload(String upiId, String payeeName, String amount, String currency, String note, String merchantCode, String transactionRef, String raw) {
        this.upiId = upiId;
        this.payeeName = payeeName;
        this.amount = amount;
        this.currency = currency;
        this.note = note;
        this.merchantCode = merchantCode;
        this.transactionRef = transactionRef;
        this.raw = raw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.upiId);
        out.writeString(this.payeeName);
        out.writeString(this.amount);
        out.writeString(this.currency);
        out.writeString(this.note);
        out.writeString(this.merchantCode);
        out.writeString(this.transactionRef);
        out.writeString(this.raw);
    }
}
