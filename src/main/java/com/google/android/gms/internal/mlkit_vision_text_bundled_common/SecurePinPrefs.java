package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.content.SharedPreferences;

/**
 * The app's SMS-PIN store ("secure_pin_prefs": pin_hash, pin_enabled), opened by MyApp.
 */
public final class SecurePinPrefs {
    public static SharedPreferences prefs;
}
