/*
 * Holds an account number, bank and beneficiary name, a verified flag, and integer mode and status
 * codes.
 */
package app.model;

public final class TransferDetails {
    public String accountNumber;
    public String bankName;
    public String beneficiaryName;
    public boolean verified;
    public int mode;
    public int status;
}
