package app.nav;

/**
 * One UPI ATM / collect transaction of the report (TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM,
 * TRTYPE, UTR, REM of the reply).
 */
public final class TransactionItem {
    public final String tid;
    public final String date;
    public final String mobile;
    public final String refNo;
    public final String txnId;
    public final String amount;
    public final String status;
    public final String stsMessage;
    public final String type;
    public final String utr;
    public final String remark;

    public TransactionItem(String tid, String date, String mobile, String refNo, String txnId, String amount, String status, String stsMessage, String type, String utr, String remark) {
        this.tid = tid;
        this.date = date;
        this.mobile = mobile;
        this.refNo = refNo;
        this.txnId = txnId;
        this.amount = amount;
        this.status = status;
        this.stsMessage = stsMessage;
        this.type = type;
        this.utr = utr;
        this.remark = remark;
    }
}
