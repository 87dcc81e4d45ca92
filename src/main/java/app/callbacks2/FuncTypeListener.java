/*
 * Receives the ActionType that a selection chose, as its only argument.
 */
package app.callbacks2;

import app.menu.ActionType;

public interface FuncTypeListener {
    void onFuncTypeSelected(ActionType actionType);
}
