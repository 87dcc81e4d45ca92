package app.menu;

/**
 * The groups of the static menu catalogue in ServiceMenuHelper. RECHARGE and BILLPAY are the
 * retailer's service sections; MEMBER and MEMBER_BUSS take their place for the other roles.
 */
public enum MenuCategory {
    RECHARGE,
    BILLPAY,
    MEMBER,
    MEMBER_BUSS,
    BANKING,
    SUPPORT,
    FUND,
    REPORT
}
