package launcher;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Build-generated helpers: opening a screen with one extra, the last two parts appended to a
 * builder before it is turned into a string, and one int folded into a running hash.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Activity activity, Class<?> screen, String key, Serializable data) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(key, data);
        activity.startActivity(intent);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String appendAndGet(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String appendTextAndBuild(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String completeWith(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String formatLabel(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String buildRequest(StringBuilder builder, String first, String second) {
        return appendAndBuild(builder, first, second);
    }

    public static String appendNumberAndBuild(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /** Adds {@code value} to a hash already scaled by the previous step, then scales the sum. */
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineHash(int value, int hash, int multiplier) {
        return combineIntHash(value, hash, multiplier);
    }

    public static int mixHash(int value, int hash, int multiplier) {
        return combineIntHash(value, hash, multiplier);
    }
}
