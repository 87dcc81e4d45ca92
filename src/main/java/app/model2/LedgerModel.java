/*
 * Holds one ledger row as five mutable string fields and gives it value semantics. equals and
 * hashCode cover every field in the same order, and toString renders them as a labelled list. With
 * no constructor, every field starts null until a caller assigns it directly.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class LedgerModel {
    public String trnDate;
    public String particulars;
    public String creditAmount;
    public String debitAmount;
    public String balance;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LedgerModel)) return false;
        LedgerModel ledgerModel = (LedgerModel) o;
        // Each field is compared with Intrinsics.areEqual, so two nulls count as equal, and the
        // method returns at the first field that differs.
        if (!Intrinsics.areEqual(trnDate, ledgerModel.trnDate)) return false;
        if (!Intrinsics.areEqual(particulars, ledgerModel.particulars)) return false;
        if (!Intrinsics.areEqual(creditAmount, ledgerModel.creditAmount)) return false;
        if (!Intrinsics.areEqual(debitAmount, ledgerModel.debitAmount)) return false;
        if (!Intrinsics.areEqual(balance, ledgerModel.balance)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null here or hashCode throws NullPointerException. Example: with
        // all five fields "a" (hash 97), the running result goes 97, 3104, 96321, 2986048,
        // 92567585.
        int result = trnDate.hashCode();
        result = result * 31 + particulars.hashCode();
        result = result * 31 + creditAmount.hashCode();
        result = result * 31 + debitAmount.hashCode();
        result = result * 31 + balance.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String trnDate = this.trnDate;
        String particulars = this.particulars;
        String creditAmount = this.creditAmount;
        String debitAmount = this.debitAmount;
        String balance = this.balance;
        StringBuilder sb = new StringBuilder("LedgerModel(trnDate=");
        sb.append(trnDate);
        sb.append(", particulars=");
        sb.append(particulars);
        sb.append(", creditAmount=");
        sb.append(creditAmount);
        sb.append(", debitAmount=");
        sb.append(debitAmount);
        sb.append(", balance=");
        sb.append(balance);
        sb.append(")");
        return sb.toString();
    }
}
