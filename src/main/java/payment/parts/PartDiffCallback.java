/*
 * Supplies DiffUtil comparisons, switching on kind between payment parts and permission items:
 * identity uses a key field, content uses equals.
 */
package payment.parts;

import kotlin.jvm.internal.Intrinsics;

import payment.PaymentPart;

import app.model2.PermissionItem;

import androidx.recyclerview.widget.DiffUtil;

public final class PartDiffCallback
extends DiffUtil.ItemCallback {
    // 0: compares payment parts, any other value: permission items
    public final int kind;

    public PartDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        int kind = this.kind;
        if (kind != 0) {
            return ((PermissionItem)object).equals((PermissionItem)object2);
        }
        return ((PaymentPart)object).equals((PaymentPart)object2);
    }

    @Override
    public final boolean areItemsTheSame(Object object, Object object2) {
        int kind = this.kind;
        // Permission items are the same item when their manifestPermission strings match;
        // Intrinsics.areEqual also treats null and null as equal.
        if (kind != 0) {
            String string = ((PermissionItem)object).manifestPermission;
            return Intrinsics.areEqual(string, ((PermissionItem)object2).manifestPermission);
        }
        // Parts match by partId, so a part whose status changed stays the same row while equals
        // reports changed content and triggers a rebind.
        return ((PaymentPart)object).partId == ((PaymentPart)object2).partId;
    }
}
