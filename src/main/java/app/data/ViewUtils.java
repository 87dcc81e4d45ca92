package app.data;

import android.content.Context;
import android.view.View;

import app.listeners.ClickDispatcher;

import com.galvilix.R;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * View helpers shared by the galvilix screens: guarded click actions and the colour of a report
 * status.
 */
public final class ViewUtils {
    /** Time of the last accepted guarded click; ClickDispatcher kind 4 reads and sets it. */
    public static long lastClickTime;

    private ViewUtils() {
    }

    /**
     * Runs action with the view when it is clicked, through ClickDispatcher kind 4: clicks that
     * follow an accepted one too closely are dropped, and the action runs after the press effect.
     */
    public static void setOnClick(View view, Function1<? super View, ?> action) {
        view.setOnClickListener(new ClickDispatcher(4, action));
    }

    public static void bindClick(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    public static void setClickAction(View view, Function1<? super View, ?> action) {
        setOnClick(view, action);
    }

    /**
     * Colour for a status text as the server sends it: success green, pending or on hold yellow,
     * failure red, anything else orange, and no status gray.
     */
    public static int getStatusColor(Context context, String status) {
        if (status == null) {
            return context.getColor(android.R.color.darker_gray);
        }
        String value = status.trim().toUpperCase(Locale.ROOT);
        if (value.startsWith("SUCCESS") || value.equals("ACCEPTED")) {
            return context.getColor(R.color.green);
        }
        if (value.startsWith("PENDING") || value.startsWith("HOLD")) {
            return context.getColor(R.color.yellow);
        }
        if (value.startsWith("FAIL")) {
            return context.getColor(R.color.red);
        }
        return context.getColor(R.color.orange);
    }
}
