package app.menu;

/**
 * The logged-in member's place in the hierarchy, worked out at login from MEMBERTYPE against
 * RTLEVEL and stored by name.
 */
public enum UserRole {
    SUPER_DISTRIBUTOR,
    DISTRIBUTOR,
    RETAILER,
    UNKNOWN
}
