/*
 * Mutable record of one complaint: id, date, type, description, status and reply, all strings,
 * with field-by-field equality, hashing and text form.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/* data class for a complaint entry
 */
public final class ComplaintModel {

    /**
     * No constructor is declared, so every field starts null and must be assigned directly.
     */
    public String compId;
    public String compDate;
    public String compType;
    public String compDesc;
    public String compStatus;
    public String compReply;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComplaintModel)) return false;

        ComplaintModel other = (ComplaintModel) o;

        // Fields are compared in declaration order with null-safe equality; the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(compId, other.compId)) return false;
        if (!Intrinsics.areEqual(compDate, other.compDate)) return false;
        if (!Intrinsics.areEqual(compType, other.compType)) return false;
        if (!Intrinsics.areEqual(compDesc, other.compDesc)) return false;
        if (!Intrinsics.areEqual(compStatus, other.compStatus)) return false;
        return Intrinsics.areEqual(compReply, other.compReply);
    }

    @Override
    public final int hashCode() {
        // Combines the six field hashes in declaration order, multiplying the running value by 31
        // before each addition; it calls hashCode on each field directly.
        int result = compId.hashCode();
        result = 31 * result + compDate.hashCode();
        result = 31 * result + compType.hashCode();
        result = 31 * result + compDesc.hashCode();
        result = 31 * result + compStatus.hashCode();
        result = 31 * result + compReply.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ComplaintModel(compID=" + compId + ", compDate=" + compDate + ", compType=" + compType + ", compDesc=" + compDesc + ", compStatus=" + compStatus + ", compReply=" + compReply + ')';
    }
}
