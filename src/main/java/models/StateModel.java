package models;

/**
 * Room entity of the local `StateModel` table: generated key pID, the server's id and the name.
 */
public final class StateModel {
    public Integer pID;
    public String id = "";
    public String name = "";

    /** The row of a state that the app holds as an option (the table's rows are read back into that type). */
    public static StateModel of(app.model2.SearchOption option) {
        StateModel row = new StateModel();
        row.pID = option.sortOrder;
        row.id = option.displayText;
        row.name = option.secondaryText;
        return row;
    }
}
