/*
 * Immutable row of a service and bank report holding eighteen string fields. It is built either
 * directly, or through a shorter constructor that fills the last three fields with empty strings
 * and can blank pid through a flag bit. Equality, hashing and the text form cover every field in
 * declaration order.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/* data class for a service and bank report row
 */
public final class CmnReportModel {
    /**
     * Every value, including amounts and dates, is kept as the string it was given; nothing is
     * parsed or checked for format here.
     */
    public final String serId;
    public final String serName;
    public final String serType;
    public final String trnNo;
    public final String trnDate;
    public final String custNo;
    /**
     * amt is text, so callers comparing or summing amounts must parse it themselves.
     */
    public final String amt;
    public final String status;
    public final String stsMessage;
    public final String oprId;
    public final String oprI;
    public final String rtDP;
    public final String rtDR;
    public final String cName;
    public final String pid;
    public final String memCode;
    public final String firmName;
    /**
     * memCode, firmName and trnId get real values only through the full constructor.
     */
    public final String trnId;

    // bit 0x4000 of defaults replaces pid with an empty string; memCode, firmName and trnId are always empty
    public CmnReportModel(String serId, String serName, String serType, String trnNo, String trnDate, String custNo, String amt, String status, String stsMessage, String oprId, String oprI, String rtDP, String rtDR, String cName, String pid, int defaults) {
        // Only bit 0x4000 is tested: defaults 0x4000 or 0x4001 give pid "", while 0 or 0x0001 pass
        // pid through unchanged. A null pid is therefore accepted only when the bit is set, since
        // it is replaced before the check.
        this(serId, serName, serType, trnNo, trnDate, custNo, amt, status, stsMessage, oprId, oprI, rtDP, rtDR, cName, (defaults & 0x4000) != 0 ? "" : pid,"","","");
    }

    public CmnReportModel(String serId, String serName, String serType, String trnNo, String trnDate, String custNo, String amt, String status, String stsMessage, String oprId, String oprI, String rtDP, String rtDR, String cName, String pid, String memCode, String firmName, String trnId) {
        // pid is the only argument checked; a null pid throws here before any field is set, while
        // the other arguments are stored even when null.
        Intrinsics.checkNotNullParameter(pid, "pid");
        this.serId = serId;
        this.serName = serName;
        this.serType = serType;
        this.trnNo = trnNo;
        this.trnDate = trnDate;
        this.custNo = custNo;
        this.amt = amt;
        this.status = status;
        this.stsMessage = stsMessage;
        this.oprId = oprId;
        this.oprI = oprI;
        this.rtDP = rtDP;
        this.rtDR = rtDR;
        this.cName = cName;
        this.pid = pid;
        this.memCode = memCode;
        this.firmName = firmName;
        this.trnId = trnId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CmnReportModel)) return false;

        CmnReportModel other = (CmnReportModel) o;

        // Intrinsics.areEqual compares null-safely, so two rows with null in the same field still
        // count as equal; the first differing field ends the check.
        if (!Intrinsics.areEqual(serId, other.serId)) return false;
        if (!Intrinsics.areEqual(serName, other.serName)) return false;
        if (!Intrinsics.areEqual(serType, other.serType)) return false;
        if (!Intrinsics.areEqual(trnNo, other.trnNo)) return false;
        if (!Intrinsics.areEqual(trnDate, other.trnDate)) return false;
        if (!Intrinsics.areEqual(custNo, other.custNo)) return false;
        if (!Intrinsics.areEqual(amt, other.amt)) return false;
        if (!Intrinsics.areEqual(status, other.status)) return false;
        if (!Intrinsics.areEqual(stsMessage, other.stsMessage)) return false;
        if (!Intrinsics.areEqual(oprId, other.oprId)) return false;
        if (!Intrinsics.areEqual(oprI, other.oprI)) return false;
        if (!Intrinsics.areEqual(rtDP, other.rtDP)) return false;
        if (!Intrinsics.areEqual(rtDR, other.rtDR)) return false;
        if (!Intrinsics.areEqual(cName, other.cName)) return false;
        if (!Intrinsics.areEqual(pid, other.pid)) return false;
        if (!Intrinsics.areEqual(memCode, other.memCode)) return false;
        if (!Intrinsics.areEqual(firmName, other.firmName)) return false;
        if (!Intrinsics.areEqual(trnId, other.trnId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in declaration order as result = 31 * result + hash, so swapping
        // the values of serId and serName changes the result.
        int result = serId.hashCode();
        result = 31 * result + serName.hashCode();
        result = 31 * result + serType.hashCode();
        result = 31 * result + trnNo.hashCode();
        result = 31 * result + trnDate.hashCode();
        result = 31 * result + custNo.hashCode();
        result = 31 * result + amt.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + stsMessage.hashCode();
        result = 31 * result + oprId.hashCode();
        result = 31 * result + oprI.hashCode();
        result = 31 * result + rtDP.hashCode();
        result = 31 * result + rtDR.hashCode();
        result = 31 * result + cName.hashCode();
        result = 31 * result + pid.hashCode();
        result = 31 * result + memCode.hashCode();
        result = 31 * result + firmName.hashCode();
        result = 31 * result + trnId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Labels mostly mirror the field names, but oprId and trnId print as oprID and trnID,
        // which matters when searching logs.
        return "CmnReportModel(serId=" + serId + ", serName=" + serName + ", serType=" + serType + ", trnNo=" + trnNo + ", trnDate=" + trnDate + ", custNo=" + custNo + ", amt=" + amt + ", status=" + status + ", stsMessage=" + stsMessage + ", oprID=" + oprId + ", oprI=" + oprI + ", rtDP=" + rtDP + ", rtDR=" + rtDR + ", cName=" + cName + ", pid=" + pid + ", memCode=" + memCode + ", firmName=" + firmName + ", trnID=" + trnId + ')';
    }
}
