/*
 * Immutable transaction record of 23 text fields with value equality, hashing and a labelled text
 * form. Every field is a String, including amounts, fees and the date, so comparisons are textual:
 * "5000" and "5000.00" are different values.
 */
package remittance.model;

import app.common.CommonUtils;

import launcher.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtil;

public final class TransactionReport {

    public final String acNo;

    /**
     * Held as the text given; nothing in this class parses or checks it.
     */
    public final String amount;

    public final String bAmount;

    public final String bNo;

    public final String bSlabAmount;

    public final String bTrnId;

    public final String bUtrNo;

    public final String bankName;

    public final String channel;

    public final String custMob;

    public final String custName;

    public final String fees;

    public final String recMob;

    public final String recName;

    public final String recNo;

    public final String remarks;

    public final String rtCode;

    public final String rtName;

    public final String status;

    public final String statusMessage;

    public final String tid;

    /**
     * Stored as given, so equality depends on the exact date formatting.
     */
    public final String trnDate;

    public final String utrNo;

    /**
     * All 23 parameters are Strings in one fixed order. Swapping a pair such as utrNo and fees
     * still compiles and stores data under the wrong fields, so call sites must follow this order
     * exactly.
     */
    public TransactionReport(String tid, String trnDate, String custName, String custMob, String recName, String recMob, String bankName, String acNo, String amount, String utrNo, String fees, String channel, String status, String statusMessage, String remarks, String recNo, String rtCode, String rtName, String bTrnId, String bUtrNo, String bAmount, String bSlabAmount, String bNo) {
        this.tid = tid;
        this.trnDate = trnDate;
        this.custName = custName;
        this.custMob = custMob;
        this.recName = recName;
        this.recMob = recMob;
        this.bankName = bankName;
        this.acNo = acNo;
        this.amount = amount;
        this.utrNo = utrNo;
        this.fees = fees;
        this.channel = channel;
        this.status = status;
        this.statusMessage = statusMessage;
        this.remarks = remarks;
        this.recNo = recNo;
        this.rtCode = rtCode;
        this.rtName = rtName;
        this.bTrnId = bTrnId;
        this.bUtrNo = bUtrNo;
        this.bAmount = bAmount;
        this.bSlabAmount = bSlabAmount;
        this.bNo = bNo;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TransactionReport)) {
            return false;
        }
        TransactionReport transactionReport = (TransactionReport) other;
        // Compares all fields with Intrinsics.areEqual in constructor order and returns false at
        // the first mismatch; nulls count as equal to nulls.
        if(!Intrinsics.areEqual(this.tid, transactionReport.tid) || !Intrinsics.areEqual(this.trnDate, transactionReport.trnDate) || !Intrinsics.areEqual(this.custName, transactionReport.custName) || !Intrinsics.areEqual(this.custMob, transactionReport.custMob) || !Intrinsics.areEqual(this.recName, transactionReport.recName) || !Intrinsics.areEqual(this.recMob, transactionReport.recMob) || !Intrinsics.areEqual(this.bankName, transactionReport.bankName) || !Intrinsics.areEqual(this.acNo, transactionReport.acNo) || !Intrinsics.areEqual(this.amount, transactionReport.amount) || !Intrinsics.areEqual(this.utrNo, transactionReport.utrNo) || !Intrinsics.areEqual(this.fees, transactionReport.fees) || !Intrinsics.areEqual(this.channel, transactionReport.channel) || !Intrinsics.areEqual(this.status, transactionReport.status) || !Intrinsics.areEqual(this.statusMessage, transactionReport.statusMessage) || !Intrinsics.areEqual(this.remarks, transactionReport.remarks) || !Intrinsics.areEqual(this.recNo, transactionReport.recNo) || !Intrinsics.areEqual(this.rtCode, transactionReport.rtCode) || !Intrinsics.areEqual(this.rtName, transactionReport.rtName) || !Intrinsics.areEqual(this.bTrnId, transactionReport.bTrnId) || !Intrinsics.areEqual(this.bUtrNo, transactionReport.bUtrNo) || !Intrinsics.areEqual(this.bAmount, transactionReport.bAmount) || !Intrinsics.areEqual(this.bSlabAmount, transactionReport.bSlabAmount) || !Intrinsics.areEqual(this.bNo, transactionReport.bNo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // tid.hashCode() and bNo.hashCode() are called directly, so either being null throws. tid
        // seeds the fold, trnDate through bSlabAmount are combined in constructor order, and the
        // hash of bNo is added at the end rather than combined.
        return this.bNo.hashCode() + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.tid.hashCode() * 31, 31, this.trnDate), 31, this.custName), 31, this.custMob), 31, this.recName), 31, this.recMob), 31, this.bankName), 31, this.acNo), 31, this.amount), 31, this.utrNo), 31, this.fees), 31, this.channel), 31, this.status), 31, this.statusMessage), 31, this.remarks), 31, this.recNo), 31, this.rtCode), 31, this.rtName), 31, this.bTrnId), 31, this.bUtrNo), 31, this.bAmount), 31, this.bSlabAmount);
    }

    @Override
    public String toString() {
        // Labels follow DMRCMNReport and use some spellings that differ from the fields, such as
        // bTrnID for bTrnId.
        StringBuilder builder = StringBuilderUtil.builderOf("DMRCMNReport(tid=", this.tid, ", trnDate=", this.trnDate, ", custName=");
        CommonUtils.appendAll(builder, this.custName, ", custMob=", this.custMob, ", recName=");
        CommonUtils.appendAll(builder, this.recName, ", recMob=", this.recMob, ", bankName=");
        CommonUtils.appendAll(builder, this.bankName, ", acNo=", this.acNo, ", amount=");
        CommonUtils.appendAll(builder, this.amount, ", utrNo=", this.utrNo, ", fees=");
        CommonUtils.appendAll(builder, this.fees, ", channel=", this.channel, ", status=");
        CommonUtils.appendAll(builder, this.status, ", statusMessage=", this.statusMessage, ", remarks=");
        CommonUtils.appendAll(builder, this.remarks, ", recNo=", this.recNo, ", rtCode=");
        CommonUtils.appendAll(builder, this.rtCode, ", rtName=", this.rtName, ", bTrnID=");
        CommonUtils.appendAll(builder, this.bTrnId, ", bUtrNo=", this.bUtrNo, ", bAmount=");
        CommonUtils.appendAll(builder, this.bAmount, ", bSlabAmount=", this.bSlabAmount, ", bNo=");
        // The last field and the closing parenthesis are passed to
        // ActivityLauncher.appendAndBuild, whose result is returned as the text.
        return ActivityLauncher.appendAndBuild(builder, this.bNo, ")");
    }
}
