package util;

import android.net.Uri;

/**
 * Reads the parameters of a scanned UPI link.
 */
public final class UriParams {
    private UriParams() {
    }

    /**
     * The decoded value of the query parameter, trimmed; null when it is missing or blank (or the
     * link is opaque).
     */
    public static String queryParam(Uri uri, String name) {
        String value;
        try {
            value = uri.getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.length() == 0 ? null : value;
    }
}
