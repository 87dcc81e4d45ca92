/*
 * Immutable voucher record of seven strings set once through the constructor: voucherNo, mCode,
 * firm, date, reference, amount and remarks. equals compares them all in declaration order,
 * hashCode folds them in the same order through CommonUtils.hashCombine, and toString lists them
 * under their field names.
 */
package app.model2;

import app.common.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherModel {
    public final String voucherNo;
    public final String mCode;
    public final String firmName;
    public final String voucherDate;
    public final String refNo;
    public final String amount;
    public final String remarks;

    /**
     * No argument is checked, so any field may end up null.
     */
    public VoucherModel(String voucherNo, String mCode, String firmName, String voucherDate, String refNo, String amount, String remarks) {
        this.voucherNo = voucherNo;
        this.mCode = mCode;
        this.firmName = firmName;
        this.voucherDate = voucherDate;
        this.refNo = refNo;
        this.amount = amount;
        this.remarks = remarks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VoucherModel)) {
            return false;
        }
        VoucherModel voucherModel = (VoucherModel) obj;
        // The checks are joined with ||, so evaluation stops at the first field that differs; two
        // nulls count as equal.
        if (!Intrinsics.areEqual(this.voucherNo, voucherModel.voucherNo) || !Intrinsics.areEqual(this.mCode, voucherModel.mCode) || !Intrinsics.areEqual(this.firmName, voucherModel.firmName) || !Intrinsics.areEqual(this.voucherDate, voucherModel.voucherDate) || !Intrinsics.areEqual(this.refNo, voucherModel.refNo) || !Intrinsics.areEqual(this.amount, voucherModel.amount) || !Intrinsics.areEqual(this.remarks, voucherModel.remarks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // voucherNo seeds the chain as its hash times 31, mCode through amount are folded in
        // order, and remarks' hash is added last. voucherNo and remarks must be non-null, or this
        // throws NullPointerException.
        return this.remarks.hashCode() + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.voucherNo.hashCode() * 31, 31, this.mCode), 31, this.firmName), 31, this.voucherDate), 31, this.refNo), 31, this.amount);
    }

    @Override
    public final String toString() {
        // A null field prints as the text null, since StringBuilder.append writes that for a null
        // string.
        StringBuilder sb = new StringBuilder("VoucherModel(voucherNo=");
        sb.append(this.voucherNo);
        sb.append(", mCode=");
        sb.append(this.mCode);
        sb.append(", firmName=");
        sb.append(this.firmName);
        sb.append(", voucherDate=");
        sb.append(this.voucherDate);
        sb.append(", refNo=");
        sb.append(this.refNo);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", remarks=");
        sb.append(this.remarks);
        sb.append(")");
        return sb.toString();
    }
}
