/*
 * Holds one selectable amount: a numeric value, its display name and a mutable selection flag,
 * with equality, hashing and a text form over all three.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

/**data class for a checked amount item
 */
public final class AmountOption {

    public final double amount;
    public final String amtName;
    public boolean isSelected;

    /**
     * New options always start unselected; callers flip isSelected afterwards.
     */
    public AmountOption(double amount, String amtName) {
        this.amount = amount;
        this.amtName = amtName;
        isSelected = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AmountOption)) return false;

        AmountOption other = (AmountOption) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(amount, other.amount) != 0) return false;
        if (!Intrinsics.areEqual(amtName, other.amtName)) return false;
        return isSelected == other.isSelected;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(amount);
        result = 31 * result + amtName.hashCode();
        // isSelected is part of equals and hashCode, so toggling it changes both; an option stored
        // in a hash set under one state is not found under the other.
        result = 31 * result + Boolean.hashCode(isSelected);
        return result;
    }

    @Override
    public final String toString() {
        return "CheckedAmtItem(amount=" + amount + ", amtName=" + amtName + ", isSelected=" + isSelected + ")";
    }
}
