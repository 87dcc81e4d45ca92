package com.galvilix.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;

import host.Fingerprint;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Biometric app lock on the profile screen: turning it on asks for the fingerprint; a finger the
 * phone doesn't know leaves it off, the owner's turns it on.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricLockJobTest {
    @Test
    public void ownersFingerTurnsTheLockOn() throws Exception {
        Phone.signedIn();
        Fingerprint.enrol(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("NAV_DATA", new NavigationData("My Profile", null, 6));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();

        Phone.tap((Switch) profile.getBinding().rowBiometricLock.toggleSwitch);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Fingerprint.touch("other");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        boolean onWithOtherFinger = AppPrefsHolder.config.preferences.getBoolean("key_bio_lock", false);
        Fingerprint.touch("owner");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertFalse(onWithOtherFinger);
        assertTrue(AppPrefsHolder.config.preferences.getBoolean("key_bio_lock", false));
    }
}
