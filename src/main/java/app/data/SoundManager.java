package app.data;

import android.media.SoundPool;

/**
 * The app's one SoundPool, built by MyApp and released when the last screen goes.
 */
public final class SoundManager {
    public static SoundPool soundPool;
}
