/*
 * Immutable request for a wallet top-up, made of fourteen strings set once through the
 * constructor. They cover the firm, the order, memCode, the amounts, the bank, the payment mode,
 * the discount, the dates, the reference and the wallet. No field is null-checked on construction.
 * equals compares all fourteen in declaration order, hashCode chains them through
 * CommonUtils.hashCombine, and toString writes them with shortened labels.
 */
package app.model2;

import app.common.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TopupReqModel {
    public final String firmName;
    public final String orderId;
    public final String orderAmount;
    public final String memCode;
    public final String topupAmount;
    public final String bankName;
    public final String paymentMode;
    public final String discountPercent;
    public final String discountAmount;
    public final String ordDate;
    public final String topupDate;
    public final String refNo;
    public final String walletType;
    public final String walletName;

    /**
     * Arguments map one to one onto fields in the same order. Because every parameter is a String,
     * swapping two arguments still compiles, so callers must keep this exact order.
     */
    public TopupReqModel(String firmName, String orderId, String orderAmount, String memCode, String topupAmount, String bankName, String paymentMode, String discountPercent, String discountAmount, String ordDate, String topupDate, String refNo, String walletType, String walletName) {
        this.firmName = firmName;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.memCode = memCode;
        this.topupAmount = topupAmount;
        this.bankName = bankName;
        this.paymentMode = paymentMode;
        this.discountPercent = discountPercent;
        this.discountAmount = discountAmount;
        this.ordDate = ordDate;
        this.topupDate = topupDate;
        this.refNo = refNo;
        this.walletType = walletType;
        this.walletName = walletName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopupReqModel)) {
            return false;
        }
        TopupReqModel topupReqModel = (TopupReqModel) obj;
        // The fourteen comparisons are joined with ||, so evaluation stops at the first field that
        // differs; two null values count as equal.
        if (!Intrinsics.areEqual(this.firmName, topupReqModel.firmName) || !Intrinsics.areEqual(this.orderId, topupReqModel.orderId) || !Intrinsics.areEqual(this.orderAmount, topupReqModel.orderAmount) || !Intrinsics.areEqual(this.memCode, topupReqModel.memCode) || !Intrinsics.areEqual(this.topupAmount, topupReqModel.topupAmount) || !Intrinsics.areEqual(this.bankName, topupReqModel.bankName) || !Intrinsics.areEqual(this.paymentMode, topupReqModel.paymentMode) || !Intrinsics.areEqual(this.discountPercent, topupReqModel.discountPercent) || !Intrinsics.areEqual(this.discountAmount, topupReqModel.discountAmount) || !Intrinsics.areEqual(this.ordDate, topupReqModel.ordDate) || !Intrinsics.areEqual(this.topupDate, topupReqModel.topupDate) || !Intrinsics.areEqual(this.refNo, topupReqModel.refNo) || !Intrinsics.areEqual(this.walletType, topupReqModel.walletType) || !Intrinsics.areEqual(this.walletName, topupReqModel.walletName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // firmName and walletName are dereferenced directly, so a null in either makes this throw.
        // The chain seeds with firmName's hash times 31 and folds orderId through walletType in
        // declaration order. walletName's hash is added after the chain.
        return this.walletName.hashCode() + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.firmName.hashCode() * 31, 31, this.orderId), 31, this.orderAmount), 31, this.memCode), 31, this.topupAmount), 31, this.bankName), 31, this.paymentMode), 31, this.discountPercent), 31, this.discountAmount), 31, this.ordDate), 31, this.topupDate), 31, this.refNo), 31, this.walletType);
    }

    @Override
    public final String toString() {
        // Thirteen fields are copied to locals; walletName is read straight from the field when it
        // is appended further down.
        String firmName = this.firmName;
        String orderId = this.orderId;
        String orderAmount = this.orderAmount;
        String memCode = this.memCode;
        String topupAmount = this.topupAmount;
        String bankName = this.bankName;
        String paymentMode = this.paymentMode;
        String discountPercent = this.discountPercent;
        String discountAmount = this.discountAmount;
        String ordDate = this.ordDate;
        String topupDate = this.topupDate;
        String refNo = this.refNo;
        String walletType = this.walletType;
        StringBuilder sb = new StringBuilder("TopupReqModel(firmName=");
        sb.append(firmName);
        // Several labels differ from the field names. orderId prints as ordID, orderAmount as
        // ordAmt, topupAmount as topupAmt, discountPercent as discPer and discountAmount as
        // discRS, so anything that matches on this text must use these labels.
        sb.append(", ordID=");
        sb.append(orderId);
        sb.append(", ordAmt=");
        sb.append(orderAmount);
        sb.append(", memCode=");
        sb.append(memCode);
        sb.append(", topupAmt=");
        sb.append(topupAmount);
        sb.append(", bankName=");
        sb.append(bankName);
        sb.append(", paymentMode=");
        sb.append(paymentMode);
        sb.append(", discPer=");
        sb.append(discountPercent);
        sb.append(", discRS=");
        sb.append(discountAmount);
        sb.append(", ordDate=");
        sb.append(ordDate);
        sb.append(", topupDate=");
        sb.append(topupDate);
        sb.append(", refNo=");
        sb.append(refNo);
        sb.append(", walletType=");
        sb.append(walletType);
        sb.append(", walletName=");
        sb.append(this.walletName);
        sb.append(")");
        return sb.toString();
    }
}
