package payment.parts;

import ig.i;

import payment.PaymentPart;

import app.model2.PermissionItem;

import y2.b_2;

/**
 * Diff callback shared by two lists, chosen by kind.
 */
public final class PartDiffCallback
extends b_2 {
    // 0: compares payment parts, any other value: permission items
    public final int kind;

    public PartDiffCallback(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Contents check: full equality of the two items.
     */
    @Override
    public final boolean a(Object object, Object object2) {
        int kind = this.kind;
        if (kind != 0) {
            return ((PermissionItem)object).equals((PermissionItem)object2);
        }
        return ((PaymentPart)object).equals((PaymentPart)object2);
    }

    /**
     * Identity check: same part id, or same manifest permission string.
     */
    @Override
    public final boolean b(Object object, Object object2) {
        int kind = this.kind;
        if (kind != 0) {
            String string = ((PermissionItem)object).manifestPermission;
            return i.a(string, ((PermissionItem)object2).manifestPermission);
        }
        return ((PaymentPart)object).partId == ((PaymentPart)object2).partId;
    }
}
