package app.prefs;

import app.config.AppConfig;

import f4.ContextProvider;

/**
 * Holds the app's preference layer; the Application sets the context provider and opens the
 * preference store before any screen reads a preference.
 */
public final class AppPrefsHolder {
    public static ContextProvider contextProvider;
    public static AppConfig config;

    /** Opens the preference store once, from the Application context. */
    public static void init() {
        if (config == null) {
            config = new AppConfig(contextProvider.application);
        }
    }
}
