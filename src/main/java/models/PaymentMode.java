package models;

import app.model2.SortedOption;

/**
 * Room entity of the local `PaymentMode` table: generated key pID, the server's id and the name.
 */
public final class PaymentMode {
    public Integer pID;
    public String id = "";
    public String name = "";

    /**
     * The home screen parses GetPaymentMode's rows into app.model2.SortedOption, which is this
     * entity under the recovered code's other names (sortOrder, displayText, secondaryText for
     * pID, id, name); the table's insert adapter takes the row over from it.
     */
    public static PaymentMode of(SortedOption option) {
        PaymentMode mode = new PaymentMode();
        mode.pID = option.sortOrder;
        mode.id = option.displayText;
        mode.name = option.secondaryText;
        return mode;
    }
}
