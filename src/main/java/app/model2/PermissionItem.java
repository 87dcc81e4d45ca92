/*
 * Describes one permission for display: its permission string, texts, an icon reference, whether
 * it is required, and its current PermissionState. Instances are immutable. The six-argument
 * constructor delegates to the full one with PermissionState.NOT_DETERMINED, so a new item starts
 * undetermined until a caller builds a replacement with another state. equals, hashCode and
 * toString all take the fields in declaration order.
 */
package app.model2;

import app.common.CommonUtils;
import app.menu.PermissionState;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionItem {
    public final String manifestPermission;
    public final String title;
    public final String description;
    public final String rationaleMessage;
    public final String iconRes;
    public final boolean isRequired;
    public final PermissionState state;

    /**
     * The five strings are null-checked in order, and the call throws on the first null one;
     * isRequired and state are not checked.
     */
    public PermissionItem(String manifestPermission, String title, String description, String rationaleMessage, String iconRes, boolean isRequired, PermissionState state) {
        Intrinsics.checkNotNullParameter(manifestPermission, "manifestPermission");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(rationaleMessage, "rationaleMessage");
        Intrinsics.checkNotNullParameter(iconRes, "iconRes");
        this.manifestPermission = manifestPermission;
        this.title = title;
        this.description = description;
        this.rationaleMessage = rationaleMessage;
        this.iconRes = iconRes;
        this.isRequired = isRequired;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionItem)) {
            return false;
        }
        PermissionItem permissionItem = (PermissionItem) obj;
        // The strings are compared with Intrinsics.areEqual, while isRequired and state are
        // compared with !=, and the first difference ends the check.
        if (!Intrinsics.areEqual(this.manifestPermission, permissionItem.manifestPermission) || !Intrinsics.areEqual(this.title, permissionItem.title) || !Intrinsics.areEqual(this.description, permissionItem.description) || !Intrinsics.areEqual(this.rationaleMessage, permissionItem.rationaleMessage) || !Intrinsics.areEqual(this.iconRes, permissionItem.iconRes) || this.isRequired != permissionItem.isRequired || this.state != permissionItem.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // manifestPermission and state are dereferenced directly, so a null state passed to the
        // full constructor makes this throw. The strings are folded in declaration order, then
        // isRequired is added and the sum multiplied by 31, and state's hash is added last.
        return this.state.hashCode() + ((Boolean.hashCode(this.isRequired) + CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(CommonUtils.hashCombine(this.manifestPermission.hashCode() * 31, 31, this.title), 31, this.description), 31, this.rationaleMessage), 31, this.iconRes)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PermissionItem(manifestPermission=");
        sb.append(this.manifestPermission);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", rationaleMessage=");
        sb.append(this.rationaleMessage);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", isRequired=");
        sb.append(this.isRequired);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Use this form for a permission whose state is not known yet.
     */
    public PermissionItem(String manifestPermission, String title, String description, String rationaleMessage, String iconRes, boolean isRequired) {
        this(manifestPermission, title, description, rationaleMessage, iconRes, isRequired, PermissionState.NOT_DETERMINED);
    }
}
