/*
 * Holds one top-up record row as ten mutable string fields covering the order, the top-up, the
 * wallet, the status, the remarks and the payer. With no constructor, every field starts null
 * until set. equals compares all ten in order, hashCode chains them through
 * CommonUtils.hashCombine, and toString lists them under their field names.
 */
package app.model2;

import app.common.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopupRecModel {
    public String ordDate;
    public String ordAmount;
    public String payMode;
    public String topupDate;
    public String topupAmount;
    public String topupBy;
    public String walletName;
    public String status;
    public String remarks;
    public String payer;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TopupRecModel)) return false;
        TopupRecModel topupRecModel = (TopupRecModel) o;
        // The comparison stops at the first differing field, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.ordDate, topupRecModel.ordDate)) return false;
        if (!Intrinsics.areEqual(this.ordAmount, topupRecModel.ordAmount)) return false;
        if (!Intrinsics.areEqual(this.payMode, topupRecModel.payMode)) return false;
        if (!Intrinsics.areEqual(this.topupDate, topupRecModel.topupDate)) return false;
        if (!Intrinsics.areEqual(this.topupAmount, topupRecModel.topupAmount)) return false;
        if (!Intrinsics.areEqual(this.topupBy, topupRecModel.topupBy)) return false;
        if (!Intrinsics.areEqual(this.walletName, topupRecModel.walletName)) return false;
        if (!Intrinsics.areEqual(this.status, topupRecModel.status)) return false;
        if (!Intrinsics.areEqual(this.remarks, topupRecModel.remarks)) return false;
        if (!Intrinsics.areEqual(this.payer, topupRecModel.payer)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // ordDate and payer are dereferenced directly, so both must be non-null here. The chain
        // starts from ordDate's hash times 31 and folds in ordAmount through remarks in
        // declaration order. payer's hash is added outside the chain.
        return this.payer.hashCode() + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.ordDate.hashCode() * 31, 31, this.ordAmount), 31, this.payMode), 31, this.topupDate), 31, this.topupAmount), 31, this.topupBy), 31, this.walletName), 31, this.status), 31, this.remarks);
    }

    @Override
    public final String toString() {
        String ordDate = this.ordDate;
        String ordAmount = this.ordAmount;
        String payMode = this.payMode;
        String topupDate = this.topupDate;
        String topupAmount = this.topupAmount;
        String topupBy = this.topupBy;
        String walletName = this.walletName;
        String status = this.status;
        String remarks = this.remarks;
        String payer = this.payer;
        // The output reads like TopupRecModel(ordDate=..., payer=...). A null field appears as the
        // text null, because StringBuilder.append writes that for a null string.
        StringBuilder sb = new StringBuilder("TopupRecModel(ordDate=");
        sb.append(ordDate);
        sb.append(", ordAmount=");
        sb.append(ordAmount);
        sb.append(", payMode=");
        sb.append(payMode);
        sb.append(", topupDate=");
        sb.append(topupDate);
        sb.append(", topupAmount=");
        sb.append(topupAmount);
        sb.append(", topupBy=");
        sb.append(topupBy);
        sb.append(", walletName=");
        sb.append(walletName);
        sb.append(", status=");
        sb.append(status);
        sb.append(", remarks=");
        sb.append(remarks);
        sb.append(", payer=");
        sb.append(payer);
        sb.append(")");
        return sb.toString();
    }
}
