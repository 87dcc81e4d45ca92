/*
 * Describes one input field of a form: its id, name, type, maximum length, and three flags for
 * primary, amount and mandatory. Instances are immutable and Serializable, so they can be passed
 * whole between components. equals checks every value in declaration order, and hashCode folds the
 * same values in the same order, so equal instances hash alike.
 */
package app.model2;

import app.common.CommonUtils;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;

public final class UBFieldModel implements Serializable {
    public final String fieldId;
    public final String fieldName;
    public final String fieldType;
    public final int fieldMaxLength;
    public final boolean primaryField;
    public final boolean isAmountField;
    public final boolean isMandatory;

    /**
     * No argument is checked: strings may be null, and fieldMaxLength is stored as given,
     * including zero or negative values.
     */
    public UBFieldModel(String fieldId, String fieldName, String fieldType, int fieldMaxLength, boolean primaryField, boolean isAmountField, boolean isMandatory) {
        this.fieldId = fieldId;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldMaxLength = fieldMaxLength;
        this.primaryField = primaryField;
        this.isAmountField = isAmountField;
        this.isMandatory = isMandatory;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UBFieldModel)) return false;
        UBFieldModel uBFieldModel = (UBFieldModel) o;
        if (!Intrinsics.areEqual(this.fieldId, uBFieldModel.fieldId)) return false;
        if (!Intrinsics.areEqual(this.fieldName, uBFieldModel.fieldName)) return false;
        if (!Intrinsics.areEqual(this.fieldType, uBFieldModel.fieldType)) return false;
        // After the three strings match, the length and the three flags are compared with plain
        // !=, and the first mismatch returns false.
        if (this.fieldMaxLength != uBFieldModel.fieldMaxLength) return false;
        if (this.primaryField != uBFieldModel.primaryField) return false;
        if (this.isAmountField != uBFieldModel.isAmountField) return false;
        if (this.isMandatory != uBFieldModel.isMandatory) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Read from the inside out: fieldId's hash times 31 seeds the chain, and fieldName and
        // fieldType are folded in with CommonUtils.hashCombine. fieldMaxLength then goes through
        // ActivityLauncher.combineIntHash. primaryField and isAmountField are each added and the
        // sum multiplied by 31, and isMandatory is added last without a multiply. fieldId must be
        // non-null or this throws.
        return Boolean.hashCode(this.isMandatory) + ((Boolean.hashCode(this.isAmountField) + ((Boolean.hashCode(this.primaryField) + ActivityLauncher.combineIntHash(this.fieldMaxLength, CommonUtils.hashCombine(CommonUtils.hashCombine(this.fieldId.hashCode() * 31, 31, this.fieldName), 31, this.fieldType), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String fieldId = this.fieldId;
        String fieldName = this.fieldName;
        String fieldType = this.fieldType;
        int fieldMaxLength = this.fieldMaxLength;
        boolean primaryField = this.primaryField;
        boolean isAmountField = this.isAmountField;
        boolean isMandatory = this.isMandatory;
        // The label prints fieldID, not fieldId, so text matching must use that spelling.
        StringBuilder sb = new StringBuilder("UBFieldModel(fieldID=");
        sb.append(fieldId);
        sb.append(", fieldName=");
        sb.append(fieldName);
        sb.append(", fieldType=");
        sb.append(fieldType);
        sb.append(", fieldMaxLength=");
        sb.append(fieldMaxLength);
        sb.append(", primaryField=");
        sb.append(primaryField);
        sb.append(", isAmountField=");
        sb.append(isAmountField);
        sb.append(", isMandatory=");
        sb.append(isMandatory);
        sb.append(")");
        return sb.toString();
    }
}
