package banks;

/**
 * A bank the user picked recently on the AEPS screens, kept by code and name.
 */
public final class RecentBank {
    public final String bankCode;
    public final String bankName;

    public RecentBank(String bankCode, String bankName) {
        this.bankCode = bankCode;
        this.bankName = bankName;
    }
}
