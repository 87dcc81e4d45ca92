/*
 * Gates an action behind the app's lock screen. authenticate checks stored flags and shows a
 * biometric dialog, otherwise a PIN dialog, otherwise calls back at once. showPinDialog always
 * shows the PIN dialog. Both methods need AppPrefsHolder.config and SecurePinPrefs.prefs to be set
 * before they are called.
 */
package app.data;

import android.content.SharedPreferences;
import app.callbacks3.SessionCloseCallback;
import app.report.AppConstants;
import app.report.BiometricAuthDialog;
import app.report.DateSelectionListener;
import app.config.AppConfig;
import androidx.fragment.app.FragmentActivity;
import app.prefs.AppPrefsHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityTaskRunner {
    public static void authenticate(FragmentActivity activity, final DateSelectionListener callback) {
        Intrinsics.checkNotNull(activity, "activity");
        AppConfig appConfig = AppPrefsHolder.config;
        // A null config means the setup step has not run, so control falls through to the
        // IllegalStateException at the end.
        if (appConfig != null) {
            // The biometric lock takes precedence: when key_bio_lock is true, the PIN flag is
            // never read.
            if (((SharedPreferences) appConfig.preferences).getBoolean("key_bio_lock", false)) {
                SessionCloseCallback closeCallback = new SessionCloseCallback(8, callback);
                BiometricAuthDialog biometricAuthDialog = new BiometricAuthDialog();
                biometricAuthDialog.callback = closeCallback;
                biometricAuthDialog.cancelVisible = true;
                biometricAuthDialog.show(activity.getSupportFragmentManager(), "biometric_auth_manual");
                return;
            }
            SharedPreferences sharedPreferences = com.google.android.gms.internal.mlkit_vision_text_bundled_common.SecurePinPrefs.prefs;
            // An unset prefs field throws Kotlin's uninitialized-property exception, so the throw
            // null after it is never reached.
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            } else if (sharedPreferences.getBoolean("pin_enabled", false)) {
                AppConstants pinDialog = new AppConstants();
                pinDialog.callback = callback;
                pinDialog.setCancelable(false);
                pinDialog.show(activity.getSupportFragmentManager(), "PinDialogFragment");
                return;
            } else {
                // With neither lock enabled, no dialog is shown and the callback runs
                // synchronously, before authenticate returns.
                callback.onDateSelected("");
                return;
            }
        }
        throw new IllegalStateException("Call init() first");
    }

    public static void showPinDialog(FragmentActivity activity, boolean forceShowPin, DateSelectionListener callback) {
        Intrinsics.checkNotNull(activity, "activity");
        AppConstants pinDialog = new AppConstants();
        pinDialog.callback = callback;
        // forceShowPin is copied into the dialog's unlocked field. Unlike authenticate, this path
        // checks neither stored flag.
        pinDialog.unlocked = forceShowPin;
        pinDialog.setCancelable(false);
        pinDialog.show(activity.getSupportFragmentManager(), "PinDialogFragment");
    }
}
