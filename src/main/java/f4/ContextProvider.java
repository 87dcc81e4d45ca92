package f4;

import android.app.Application;

/**
 * Gives the preference layer the Application context.
 */
public final class ContextProvider {
    public final Application application;

    public ContextProvider(Application application) {
        this.application = application;
    }
}
