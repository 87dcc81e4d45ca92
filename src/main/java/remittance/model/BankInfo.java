/*
 * Immutable bank record with value equality over its four fields.
 */
package remittance.model;

import app.common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtil;

public final class BankInfo {

    public final String bankId;

    public final String bankName;

    public final String bankIfsc;
    public final boolean verified;

    public BankInfo(String bankId, String bankName, String bankIfsc, boolean verified) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.bankIfsc = bankIfsc;
        this.verified = verified;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankInfo)) {
            return false;
        }
        BankInfo bankInfo = (BankInfo) other;
        // Strings are compared with Intrinsics.areEqual, which treats two nulls as equal.
        if (!Intrinsics.areEqual(this.bankId, bankInfo.bankId) || !Intrinsics.areEqual(this.bankName, bankInfo.bankName) || !Intrinsics.areEqual(this.bankIfsc, bankInfo.bankIfsc) || this.verified != bankInfo.verified) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // bankId.hashCode() is called directly, so a null bankId throws here. The other two
        // strings are folded in through CommonUtils.hashCombine, and the hash of verified is added
        // last.
        return Boolean.hashCode(this.verified) + CommonUtils.hashCombine(CommonUtils.hashCombine(this.bankId.hashCode() * 31, 31, this.bankName), 31, this.bankIfsc);
    }

    @Override
    public String toString() {
        // The text uses the labels DMRCMNBanks, bankID, bankIFSC and isVerified, which differ from
        // the field names, so logs must be searched by those labels.
        return StringBuilderUtil.builderOf("DMRCMNBanks(bankID=", this.bankId, ", bankName=", this.bankName, ", bankIFSC=") + this.bankIfsc + ", isVerified=" + this.verified + ")";
    }
}
