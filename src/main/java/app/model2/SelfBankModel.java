/*
 * Holds one of the user's own bank accounts as seven mutable strings plus an isDefault flag. With
 * no constructor, the strings start null and the flag starts false until a caller assigns them.
 * equals, hashCode and toString each walk the fields in declaration order, so equal instances also
 * hash alike.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class SelfBankModel {
    public String autoNo;
    public String bankName;
    public String branchName;
    public String acNo;
    public String acName;
    public String ifsc;
    public String acType;
    public boolean isDefault;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelfBankModel)) return false;
        SelfBankModel selfBankModel = (SelfBankModel) o;
        if (!Intrinsics.areEqual(autoNo, selfBankModel.autoNo)) return false;
        if (!Intrinsics.areEqual(bankName, selfBankModel.bankName)) return false;
        if (!Intrinsics.areEqual(branchName, selfBankModel.branchName)) return false;
        if (!Intrinsics.areEqual(acNo, selfBankModel.acNo)) return false;
        if (!Intrinsics.areEqual(acName, selfBankModel.acName)) return false;
        if (!Intrinsics.areEqual(ifsc, selfBankModel.ifsc)) return false;
        if (!Intrinsics.areEqual(acType, selfBankModel.acType)) return false;
        // The flag is compared only after all seven strings match; two null strings count as
        // equal.
        if (isDefault != selfBankModel.isDefault) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every string field must be non-null here or this throws NullPointerException, even
        // though equals accepts nulls.
        int result = autoNo.hashCode();
        result = result * 31 + bankName.hashCode();
        result = result * 31 + branchName.hashCode();
        result = result * 31 + acNo.hashCode();
        result = result * 31 + acName.hashCode();
        result = result * 31 + ifsc.hashCode();
        result = result * 31 + acType.hashCode();
        // The flag is folded in last. Boolean.hashCode gives 1231 for true and 1237 for false, and
        // that value is added to the running result times 31, so toggling isDefault always changes
        // the hash by 6.
        return Boolean.hashCode(isDefault) + result * 31;
    }

    @Override
    public final String toString() {
        String autoNo = this.autoNo;
        String bankName = this.bankName;
        String branchName = this.branchName;
        String acNo = this.acNo;
        String acName = this.acName;
        String ifsc = this.ifsc;
        String acType = this.acType;
        boolean isDefault = this.isDefault;
        StringBuilder sb = new StringBuilder("SelfBankModel(autoNo=");
        sb.append(autoNo);
        sb.append(", bankName=");
        sb.append(bankName);
        sb.append(", branchName=");
        sb.append(branchName);
        sb.append(", acNo=");
        sb.append(acNo);
        sb.append(", acName=");
        sb.append(acName);
        sb.append(", ifsc=");
        sb.append(ifsc);
        sb.append(", acType=");
        sb.append(acType);
        sb.append(", isDefault=");
        sb.append(isDefault);
        sb.append(")");
        return sb.toString();
    }
}
