package com.galvilix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;

import app.callbacks2.ActivityCallback;
import app.callbacks2.ObserverAdapter;
import app.data.NewsHolder;
import app.data.OperatorDialogs;
import app.data.ProgressDialogHelper;
import app.data.ViewUtils;
import app.model.AppConfig;
import app.prefs.AppPrefsHolder;

import com.galvilix.activity.ParentActivity;
import com.galvilix.preference.AppDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/**
 * The phone each job test runs on: the server stand-in freshly seeded, a network with internet,
 * and a user who taps at a person's pace. The tests share one process, so what the app holds for
 * the whole process starts afresh, as in a new one: the tap clock (the app drops a tap that comes
 * within 800 ms of the last one), the database, the dialogs kept in static fields, the
 * preference store (the member's session flags that an earlier test's login left) and the
 * live-services session (AppConfig, the news ticker).
 */
public final class Phone {
    private Phone() {
    }

    public static void start() throws Exception {
        StubServer.start();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        ViewUtils.lastClickTime = 0;
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        ProgressDialogHelper.progressDialog = null;
        OperatorDialogs.dialog = null;
        AppPrefsHolder.config = new app.config.AppConfig(RuntimeEnvironment.getApplication());
        // The app-lock flag, as in a new process: unset, and watched by no screen (those of earlier
        // tests, still started, would answer it too).
        ReflectionHelpers.setField(MyApp.readyFlag, "mObservers", new SafeIterableMap<>());
        ReflectionHelpers.setField(MyApp.readyFlag, "mActiveCount", 0);
        MyApp.readyFlag.setValue(Boolean.FALSE);
        NewsHolder.newsList = new java.util.ArrayList<>();
        NewsHolder.newsText = "";
        NewsHolder.refreshNeeded = true;
        AppConfig.NPRights = new String[0];
        AppConfig.serType = "";
        AppConfig.atStatus = false;
        AppConfig.amountLimit = String.valueOf(Double.POSITIVE_INFINITY);
        // No UPI-ATM sheet of an earlier test is open to take the pushed messages.
        app.nav.ResponseHandler.instance.host = null;
        // The file provider's paths, which it keeps for the process, were those of an earlier
        // test's app folders.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** As {@link #start()}, with the stand-in's member 9876543210 (SMS PIN 1234) signed in. */
    public static void signedIn() throws Exception {
        start();
        AppPrefsHolder.config.putString("key_mob", "9876543210");
        AppPrefsHolder.config.putString("key_sms_pass", "1234");
    }

    /**
     * What ParentActivity.onCreate does once the device checks pass (as root under Maven they
     * don't): the replies to its two request senders reach its handlers, its repository is the
     * app's database and the voice search has its controller.
     */
    public static <T extends ParentActivity> T pastChecks(T screen) {
        screen.getSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 2), 1));
        screen.getMemberSender().response.observe(screen, new ObserverAdapter(new ActivityCallback(screen, 1), 1));
        screen.cmnRepository = new app.dispatch.CallbackDispatcher(AppDatabase.getDatabase(screen).operatorDao());
        screen.speechHelper = new app.voice.VoiceSearchController(screen, new app.callbacks2.VoiceResultListener(1, screen));
        return screen;
    }

    /** A person's tap: it comes after the app's 800 ms window since the last one. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(Math.max(0, ViewUtils.lastClickTime + 800 - System.currentTimeMillis()));
        view.performClick();
    }

    /** Something the test waits for while the app runs. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper, at a tenth of a second a turn, until the condition holds or ten seconds pass. */
    public static boolean until(Condition condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return condition.holds();
    }

    /** The top dialog the app shows once it holds a view with that id, waiting up to ten seconds. */
    public static Dialog dialogWith(int id) throws Exception {
        Dialog[] shown = new Dialog[1];
        return until(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && shown[0].findViewById(id) != null) ? shown[0] : null;
    }

    /** The dialog the app shows with a title that starts so, waiting up to ten seconds. */
    public static Dialog dialogTitled(String title) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView shown = dialog.isShowing() ? dialog.findViewById(R.id.txtTitle) : null;
                if (shown != null && shown.getText().toString().startsWith(title)) {
                    return dialog;
                }
            }
        }
        throw new AssertionError("no dialog titled " + title);
    }

    /** The activity the app starts next, waiting up to ten seconds for the network. */
    public static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
