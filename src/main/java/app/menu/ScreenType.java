package app.menu;

/**
 * Where a menu entry leads. MenuNavigator, ParentActivity.navigate, the report filter and the
 * live-service launch switch on the ordinal, so the declaration order is fixed: every constant
 * keeps its position, and new ones go at the end.
 */
public enum ScreenType {
    // 0: opens nothing of its own (toast with the title)
    LOGIN,

    // 1-3: recharge screens
    PREPAID,
    POSTPAID,
    DTH,

    // 4-25: UtilityBillActivity, one service type each
    ELECTRICITY,
    FASTAG,
    LANDLINE,
    EDUCATION,
    OTHER_UTILITY,
    GAS,
    INSURANCE,
    WATER,
    INTERNET,
    EMI,
    CABLE,
    HOUSING,
    MUNICIPAL_TAX,
    HOSPITAL,
    LPG_GAS,
    SUBSCRIPTION,
    LOAN_REPAY,
    BROADBAND,
    CREDIT_CARD,
    MUNICIPAL_SER,
    ENTERTAINMENT,
    LOAN_INS,

    // 26-36: account and menus
    ENQUIRY,
    HOME,
    REGISTRATION,
    NO_SCREEN_29,
    PROFILE,
    KYC,
    CHANGE_SMS,
    PASSWORD,
    SELF_BANK,
    ALL_MENU,
    LOGOUT,

    // 37-55: reports, top-up, members, vouchers
    LEDGER,
    MEM_LEDGER,
    MEM_LEDGER_DISCOUNT,
    TRN_REPORT,
    TRN_STATUS,
    MINI_STATEMENT,
    TOPUP_RECEIVE_LIST,
    TOPUP_LIST,
    TOPUP_REQ_LIST,
    MEMBER_LIST,
    COMPLAINT,
    COMPLAINT_STATUS,
    DISC_MATRIX,
    TOPUP_REQ,
    TOPUP_TRANS,
    MEM_DEBIT,
    VOUCHER_ENTRY,
    VO_SUMMARY,
    REDEEM,

    // 56-59: the live (NP) services, opened after NWLA_GetAccessKey
    LIVE_AEPS,
    LIVE_AEPS_REP,
    LIVE_OTHER,
    LIVE_SERVICE,

    // 60-63
    UPI_ATM,
    EARNING_REP,
    UPI_ATM_REP,
    ABOUT_US,

    // 64-68: money transfer (NPP)
    MTRANS,
    MTRANS_LIST,
    NO_SCREEN_66,
    MTRANS_REP,
    MTRANS_REFUND,

    // 69-73: payout (common DMR, SPTP 46)
    MTRANS_2,
    MTRANS_LIST_2,
    NO_SCREEN_71,
    MTRANS_REP_2,
    MTRANS_REFUND_2,

    // 74-75: UPI (common DMR, SPTP 47)
    DMR_UPI,
    UPI_REP
}
