package app.nav;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.menu.ScreenType;
import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;
import com.galvilix.services.MessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * UPI ATM for an active merchant: the QR for the customer's amount is generated, and the push that
 * the bank sends once the customer has paid it reaches the open sheet, which shows it as a success.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiAtmQrPushJobTest {
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void paymentPushReachesTheOpenQr() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9876543210");
        AppPrefsHolder.config.putString("key_username", "9876543210");
        AppPrefsHolder.config.putString("key_sms_pass", "1234");
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("SPTP", "47");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DMRUPIActivity.class)
                .putExtra("NAV_DATA", new NavigationData("UPI Transfer", extras, 2));
        DMRUPIActivity screen = Robolectric.buildActivity(DMRUPIActivity.class, intent).setup().get();
        // What ParentActivity sets up once the device checks pass (they fail under Maven, as root).
        screen.cmnRepository = new CallbackDispatcher(AppDatabase.getDatabase(screen).operatorDao());
        screen.getSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 2), 1));
        com.galvilix.activity.ParentActivity.navigate(screen, screen, "UPI ATM", ScreenType.UPI_ATM, null, null, 24);
        for (int i = 0; i < 100 && (screen.biometricSheet == null || screen.biometricSheet.getView() == null
                || screen.biometricSheet.getViewFlipper().getDisplayedChild() != 2); i++) {
            settle();
        }
        UpiCollectSheet sheet = screen.biometricSheet;
        ((SmartInputField) sheet.getView().findViewById(R.id.etMobile)).setText("9898077777");
        ((SmartInputField) sheet.getView().findViewById(R.id.etAmount)).setText("1500");
        Phone.tap(sheet.getView().findViewById(R.id.btnGenerate));
        for (int i = 0; i < 50 && StubServer.bank.calls.stream().noneMatch(call -> call.startsWith("NPP_UPIATMGenerateQR")); i++) {
            settle();
        }
        settle();

        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage.Builder("R1001")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "UPI ATM")
                .addData("gcm.n.body", "Rs 1500 received successfully from 9898077777").build());
        Dialog paid = Phone.dialogTitled("Success!");
        assertEquals("Rs 1500 received successfully from 9898077777",
                ((TextView) paid.findViewById(R.id.txtMessage)).getText().toString());
    }
}
