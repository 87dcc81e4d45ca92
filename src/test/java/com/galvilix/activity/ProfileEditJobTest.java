package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.dispatch.CallbackDispatcher;
import app.menu.MemberSession;
import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.preference.AppDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.StubServer;

/**
 * Profile edit: the edit dialog of the profile screen lists the states the server sends, and its
 * save sends the new name, address, numbers, state and PIN code; the server stores them and the
 * screen and the session show them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditJobTest {
    @Test
    public void editStoresTheNewValuesAndShowsThem() throws Exception {
        Phone.signedIn();
        MemberSession.fNameProp.setValue("Asha", MemberSession.properties[3]);
        MemberSession.lNameProp.setValue("Patel", MemberSession.properties[4]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("NAV_DATA", new NavigationData("My Profile", null, 6));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // What ParentActivity's set-up does once the device checks pass: the state store and the
        // observer of the shared sender.
        profile.cmnRepository = new CallbackDispatcher(AppDatabase.Companion.getDatabase(profile).operatorDao());
        profile.getSender().response.observe(profile, new ObserverAdapter(new ActivityCallback(profile, 2), 1));

        Phone.tap(profile.getBinding().cvEdit);
        Dialog edit = showing(R.id.btnSave);
        ((SmartInputField) edit.findViewById(R.id.etLastName)).setText("Desai");
        ((SmartInputField) edit.findViewById(R.id.etAadhaar)).setText("123412341234");
        ((SmartInputField) edit.findViewById(R.id.etPan)).setText("ABCDE1234F");
        ((SmartInputField) edit.findViewById(R.id.etAddress)).setText("14 Lake View Road");
        ((SmartInputField) edit.findViewById(R.id.etCity)).setText("Vadodara");
        ((SmartInputField) edit.findViewById(R.id.etPinCode)).setText("390001");
        Phone.until(() -> StubServer.bank.calls.stream().anyMatch(c -> c.startsWith("GetStateList")));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        Phone.tap(edit.findViewById(R.id.spState).findViewById(R.id.mainContainer));
        ListView states = showing(R.id.listView).findViewById(R.id.listView);
        states.performItemClick(states.getChildAt(1), 1, 1);
        Phone.tap(edit.findViewById(R.id.btnSave));
        Dialog done = Phone.dialogTitled("Profile Change");
        Phone.tap(done.findViewById(R.id.btnOk));
        ShadowLooper.idleMainLooper();

        JSONObject member = StubServer.bank.memberByCode("R1001");
        assertEquals("Desai 14 Lake View Road Vadodara 12 390001 ABCDE1234F 123412341234",
                String.join(" ", member.getString("LNAME"), member.getString("ADD"), member.getString("CITY"),
                        member.getString("STID"), member.getString("PC"), member.getString("PCN"), member.getString("AN")));
        assertEquals("Asha Desai", profile.getBinding().tvName.getText().toString());
        assertEquals("14 Lake View Road, Vadodara", profile.getBinding().tvUserLocation.getText().toString());
        assertEquals(12, MemberSession.instance.getStateID2());
        assertEquals("390001", MemberSession.instance.getPinCode2());
    }

    private static Dialog showing(int viewId) {
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows " + viewId);
    }
}
