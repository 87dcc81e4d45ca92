/*
 * A client-side binder proxy that sends a binder and a DialogUtils parcelable as transaction 1 and
 * reads back a ReceiptDetails array.
 */
package app.data;

import android.os.IBinder;
import android.os.Parcel;

public final class TypedResultsProxy extends ipc.BaseProxy {
    public TypedResultsProxy(IBinder remote, String descriptor, int mode) {
        super(remote, descriptor, mode);
    }

    public final ReceiptDetails[] getTypedResults(wrapper.BinderWrapper binderWrapper, DialogUtils dialogUtils) {
        Parcel data = obtainData();
        int ignored = ParcelHelper.token;
        data.writeStrongBinder(binderWrapper);
        // The 1 before the parcelable marks it as present, the usual AIDL layout, so the receiver
        // must read the fields in this order.
        data.writeInt(1);
        dialogUtils.writeToParcel(data, 0);
        Parcel reply = transactAndRead(data, 1);
        // createTypedArray returns null when the reply carries a negative length.
        ReceiptDetails[] results = reply.createTypedArray(ReceiptDetails.CREATOR);
        reply.recycle();
        return results;
    }
}
