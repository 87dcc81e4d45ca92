package clipboard;

import android.content.Context;

/**
 * The clipboard OTP watch of a SmartInputField: the application context, the clipboard manager,
 * the field to paste into (callback) and the registered clip listener.
 */
public final class ClipContext {
    public Context appContext;
    public Object clipboard;
    public Object callback;
    public Object listener;
}
