package app.database;

import app.config.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import kotlin.reflect.KProperty;

import app.prefs.AppPrefsHolder;

/**
 * Pairs a string with a flag. Serves as a boolean preference delegate
 * (key and default value) and as the schema validation result of
 * {@link DatabaseOpenDelegate} (validity and message).
 */
public final class PreferenceBooleanDelegate{
	public final boolean defaultValue;
	public final String key;
	/**
	 * The two constructors differ only in argument order and set the same fields.
	 */
	public PreferenceBooleanDelegate(boolean dv,String k){
		defaultValue=dv;
		key=k;
	}
	public PreferenceBooleanDelegate(String k,boolean dv){
		key=k;
		defaultValue=dv;
	}
	public Object getValue(Object thisRef, KProperty property) {
		Intrinsics.checkNotNullParameter(property, "property");
		AppConfig config = AppPrefsHolder.config;
		// Reading requires AppPrefsHolder.config to be set; otherwise this throws. defaultValue is
		// passed along with the key for when no value is stored.
		if (config != null) return Boolean.valueOf(((SharedPreferences) config.preferences).getBoolean(key, defaultValue));
		throw new IllegalStateException("Call init() first");
	}

	public void setValue(Object value, KProperty property) {
		boolean value2 = ((Boolean) value).booleanValue();
		Intrinsics.checkNotNullParameter(property, "property");
		AppConfig config = AppPrefsHolder.config;
		// Writing has the same requirement as reading and throws before any edit starts.
		if (config == null) throw new IllegalStateException("Call init() first");
		Editor edit = (Editor) ((SharedPreferences) config.preferences).edit();
		edit.putBoolean(key, value2);
		edit.apply();
	}

}
