package host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for push delivery's registration (Firebase Cloud Messaging's token, which a phone gets
 * from Google's servers through Play services): the host registers this shadow of
 * {@link FirebaseMessaging}, whose getToken answers this phone's one registration token, so that
 * the app can map the device to it (MapDeviceID). The app was just installed, so, as on a phone,
 * the token comes from the registration, a couple of seconds later, not at once. When the
 * registration gives the phone a new token ({@link PushDelivery}), getToken answers that one.
 */
@Implements(FirebaseMessaging.class)
public class PushToken {
    static volatile String token = "hostphone01:APA91bStandInRegistrationTokenOfThisPhone";

    @Implementation
    protected Task<String> getToken() {
        TaskCompletionSource<String> registration = new TaskCompletionSource<>();
        Thread registering = new Thread(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            registration.setResult(token);
        }, "push-registration");
        registering.setDaemon(true);
        registering.start();
        return registration.getTask();
    }
}
