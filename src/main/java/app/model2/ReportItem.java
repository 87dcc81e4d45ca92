/*
 * Mutable entry giving a service's name, discount and discount type as strings, with equality and
 * hashing over all three.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/* Discount entry for a service
 */
public final class ReportItem {

    /**
     * No constructor is declared; fields start null until assigned.
     */
    public String serviceName;
    public String discount;
    public String discType;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReportItem)) return false;

        ReportItem other = (ReportItem) o;

        if (!Intrinsics.areEqual(serviceName, other.serviceName)) return false;
        if (!Intrinsics.areEqual(discount, other.discount)) return false;
        return Intrinsics.areEqual(discType, other.discType);
    }

    @Override
    public final int hashCode() {
        int result = serviceName.hashCode();
        result = 31 * result + discount.hashCode();
        result = 31 * result + discType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The text form is labelled DiscountModel, so log output shows that name rather than
        // ReportItem.
        return "DiscountModel(serviceName=" + serviceName + ", discount=" + discount + ", discType=" + discType + ')';
    }
}
