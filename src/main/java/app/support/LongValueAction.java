package app.support;

import app.core2.Function;
import app.prefs.MutablePrefs;

/**
 * Stores a fixed long under PreferenceKeys.VALUE_KEY and returns null.
 */
public final class LongValueAction implements Function {

    public final long value;

    public LongValueAction(final long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object o) {
        ((MutablePrefs) o).set(PreferenceKeys.VALUE_KEY, this.value);
        return null;
    }
}
