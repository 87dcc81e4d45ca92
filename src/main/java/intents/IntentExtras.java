package intents;

import android.content.Intent;

import app.model2.NavigationData;

/**
 * Reads the NavigationData that a screen was started with (extra "NAV_DATA") through the typed
 * getSerializableExtra of API 33; callers below API 33 read the extra themselves.
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static NavigationData getNavData(Intent intent) {
        return intent.getSerializableExtra("NAV_DATA", NavigationData.class);
    }

    public static NavigationData readNavData(Intent intent) {
        return getNavData(intent);
    }

    public static NavigationData extractNavData(Intent intent) {
        return getNavData(intent);
    }

    public static NavigationData getNavigationData(Intent intent) {
        return getNavData(intent);
    }

    public static NavigationData getNavDataExtra(Intent intent) {
        return getNavData(intent);
    }

    public static NavigationData getSerializable(Intent intent) {
        return getNavData(intent);
    }

    public static NavigationData getSerializableNavData(Intent intent) {
        return getNavData(intent);
    }
}
