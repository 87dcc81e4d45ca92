package app.model;

/**
 * One row of the AEPS fund-settlement report or of the wallet report. The settlement parser fills
 * it through the setSettlementID..setAccountNumber setters, the wallet parser through the
 * transactionId..statusMessage properties; the report adapter reads it back. Unset fields stay
 * null.
 */
public final class SettlementRowData {
    private String transactionId;
    private String transactionDate;
    private String amount;
    private String settlementAmount;
    private String charge;
    private String status;
    private String statusMessage;
    private String transferMode;
    private String accountType;
    private String accountNumber;
    private String ifscCode;
    private String bankRefNo;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setSettlementID(String settlementId) {
        this.transactionId = settlementId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getDate() {
        return transactionDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTransactionAmount(String amount) {
        this.amount = amount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getCharge() {
        return charge;
    }

    public void setaCHARGE(String charge) {
        this.charge = charge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatusMsg(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getTransferMode() {
        return transferMode;
    }

    public void setTrnMode(String transferMode) {
        this.transferMode = transferMode;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }

    /** A wallet's account is its customer's mobile: the wallet row shows it as the account number. */
    public String getCustomerMobile() {
        return accountNumber;
    }

    public void setCustomerMobile(String customerMobile) {
        this.accountNumber = customerMobile;
    }
}
