package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for push delivery (Firebase Cloud Messaging's servers and Play services, which hand a
 * pushed message, or a new registration token, to the app's messaging service: the service the
 * manifest declares for com.google.firebase.MESSAGING_EVENT). The step "push TITLE | BODY" delivers
 * a notification message to its onMessageReceived, as the phone does while the app is open;
 * "token TOKEN" gives this phone a new registration token ({@link PushToken} answers it from then
 * on) and hands it to onNewToken. The notification the app then posts is printed, as the status
 * bar shows it.
 */
final class PushDelivery {
    private PushDelivery() {
    }

    static void push(String text) throws Exception {
        String[] parts = text.split("\\s*\\|\\s*", 2);
        RemoteMessage message = new RemoteMessage.Builder(PushToken.token)
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", parts.length > 1 ? parts[0] : "")
                .addData("gcm.n.body", parts[parts.length - 1])
                .build();
        service().onMessageReceived(message);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            System.out.println("[host] notification: " + shown.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    static void newToken(String token) throws Exception {
        PushToken.token = token;
        service().onNewToken(token);
    }

    private static FirebaseMessagingService service() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0);
        @SuppressWarnings("unchecked")
        Class<? extends FirebaseMessagingService> type =
                (Class<? extends FirebaseMessagingService>) Class.forName(info.serviceInfo.name);
        return Robolectric.buildService(type).create().get();
    }
}
