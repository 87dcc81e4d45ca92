package suggestions;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.input.listeners.FieldHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Recent entries of the input fields, kept per field type as one comma-joined string in
 * SharedPreferences (newest first); the owner is the field whose suggestions are refreshed after a
 * save.
 */
public final class ItemHolder {
    public final Object prefs;
    public final Object owner;

    public ItemHolder(Context context, FieldHolder owner) {
        this.prefs = context.getApplicationContext().getSharedPreferences("smart_input_recents", Context.MODE_PRIVATE);
        this.owner = owner;
    }

    /** The stored entries under key, newest first; empty when none are stored. */
    public final ArrayList readList(String key) {
        String joined = ((SharedPreferences) this.prefs).getString(key, "");
        if (joined == null || joined.isEmpty()) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(TextUtils.split(joined, ",")));
    }

    /** The suggestions offered for a field of this key. */
    public final ArrayList filter(String key) {
        return readList(key);
    }
}
