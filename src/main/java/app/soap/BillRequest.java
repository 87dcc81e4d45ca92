/*
 * Immutable result for one keyed, positioned request, holding parsed JSON data or an error text,
 * either of which may be null. Equality and hashing use all four fields, so two results match only
 * when key, position, data and error all agree.
 */
package app.soap;

import kotlin.jvm.internal.Intrinsics;

import launcher.ActivityLauncher;

import org.json.JSONObject;

public final class BillRequest {
    public final JSONObject data;
    public final String error;
    public final int position;
    public final String requestKey;

    /**
     * requestKey must be non-null because hashCode dereferences it without a check. data and error
     * are stored as given, including null.
     */
    public BillRequest(String requestKey, int position, JSONObject jSONObject, String str) {
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.requestKey = requestKey;
        this.position = position;
        this.data = jSONObject;
        this.error = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillRequest)) {
            return false;
        }
        BillRequest billRequest = (BillRequest) obj;
        return Intrinsics.areEqual(this.requestKey, billRequest.requestKey) && this.position == billRequest.position && Intrinsics.areEqual(this.data, billRequest.data) && Intrinsics.areEqual(this.error, billRequest.error);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts from the key's hash times 31 and mixes in the position. Data and error are then
        // folded in with the same multiplier.
        int c = ActivityLauncher.combineHash(this.position, this.requestKey.hashCode() * 31, 31);
        JSONObject jSONObject = this.data;
        // A null data or error counts as 0, so a result with null data and null error hashes from
        // key and position alone.
        int hashCode = (c + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31;
        String str = this.error;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MultipleApiResponse(requestKey=" + this.requestKey + ", position=" + this.position + ", data=" + this.data + ", error=" + this.error + ")";
    }
}
