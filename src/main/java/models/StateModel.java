package models;

/**
 * Room entity of the local `StateModel` table: generated key pID, the server's id and the name.
 */
public final class StateModel {
    public Integer pID;
    public String id = "";
    public String name = "";
}
