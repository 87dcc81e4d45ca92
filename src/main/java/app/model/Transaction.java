package app.model;

/**
 * One row of the Paytm UPI transaction report: code is TRNID, date TRNDATE, name the customer
 * name, type the customer mobile, remark the customer e-mail.
 */
public final class Transaction {
    public String code;
    public String date;
    public String name;
    public String type;
    public String remark;
    public String amount;
    public String status;
}
