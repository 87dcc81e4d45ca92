package app.prefs;

import f4.ContextProvider;

/**
 * Holds the app's preference layer; the Application sets the context provider before any screen
 * reads a preference.
 */
public final class AppPrefsHolder {
    public static ContextProvider contextProvider;
}
