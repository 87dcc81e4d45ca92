/*
 * Holds one receipt row as an immutable label/value pair, both required non-null, plus title and
 * detail fields that refer to the same two strings. Equality and hashing use only label and value.
 */
package app.receipt;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderUtil;

public final class ReceiptItem {
    public final String label;
    public final String value;

    /** The label and value under the names the receipt renderer reads them by. */
    public final String title;
    public final String detail;

    public ReceiptItem(String label, String value) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
        this.title = label;
        this.detail = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiptItem)) {
            return false;
        }
        ReceiptItem receiptItem = (ReceiptItem) other;
        if (!Intrinsics.areEqual(this.label, receiptItem.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, receiptItem.value);
    }

    public final int hashCode() {
        // Uses 31 times the label hash plus the value hash; label "a" (97) and value "b" (98) give
        // 97 * 31 + 98 = 3105.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    /**
     * The output begins with "ReceiptField(", not the class name.
     */
    public final String toString() {
        return StringBuilderUtil.concat("ReceiptField(label=", this.label, ", value=", this.value, ")");
    }
}
