package app.model;

/**
 * One AEPS transaction of NPWA_AEPSTransactionRep, as the report list shows it and the receipt
 * prints it. Every value is the text the server sent.
 */
public final class AepsReportItem {
    public String transactionId;
    public String transactionDate;
    public String transactionType;
    /**
     * Aadhaar or virtual id of the customer, or the card number on a micro-ATM row.
     */
    public String uid;
    public String customerMobile;
    public String bankName;
    public String amount;
    public String bankReference;
    public String status;
    /**
     * Name of the member who made the transaction.
     */
    public String fromName;
    /**
     * Customer convenience fee.
     */
    public String charge;
    public String availableBalance;
}
