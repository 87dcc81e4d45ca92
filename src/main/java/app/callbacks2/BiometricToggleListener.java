/*
 * Reacts to the two biometric switches on the profile screen; the id given at construction picks
 * which one. Unchecking a switch whose stored flag is already false just writes false again and
 * returns. Any other change, including checking the switch or unchecking it while its flag is
 * true, calls authenticateBiometric(true, …) on the activity with a callback built with code 3.
 * The preference is not written on that path.
 */
package app.callbacks2;

import android.widget.CompoundButton;

import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.ProfileActivity;

import app.config.AppConfig;
import app.dispatch.DthStepCallback;
import app.handlers.ActionHandler;
import app.prefs.AppPrefsHolder;

public final class BiometricToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the switch: 0 means the app-lock flag key_bio_lock, and any other value means
     * key_bio_trn.
     */
    public final int id;
    public final ProfileActivity activity;

    public BiometricToggleListener(ProfileActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int id = this.id;
        ParentActivity activity = this.activity;
        // 0: biometric app lock, otherwise: biometric transaction confirmation
        switch (id) {
            case 0:
                {
                    // Only an uncheck with the flag already false takes the short path. Unchecking
                    // while the flag is true falls through to authentication, so switching the
                    // lock off goes through the biometric prompt just like switching it on.
                    if (!isChecked) {
                        // AppPrefsHolder.config is read again at each use and must have been set
                        // by init(). If it is null, the toggle throws IllegalStateException rather
                        // than skipping the write.
                        AppConfig prefs = AppPrefsHolder.config;
                        if (prefs == null) {
                            throw new IllegalStateException("Call init() first");
                        }
                        if (!prefs.preferences.getBoolean("key_bio_lock", false)) {
                            AppConfig currentPrefs = AppPrefsHolder.config;
                            if (currentPrefs == null) {
                                throw new IllegalStateException("Call init() first");
                            }
                            currentPrefs.putBoolean("key_bio_lock", false);
                            return;
                        }
                    }
                    activity.authenticateBiometric(true, new ActionHandler(3, activity));
                    return;
                }
            default:
                {
                    if (!isChecked) {
                        AppConfig prefs = AppPrefsHolder.config;
                        if (prefs == null) {
                            throw new IllegalStateException("Call init() first");
                        }
                        if (!prefs.preferences.getBoolean("key_bio_trn", false)) {
                            AppConfig currentPrefs = AppPrefsHolder.config;
                            if (currentPrefs == null) {
                                throw new IllegalStateException("Call init() first");
                            }
                            currentPrefs.putBoolean("key_bio_trn", false);
                            return;
                        }
                    }
                    // Same decision as case 0, but on key_bio_trn and with a DthStepCallback
                    // instead of an ActionHandler.
                    activity.authenticateBiometric(true, new DthStepCallback(3, activity));
                    return;
                }
        }
    }
}
