package app.data;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page when the in-app review flow cannot be shown.
 */
public final class ReviewLauncher {
    private ReviewLauncher() {
    }

    /**
     * Tries the Play Store app first and falls back to the store's web page when no app handles
     * the market link.
     */
    public static void launchFallback(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
