package app.database;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import app.prefs.AppPrefsHolder;

/**
 * Integer preference delegate (default value and key), the int sibling of
 * {@link PreferenceBooleanDelegate}.
 */
public final class IntSessionProperty {
    public final int defaultValue;
    public final String key;

    public IntSessionProperty(int defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        AppConfig config = AppPrefsHolder.config;
        if (config != null) return Integer.valueOf(((SharedPreferences) config.preferences).getInt(key, defaultValue));
        throw new IllegalStateException("Call init() first");
    }

    public void setValue(Object value, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        AppConfig config = AppPrefsHolder.config;
        if (config == null) throw new IllegalStateException("Call init() first");
        SharedPreferences.Editor edit = ((SharedPreferences) config.preferences).edit();
        edit.putInt(key, ((Number) value).intValue());
        edit.apply();
    }
}
