package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.widget.TextView;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.services.MessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/**
 * Push messages and the status receiver on the home screen: a pushed credit is shown as a
 * notification and refreshes the balance from the server (GetBalance), a new registration token is
 * mapped to the member (MapDeviceID), and switching the location off and on is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    @Test
    public void pushedCreditIsNotifiedAndRefreshesBalanceAndNewTokenIsMapped() throws Exception {
        HomeActivity home = home();
        // The server credits the member (a distributor's transfer) and pushes the message.
        StubServer.bank.memberByCode("R1001").put("BAL", "5500.00");
        int before = StubServer.bank.calls.size();
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("R1001").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Wallet Credit").addData("gcm.n.body", "Rs. 500 credited to your wallet").build());

        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Rs. 500 credited to your wallet", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        TextView balance = home.getHomeBinding().getTvMainBalance();
        // The new balance is shown masked, as at login, until its eye is tapped.
        assertTrue(Phone.until(() -> "₹ 5500.00".equals(balance.getTag())));
        Phone.tap(home.findViewById(R.id.ivBalanceMask));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("₹ 5500.00", balance.getText().toString());
        assertTrue(StubServer.bank.calls.subList(before, StubServer.bank.calls.size()).stream().anyMatch(call -> call.startsWith("GetBalance")));

        // The phone's registration renews its token; Play services keep it in Firebase's store,
        // where the app's getToken finds it.
        String renewed = "hostphone01:APA91bRenewedToken";
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPreferences store = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(FirebaseMessaging.class, "getStore",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, app)), "store");
        String key = "|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*";
        store.edit().putString(key, new JSONObject().put("token", renewed).put("timestamp", System.currentTimeMillis())
                .put("appVersion", "" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode).toString()).commit();
        try {
            service.onNewToken(renewed);
            assertTrue(Phone.until(() -> renewed.equals(StubServer.bank.memberByCode("R1001").optString("DEVID"))));
        } finally {
            // Firebase keeps its store for the whole process: the next test's phone has no token.
            store.edit().remove(key).commit();
        }
    }

    @Test
    public void locationSwitchedOffAndOnIsReported() throws Exception {
        home();
        // The first change only tells the screen the state; later ones are reported.
        for (String expected : new String[]{null, "Location Enabled", "Location Disabled"}) {
            LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(location).setLocationEnabled(expected != null && expected.endsWith("Enabled"));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
            ShadowLooper.idleMainLooper(); // the phone delivers it before the next switch
            if (expected != null) {
                Phone.tap(Phone.dialogTitled(expected).findViewById(R.id.btnOk));
            }
        }
    }

    /**
     * The member's home, once the news, its start reply on the screen's shared sender, has come: the
     * home keeps one call type for that sender's replies, so a reply still on its way would be read
     * as the next call's (as a person sees the home before a push comes).
     */
    private static HomeActivity home() throws Exception {
        Phone.start();
        SessionJobTest.login("9876543210", "secret1");
        HomeActivity home = Phone.pastChecks(Robolectric.buildActivity(HomeActivity.class, Phone.nextStarted()).setup().get());
        TextView news = home.findViewById(R.id.tvNews);
        assertTrue(Phone.until(() -> news.getText().length() != 0));
        return home;
    }
}
