package models;

/**
 * Room entity of the local `PaymentMode` table: generated key pID, the server's id and the name.
 */
public final class PaymentMode {
    public Integer pID;
    public String id = "";
    public String name = "";

    /** The row of a payment mode that the app holds as an option (the table's rows are read back into that type). */
    public static PaymentMode of(app.model2.SortedOption option) {
        PaymentMode row = new PaymentMode();
        row.pID = option.sortOrder;
        row.id = option.displayText;
        row.name = option.secondaryText;
        return row;
    }
}
