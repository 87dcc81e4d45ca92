package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

/**
 * What a phone does when a screen that was started for a result finishes: its result (code and
 * data) goes back to the screen that asked for it, which gets it as it comes to the front again.
 * Robolectric only records the result; a screen started without asking for one gets nothing.
 */
final class ActivityResults {
    private ActivityResults() {
    }

    static void deliver(Activity done, Activity asker) {
        try {
            shadowOf(asker).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (NullPointerException e) {
            // Robolectric's answer when the finished screen was not started for a result.
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) {
                throw e;
            }
        }
    }
}
