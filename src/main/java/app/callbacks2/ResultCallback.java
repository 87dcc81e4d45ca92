/*
 * Receives the outcome of an action as its type and a JSON string.
 */
package app.callbacks2;

import app.menu.ActionType;

public interface ResultCallback {
    void onResult(ActionType actionType, String jsonPayload);
}
