/*
 * Immutable beneficiary record that stores nine constructor values and copies several of them into
 * alias fields, so the same data can be read under different names. Equality, hashing and text use
 * only the nine primary fields. The aliases always match those fields because they are final and
 * assigned from the same parameters.
 */
package remittance.model;

import app.common.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtil;

public final class BeneficiaryModel {

    public final String bankId;

    public final String rAcNo;

    public final String rBankName;

    public final String rId;

    public final String rIfsc;

    public final String rMobileNo;

    public final String rName;

    public final String rNo;
    public final boolean verified;
    /** The same values under the names the verification request reads: BKID, RID, RNM, RACNO, RIFSC. */
    public final String bankCode;
    public final String beneId;
    public final String beneName;
    public final String accountNo;
    public final String ifsc;
    /** The same values under the names the beneficiary search matches on. */
    public final String beneficiaryName;
    public final String accountNumber;
    public final String bankName;
    public final String ifscCode;
    public final String recipientNo;

    /**
     * Eight parameters are Strings, so swapping two compiles without error. Note that bankId is
     * fifth, between rMobileNo and rBankName, and verified is last.
     */
    public BeneficiaryModel(String rNo, String rId, String rName, String rMobileNo, String bankId, String rBankName, String rIfsc, String rAcNo, boolean verified) {
        this.rNo = rNo;
        this.rId = rId;
        this.rName = rName;
        this.rMobileNo = rMobileNo;
        this.bankId = bankId;
        this.rBankName = rBankName;
        this.rIfsc = rIfsc;
        this.rAcNo = rAcNo;
        this.verified = verified;
        // Each alias is assigned from a parameter, so the aliases cannot drift from the primary
        // fields after construction. rMobileNo and verified have no alias.
        this.bankCode = bankId;
        this.beneId = rId;
        this.beneName = rName;
        this.accountNo = rAcNo;
        this.ifsc = rIfsc;
        this.beneficiaryName = rName;
        this.accountNumber = rAcNo;
        this.bankName = rBankName;
        this.ifscCode = rIfsc;
        this.recipientNo = rNo;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof BeneficiaryModel)) {
            return false;
        }
        BeneficiaryModel beneficiaryModel = (BeneficiaryModel) other;
        // Compares the nine primary fields in constructor order; the aliases are skipped because
        // they copy those values.
        if(!Intrinsics.areEqual(this.rNo, beneficiaryModel.rNo) || !Intrinsics.areEqual(this.rId, beneficiaryModel.rId) || !Intrinsics.areEqual(this.rName, beneficiaryModel.rName) || !Intrinsics.areEqual(this.rMobileNo, beneficiaryModel.rMobileNo) || !Intrinsics.areEqual(this.bankId, beneficiaryModel.bankId) || !Intrinsics.areEqual(this.rBankName, beneficiaryModel.rBankName) || !Intrinsics.areEqual(this.rIfsc, beneficiaryModel.rIfsc) || !Intrinsics.areEqual(this.rAcNo, beneficiaryModel.rAcNo) || this.verified != beneficiaryModel.verified) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // rNo.hashCode() is called directly, so a null rNo throws. The other seven strings are
        // folded in constructor order, and the hash of verified is added at the end.
        return Boolean.hashCode(this.verified) + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.rNo.hashCode() * 31, 31, this.rId), 31, this.rName), 31, this.rMobileNo), 31, this.bankId), 31, this.rBankName), 31, this.rIfsc), 31, this.rAcNo);
    }

    @Override
    public String toString() {
        // Labels follow DMRCMNBeneModel and use spellings such as rID and rIFSC rather than the
        // field names; alias fields are not printed.
        StringBuilder builder = StringBuilderUtil.builderOf("DMRCMNBeneModel(rNo=", this.rNo, ", rID=", this.rId, ", rName=");
        CommonUtils.appendAll(builder, this.rName, ", rMobileNo=", this.rMobileNo, ", bankID=");
        CommonUtils.appendAll(builder, this.bankId, ", rBankName=", this.rBankName, ", rIFSC=");
        CommonUtils.appendAll(builder, this.rIfsc, ", rAcNo=", this.rAcNo, ", isVerified=");
        builder.append(this.verified);
        builder.append(")");
        return builder.toString();
    }
}
