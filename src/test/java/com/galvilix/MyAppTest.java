package com.galvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.data.SoundManager;
import app.prefs.AppPrefsHolder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.SecurePinPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void onCreateSetsUpPreferencesSoundPoolAndTracker() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertNotNull(SecurePinPrefs.prefs);
        SecurePinPrefs.prefs.edit().putString("pin_hash", "x").commit();
        assertEquals("x", app.getSharedPreferences("secure_pin_prefs", 0).getString("pin_hash", null));
        assertNotNull(SoundManager.soundPool);
        assertNotNull(AppPrefsHolder.config);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertSame(screen.get(), app.currentActivity);
    }
}
