package models;

/**
 * Room entity of the local `StateModel` table: generated key pID, the server's id and the name.
 */
public final class StateModel {
    public Integer pID;
    public String id = "";
    public String name = "";

    /**
     * The row that the screens carry as app.model2.SearchOption (the state list reply and the
     * table's reader use that name): sortOrder is pID, displayText the id, secondaryText the name.
     */
    public static StateModel of(app.model2.SearchOption option) {
        StateModel state = new StateModel();
        state.pID = option.sortOrder;
        state.id = option.displayText;
        state.name = option.secondaryText;
        return state;
    }
}
