/*
 * Handles messages on a looper. Message code 1 checks availability through the listener against
 * the version in ReceiptItemHolder.playServicesVersion. For statuses 1, 2, 3 or 9 it builds a
 * resolution intent, wraps it in a PendingIntent and shows an error notification. Any other
 * message code is logged as a warning and ignored.
 */
package app.signature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import handler.HandlerBase;

public final class AvailabilityHandler extends HandlerBase {
    public final ShowOnEndListener availability;
    public final Context appContext;

    public AvailabilityHandler(ShowOnEndListener availability, Context context) {
        // Uses the calling thread's looper when it has one and otherwise the main looper, so the
        // handler can be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 3);
        this.availability = availability;
        // Keeps the application context rather than the given one, so a short-lived context such
        // as an activity is not held.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            // Sizes the builder as the digit count of what plus 39, the length of the fixed
            // prefix.
            StringBuilder builder = new StringBuilder(String.valueOf(what).length() + 39);
            builder.append("Don't know how to handle this message: ");
            builder.append(what);
            Log.w("GoogleApiAvailability", builder.toString());
            return;
        }
        int versionCode = ReceiptItemHolder.playServicesVersion;
        ShowOnEndListener showOnEndListener = this.availability;
        Context context = this.appContext;
        int status = showOnEndListener.checkAvailability(context, versionCode);
        AtomicBoolean atomicBoolean = ResultClickAction.flag;
        // Only these four statuses lead to a notification; any other result leaves nothing shown.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent errorResolutionIntent = showOnEndListener.getErrorResolutionIntent(status, context, "n");
            // A null resolution intent gives a null PendingIntent, which is still passed on to
            // showErrorNotification.
            PendingIntent activity = errorResolutionIntent == null ? null : PendingIntent.getActivity(context, 0, errorResolutionIntent, 201326592);
            showOnEndListener.showErrorNotification(context, status, activity);
        }
    }
}
