/*
 * Callback receiving a parsed JSON response; may throw I/O or JSON errors.
 */
package network;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface Listener {
    void onJsonResponse(JSONObject response) throws IOException, JSONException;
}
