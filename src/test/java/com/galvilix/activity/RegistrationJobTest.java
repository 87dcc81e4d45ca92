package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.preference.AppDatabase;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;

/**
 * Member registration: the distributor fills in the new member, picks a state, pattern and group
 * that the server lists, and confirms; the stand-in records the member under the distributor and
 * the screen shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {
    @Test
    public void newMemberIsRecordedUnderTheDistributor() throws Exception {
        Phone.start();
        try {
            register();
        } finally {
            AppPrefsHolder.config.preferences.edit().remove("userRole").remove("memID").commit();
        }
    }

    private void register() throws Exception {
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        AppPrefsHolder.config.putString("userRole", "DISTRIBUTOR");
        AppPrefsHolder.config.putString("memID", "1103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Registration", null, 6));
        ActivityController<RegistrationActivity> created = Robolectric.buildActivity(RegistrationActivity.class, intent);
        created.get().cmnRepository = new CallbackDispatcher(AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).operatorDao());
        RegistrationActivity screen = created.setup().get();
        screen.getMemberSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 1), 1));
        screen.getSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 2), 1));
        CommonSpinnerView state = screen.findViewById(R.id.spState);
        CommonSpinnerView pattern = screen.findViewById(R.id.spPattern);
        CommonSpinnerView group = screen.findViewById(R.id.spGroup);
        CommonSpinnerView scheme = screen.findViewById(R.id.spScheme);
        Phone.until(() -> (state.selectById("7") && pattern.selectById("1") && group.selectById("1") && scheme.selectById("31")));
        String[][] typed = {{"etFirmName", "Patel Digital Seva"}, {"etFirstName", "Nisha"}, {"etLastName", "Patel"},
                {"etMobileNo", "9855006600"}, {"etEmail", "nisha@example.com"}, {"etDate", "15/08/1996"},
                {"etAddress", "9 Bapunagar Main Road"}, {"etCity", "Ahmedabad"}, {"etPinCode", "380024"},
                {"etAadhaar", "234567890123"}, {"etPan", "ABCPN1234K"}};
        for (String[] field : typed) {
            ((SmartInputField) screen.findViewById(screen.getResources().getIdentifier(field[0], "id", screen.getPackageName()))).setText(field[1]);
        }
        Phone.tap(screen.findViewById(R.id.btnRegister));
        Dialog confirm = Phone.dialogTitled("Confirm Details");
        String details = ((TextView) confirm.findViewById(R.id.txtMessage)).getText().toString();
        assertTrue(details, details.startsWith("Firm Name : Patel Digital Seva\nName : Nisha "));
        Phone.tap(confirm.findViewById(R.id.btnOk));
        Dialog done = Phone.dialogTitled("Success!");

        JSONObject member = StubServer.bank.memberByCode("R1106");
        assertEquals("1103", member.getString("PARENTID"));
        assertEquals("Retail", member.getString("PATTERN"));
        assertEquals("9855006600", member.getString("MOBNO"));
        assertEquals("Member " + member.getString("FIRM") + " registered with code R1106. Login details are sent to 9855006600.", ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
    }
}
