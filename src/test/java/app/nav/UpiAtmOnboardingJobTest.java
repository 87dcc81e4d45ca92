package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import com.galvilix.preference.AppDatabase;

import host.RdService;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/**
 * UPI ATM for a retailer who is not a merchant yet: the KYC status opens the onboarding form;
 * once the server onboards them the sheet asks the status again and turns to the biometric KYC,
 * whose capture by the RD service the server accepts; the status asked once more opens the amount
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiAtmOnboardingJobTest {
    private static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void onboardedMerchantPassesKycToTheAmountPage() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9822001122");
        AppPrefsHolder.config.putString("key_username", "9822001122");
        AppPrefsHolder.config.putString("key_sms_pass", "5678");
        RdService.install();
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
                || !screen.biometricSheet.stateSpinner.selectById("7")); i++) {
            settle();
        }
        UpiCollectSheet sheet = screen.biometricSheet;
        sheet.firmNameInput.setText("Ravi Telecom");
        sheet.firstNameInput.setText("Ravi");
        sheet.lastNameInput.setText("Shah");
        sheet.onboardMobileInput.setText("9822001122");
        sheet.emailInput.setText("ravi@example.com");
        sheet.addressInput.setText("4 Station Road");
        sheet.cityInput.setText("Ahmedabad");
        sheet.pincodeInput.setText("380002");
        sheet.aadhaarInput.setText("234567890123");
        sheet.panNoInput.setText("ABCDE1234F");
        sheet.panNameInput.setText("RAVI SHAH");
        sheet.dobView.setText("5-5-1992");
        sheet.submitButton.performClick();
        Dialog onboarded = Phone.dialogTitled("Success!");
        Phone.tap(onboarded.findViewById(R.id.btnOk));
        for (int i = 0; i < 50 && sheet.getViewFlipper().getDisplayedChild() != 1; i++) {
            settle();
        }
        sheet.deviceSpinner.selectById(RdService.FINGER_APP);
        sheet.getCaptureButton().performClick();
        for (int step = 0; step < 2; step++) {
            settle();
            Intent rd = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(rd, Activity.RESULT_OK, RdService.answer(rd));
        }
        Dialog kyc = Phone.dialogTitled("Success!");
        String done = ((TextView) kyc.findViewById(R.id.txtMessage)).getText().toString();
        Phone.tap(kyc.findViewById(R.id.btnOk));
        for (int i = 0; i < 50 && sheet.getViewFlipper().getDisplayedChild() != 2; i++) {
            settle();
        }

        String call = "";
        for (String made : StubServer.bank.calls) {
            call = made.startsWith("NPP_UPIATMKYC <") ? made : call;
        }
        assertTrue(call, call.startsWith("NPP_UPIATMKYC <MRREQ><REQTYPE>NPPUK</REQTYPE><MOBILENO>9822001122</MOBILENO>")
                && call.contains("<KYCTYP>2</KYCTYP>"));
        assertEquals("KYC completed. UPI ATM is active.", done);
        assertEquals(2, sheet.getViewFlipper().getDisplayedChild());
        assertEquals(View.VISIBLE, sheet.getGenerateButton().getVisibility());
    }
}
