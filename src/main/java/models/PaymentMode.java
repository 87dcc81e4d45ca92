package models;

/**
 * Room entity of the local `PaymentMode` table: generated key pID, the server's id and the name.
 */
public final class PaymentMode {
    public Integer pID;
    public String id = "";
    public String name = "";
}
