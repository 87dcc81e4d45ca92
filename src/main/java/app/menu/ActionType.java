package app.menu;

/**
 * The request a screen has in flight, stored before sending so that the shared response handler
 * knows what the reply answers. Several handlers switch on the ordinal, so the declaration order
 * is fixed.
 */
public enum ActionType {
    UPI,
    RESERVED_1,
    CHANGE_SMS,
    FORGET_SMS,
    MEM_OS,
    CHANGE_PASS,
    BANK,
    ADMIN_BANK,
    SUBMIT,
    UPDATE,
    REFRESH,
    // 11 is the OTP check and 12 the OTP (re)send: the handlers' own texts say so (the NPP add
    // screen's ordinal 12 falls back to "Resend OTP Successfully Send"; the bene lists store OTPREF
    // under 12 after a resend; the remitter screens open the OTP entry under 12).
    OTP,
    RESEND,
    SELF_BANK,
    EDIT_SELF_BANK,
    SELF_BANK_LIST,
    FORGET_PASS,
    MEM_LIST,
    MEM_LIST_PROGRESS,
    BALANCE,
    COUNTER,
    CALL,
    STATE,
    EARNING,
    SDK,
    NEWS,
    REDEEM,
    PATTERN,
    RESERVED_28,
    RESERVED_29,
    CHECK,
    DELETE,
    VERIFY,
    FETCH,
    OTHER
}
