package app.menu;

/**
 * Delegate of the member's stored role (preference "userRole"); MemberSession.getUserRole2 reads
 * the same preference directly.
 */
public final class ReceiptItemHolder {
    public final String key = "userRole";
}
