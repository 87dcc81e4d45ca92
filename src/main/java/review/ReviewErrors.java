/*
 * Static lookup tables, filled once when the class loads, giving a message and a constant-style
 * name for each of three negative error codes.
 */
package review;

import java.util.HashMap;

public abstract class ReviewErrors {
    /**
     * Raw HashMaps keyed by boxed Integer, so a Long key such as -1L finds nothing.
     */
    public static final HashMap messages = new HashMap();
    public static final HashMap names = new HashMap();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
        names.put(-2, "INVALID_REQUEST");
        names.put(-100, "INTERNAL_ERROR");
    }
}
