package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.MenuItem2;
import app.model2.NavigationData;

import com.galvilix.Phone;
import com.galvilix.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import stubs.StubServer;

/**
 * The menus, the side menu, search and About Us of a logged-in member: a grid item opens its
 * screen and becomes a recent search; the voice search opens the menu it hears; the side menu's
 * Notification lists the server's notifications and Logout ends the session; About Us asks the
 * server for a call back; a Banking item asks a member whose KYC is mandatory (ISKYCM) and not done
 * to go for KYC, and Confirm opens the KYC upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobTest {
    @Test
    public void gridItemOpensItsScreenAndIsRecentThenVoiceSearchOpensWhatItHears() throws Exception {
        AllMenuActivity menus = signedIn(AllMenuActivity.class);
        RecyclerView recharge = (RecyclerView) menus.getBinding().rvRechargeMenus;
        recharge.measure(0, 0);
        recharge.layout(0, 0, 1080, 1920);
        Phone.tap(recharge.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(DTHActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());

        Phone.tap(menus.findViewById(R.id.ivSearch));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("DTH", ((MenuItem2) ((ArrayList<?>) menus.searchMenuAdapter.reports).get(0)).title);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        Phone.tap(menus.findViewById(R.id.ivVoiceSearch));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(java.util.List.of("Postpaid")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        assertEquals(PostpaidActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
    }

    @Test
    public void sideMenuListsNotificationsAndLogsOut() throws Exception {
        AllMenuActivity menus = signedIn(AllMenuActivity.class);
        Phone.tap(menus.findViewById(R.id.ivDrawer));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, menus.navDrawerMenu.drawerPanel.getTranslationX(), 0f);
        Phone.tap(row(menus.navDrawerMenu.headerContainer, "Notification"));
        Dialog list = Phone.dialogWith(R.id.rvList);
        View sheet = list.getWindow().getDecorView();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, 1920);
        assertTrue(texts(sheet).contains("Your KYC documents are pending, please upload them"));
        assertTrue(texts(sheet).contains("Server maintenance on Sunday 2 AM to 4 AM"));
        list.dismiss();

        Phone.tap(menus.findViewById(R.id.ivDrawer));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Phone.tap(row(menus.navDrawerMenu.headerContainer, "Logout"));
        Dialog leave = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.isShowing() ? shown.findViewById(R.id.txtMessage) : null;
            leave = message != null && message.getText().toString().contains("Wait! Before you go") ? shown : leave;
        }
        Phone.tap(leave.findViewById(R.id.btnOk));
        assertEquals(LoginActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
        assertTrue(StubServer.bank.calls.get(StubServer.bank.calls.size() - 1).startsWith("DoLogout <MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>9876543210</MOBILENO>"));
    }

    @Test
    public void aboutUsAsksTheServerForACallBack() throws Exception {
        Phone.start();
        SessionJobTest.login("9876543210", "secret1");
        Phone.nextStarted();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)
                .putExtra("NAV_DATA", new NavigationData("About Us", null, 6));
        AboutUsActivity about = Phone.pastChecks(Robolectric.buildActivity(AboutUsActivity.class, open).setup().get());
        assertEquals("079-4000 1234", ((TextView) about.findViewById(R.id.tvSupportCall)).getText().toString());

        Phone.tap(row(about.findViewById(R.id.rowAdminCall), "Click to Call"));
        Dialog confirm = Phone.dialogTitled("Confirm Details");
        assertTrue(SessionJobTest.message(confirm).startsWith("You have 3 call request(s) left today."));
        Phone.tap(confirm.findViewById(R.id.btnOk));
        assertEquals("Your call request is registered. Our support team will call you on 9876543210 shortly.",
                SessionJobTest.message(Phone.dialogTitled("Success!")));
    }

    @Test
    public void bankingAsksAMemberWhoseKycIsDueToGoForKyc() throws Exception {
        AllMenuActivity menus = signedIn(AllMenuActivity.class, "9850005050", "secret6");
        RecyclerView banking = (RecyclerView) menus.getBinding().rvBankingMenus;
        banking.measure(0, 0);
        banking.layout(0, 0, 1080, 1920);
        Phone.tap(banking.findViewHolderForAdapterPosition(0).itemView);
        Dialog ask = Phone.dialogWith(R.id.btnOk);
        assertTrue(SessionJobTest.message(ask).startsWith("KYC not completed."));
        Phone.tap(ask.findViewById(R.id.btnOk));
        assertEquals(KYCActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
    }

    private static <T extends ParentActivity> T signedIn(Class<T> screen) throws Exception {
        return signedIn(screen, "9876543210", "secret1");
    }

    private static <T extends ParentActivity> T signedIn(Class<T> screen, String userId, String password) throws Exception {
        Phone.start();
        SessionJobTest.login(userId, password);
        Phone.nextStarted();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("NAV_DATA", new NavigationData("More", null, 6));
        return Phone.pastChecks(Robolectric.buildActivity(screen, open).setup().get());
    }

    /** The clickable row that shows this text. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
