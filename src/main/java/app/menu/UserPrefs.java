package app.menu;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The signed-in member's values that the base screen shows in its drawer, header and redeem
 * dialog, read from and written to MemberSession.
 */
public final class UserPrefs {
    /** The shown balance; the same flow as MemberSession.balanceValue. */
    @SuppressWarnings("unchecked")
    public static final MutableStateFlow<String> balance = (MutableStateFlow<String>) MemberSession.balanceValue;

    private UserPrefs() {
    }

    public static UserRole getUserType() {
        return MemberSession.instance.getUserRole2();
    }

    /** First and last name joined with one space, as the profile screen shows them. */
    public static String getUserName() {
        MemberSession session = MemberSession.instance;
        return MemberSession.fNameProp.readStringPreference(session, MemberSession.properties[3])
                + " " + MemberSession.lNameProp.readStringPreference(session, MemberSession.properties[4]);
    }

    public static String getUserCode() {
        return MemberSession.instance.getMemberCode2();
    }

    /** The redeemable commission (DISCOUNT in balance replies, COMM at login). */
    public static String getDiscount() {
        return MemberSession.instance.getCommission2();
    }

    public static void setDiscount(String discount) {
        MemberSession.instance.setCommission(discount);
    }

    /** The outstanding amount (OS in replies). */
    public static void setOs(String outstanding) {
        MemberSession.instance.setOutstanding(outstanding);
    }
}
