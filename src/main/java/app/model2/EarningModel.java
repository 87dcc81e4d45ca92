/*
 * Mutable per-service earnings record: service id and name, discount and charge settings, and
 * transaction, amount, charge and discount totals, all held as strings. Equality, hashing and the
 * text form cover all nine fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/* data class for earning model
 */
public final class EarningModel {

    /**
     * No constructor is declared, so every field begins null until a caller assigns it.
     */
    public String serId;
    public String serviceName;
    /**
     * discount, charge and the totals are text; any arithmetic on them needs parsing first.
     */
    public String discount;
    public String charge;
    public String totalTrn;
    public String totalAmt;
    public String totalTrnAmt;
    public String totalChargeAmt;
    public String totalDiscountAmt;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EarningModel)) return false;

        EarningModel other = (EarningModel) o;

        // Null-safe field checks run in declaration order and stop at the first difference.
        if (!Intrinsics.areEqual(serId, other.serId)) return false;
        if (!Intrinsics.areEqual(serviceName, other.serviceName)) return false;
        if (!Intrinsics.areEqual(discount, other.discount)) return false;
        if (!Intrinsics.areEqual(charge, other.charge)) return false;
        if (!Intrinsics.areEqual(totalTrn, other.totalTrn)) return false;
        if (!Intrinsics.areEqual(totalAmt, other.totalAmt)) return false;
        if (!Intrinsics.areEqual(totalTrnAmt, other.totalTrnAmt)) return false;
        if (!Intrinsics.areEqual(totalChargeAmt, other.totalChargeAmt)) return false;
        return Intrinsics.areEqual(totalDiscountAmt, other.totalDiscountAmt);
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier fold as the other report models: for two fields with hashes h1 and h2
        // the result would be 31 * h1 + h2, extended here across nine.
        int result = serId.hashCode();
        result = 31 * result + serviceName.hashCode();
        result = 31 * result + discount.hashCode();
        result = 31 * result + charge.hashCode();
        result = 31 * result + totalTrn.hashCode();
        result = 31 * result + totalAmt.hashCode();
        result = 31 * result + totalTrnAmt.hashCode();
        result = 31 * result + totalChargeAmt.hashCode();
        result = 31 * result + totalDiscountAmt.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "EarningModel(serID=" + serId + ", serviceName=" + serviceName + ", discount=" + discount + ", charge=" + charge + ", totalTrn=" + totalTrn + ", totalAmt=" + totalAmt + ", totalTrnAmt=" + totalTrnAmt + ", totalChargeAmt=" + totalChargeAmt + ", totalDiscountAmt=" + totalDiscountAmt + ')';
    }
}
