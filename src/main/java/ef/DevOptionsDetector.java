package ef;

import android.content.Context;

/**
 * Holds the context that the developer-mode checks read settings and packages through, and the
 * hooking frameworks whose installation blocks the app.
 */
public final class DevOptionsDetector {
    public static final String[] HOOK_PACKAGES = {
            "de.robv.android.xposed.installer",
            "org.lsposed.manager",
            "org.meowcat.edxposed.manager",
            "io.va.exposed",
            "com.saurik.substrate",
            "com.formyhm.hideroot",
            "com.amphoras.hidemyroot",
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus"
    };

    public final Context context;

    public DevOptionsDetector(Context context) {
        this.context = context;
    }
}
