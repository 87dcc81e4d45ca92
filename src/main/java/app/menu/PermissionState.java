package app.menu;

/**
 * State of one runtime permission in the permission dialog. PermissionAdapter picks the chip by
 * ordinal, so the order is fixed.
 */
public enum PermissionState {
    NOT_DETERMINED,
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED;

    public final boolean isGranted() {
        return this == GRANTED;
    }
}
