package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.StubServer;

/**
 * The app's host: starts the server stand-in, launches the manifest's launcher activity through
 * the real Application and carries out the steps of a text file (-Dsteps=FILE), one a line:
 *   tap ID | type ID TEXT | pick ID INDEX | press TEXT | say TEXT | finger [owner|other] |
 *   leave | return | publish VERSION | accept-update | rd place|away|unplugged |
 *   push [TITLE |] BODY | token TOKEN | location on|off | scan TEXT | back | wait [SECONDS]
 * where ID may be ID#N, the N-th shown view with that id, PARENT/CHILD, tag:TAG, the view with
 * that tag, or android:NAME or android:id/NAME, a view with a platform id (the buttons of a
 * platform alert dialog, a platform list); tap ID taps the view, or the first clickable view
 * inside it; pick on a text field with suggestions picks the N-th suggestion under its text.
 * After each step it prints the visible texts of the window and of any dialog, and saves a PNG of
 * the screen under target/screens/. The device it gives is an ordinary phone: a network with
 * internet, the manifest's permissions granted, a location fix, shared storage mounted, and Play
 * services' location ({@link PlayServicesLocation}), a print service ({@link PrintService}) with a
 * PDF backend ({@link PdfBackend}), a media store ({@link MediaStoreProvider}), a share sheet
 * ({@link ShareSheet}), a gallery ({@link Gallery}), a camera ({@link Camera}) with a QR decoder
 * ({@link QrCamera}), ML Kit's text recognizer ({@link TextRecognizerStandIn}, a shadow that
 * robolectric.properties registers), a fingerprint RD-service app ({@link RdService}), a
 * fingerprint sensor ({@link Fingerprint}), spinners that report a selection after layout
 * ({@link PhoneSpinner}, also registered by robolectric.properties), and a WebView that loads and prints its pages ({@link WebViewPages}).
 * Its user taps at a person's pace, a second or more
 * apart. The toasts the app shows are printed too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PlayServicesLocation.class, PushToken.class, PlayStore.class, PrintService.class, PdfBackend.class,
        QrCamera.ShadowCameraProvider.class, QrCamera.ShadowBarcodeScanning.class, WebViewPages.class},
        qualifiers = "w360dp-h760dp-xhdpi")
public class Host {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private int shot;
    private long lastTap;
    private int toasts;

    @Test
    public void run() throws Exception {
        StubServer.start();
        network();
        deviceLocation();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        grantPermissions();
        RdService.install();
        contentProviders();
        Fingerprint.enrol(RuntimeEnvironment.getApplication());
        MediaStoreProvider.install();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        show("start");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            step(line);
            show(line);
        }
    }

    /** The phone's user has granted every permission the manifest asks for. */
    private static void grantPermissions() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
    }

    /**
     * A phone creates the content providers that the manifest declares when the app's process
     * starts (the libraries' start-up hooks: Firebase, ML Kit, WorkManager, Picasso ...), highest
     * initOrder first; Robolectric creates none.
     */
    private static void contentProviders() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers;
        Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> type = (Class<? extends ContentProvider>) Class.forName(provider.name);
            Robolectric.buildContentProvider(type).create(provider);
        }
    }

    /** The phone is online: its active network has internet. */
    private static void network() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
    }

    /** A phone has a fix: GPS and network both on, with a last known position. */
    private static void deviceLocation() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(23.0338);
            location.setLongitude(72.5850);
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void step(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap": {
                View view = clickable(find(words[1]));
                Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
                lastTap = System.currentTimeMillis();
                view.performClick();
                break;
            }
            case "type":
                editText(find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "pick": {
                View view = find(words[1]);
                int index = Integer.parseInt(words[2].trim());
                // A pick is a tap on the item, at the same pace as the other taps.
                Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
                lastTap = System.currentTimeMillis();
                if (view instanceof RecyclerView) {
                    RecyclerView list = (RecyclerView) view;
                    list.scrollToPosition(index);
                    settle(0);
                    list.findViewHolderForAdapterPosition(index).itemView.performClick();
                } else if (view instanceof android.widget.AutoCompleteTextView) {
                    // A suggestion of the drop-down under the typed text.
                    android.widget.AutoCompleteTextView field = (android.widget.AutoCompleteTextView) view;
                    field.requestFocus();
                    field.setText(field.getText());
                    settle(1);
                    field.showDropDown();
                    settle(0);
                    ((android.widget.ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(index);
                } else if (view instanceof android.widget.Spinner) {
                    ((android.widget.Spinner) view).setSelection(index);
                } else {
                    AdapterView<?> list = (AdapterView<?>) view;
                    list.performItemClick(list.getChildAt(index - list.getFirstVisiblePosition()), index, list.getItemIdAtPosition(index));
                }
                break;
            }
            case "back": {
                Dialog dialog = topDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    screens.peek().get().onBackPressed();
                }
                break;
            }
            case "press": {
                View view = shown(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
                lastTap = System.currentTimeMillis();
                view.performClick();
                break;
            }
            case "publish":
                PlayStore.publish(Integer.parseInt(words[1]));
                break;
            case "accept-update":
                PlayStore.accept();
                break;
            case "finger":
                Fingerprint.touch(words.length > 1 ? words[1] : "owner");
                break;
            case "leave":
                // The home button: every screen of the app is stopped.
                for (ActivityController<? extends Activity> screen : screens) {
                    if (!screen.get().isFinishing()) {
                        screen.pause().stop();
                    }
                }
                break;
            case "return":
                screens.peek().restart().resume();
                break;
            case "push":
                PushDelivery.push(line.substring(4).trim());
                break;
            case "token":
                PushDelivery.newToken(words[1]);
                break;
            case "location":
                // The user switches the phone's location off or on in its quick settings.
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(words[1].equals("on"));
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
                break;
            case "say":
                SpeechRecognizerStandIn.say(words.length > 2 ? words[1] + " " + words[2] : words[1]);
                break;
            case "rd":
                RdService.set(words[1]);
                break;
            case "wait":
                settle(words.length > 1 ? Integer.parseInt(words[1]) : 3);
                break;
            case "scan":
                QrCamera.scan(line.substring(line.indexOf(' ') + 1).trim());
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(0);
    }

    /** Runs the main looper, and for SECONDS more lets the network answer and the clock run. */
    private void settle(int seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000L;
        do {
            ShadowLooper.idleMainLooper();
            follow();
            if (seconds > 0) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
        follow();
    }

    /** Starts the activities the app asked for and drops those that finished. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                Intent rd = RdService.answer(next);
                if (rd != null) {
                    shadowOf(screens.peek().get()).receiveResult(next, Activity.RESULT_OK, rd);
                    continue;
                }
                if (Camera.answers(next)) {
                    Camera.answer(screens.peek().get(), next);
                } else if (!Gallery.answer(screens.peek().get(), next)) {
                    System.out.println("[host] " + ShareSheet.describe(next));
                }
                continue;
            }
            open(next);
        }
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            Activity done = screens.pop().pause().stop().destroy().get();
            ActivityResults.deliver(done, screens.peek().get());
            screens.peek().restart().resume();
        }
    }

    /** The view itself, or the first text field inside it (the app's input fields wrap one). */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText inner = editText(((ViewGroup) view).getChildAt(i));
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The view itself, or the first clickable view inside it (the app's pickers wrap one). */
    private static View clickable(View view) {
        if (view.isClickable() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = clickable(((ViewGroup) view).getChildAt(i));
            if (inner.isClickable()) {
                return inner;
            }
        }
        return view;
    }

    /** The newest dialog that the current screen shows. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (shown.get(i).isShowing() && context == screens.peek().get()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View find(String idName) {
        if (idName.startsWith("tag:")) {
            return tagged(idName.substring(4));
        }
        if (idName.contains("#")) {
            return nth(idName.substring(0, idName.indexOf('#')), Integer.parseInt(idName.substring(idName.indexOf('#') + 1)));
        }
        Activity activity = screens.peek().get();
        if (idName.contains("/") && !idName.contains(":")) {
            // PARENT/CHILD: a view of a row included several times, within the row with that id.
            View row = find(idName.substring(0, idName.indexOf('/')));
            View view = row.findViewById(activity.getResources().getIdentifier(idName.substring(idName.indexOf('/') + 1), "id", activity.getPackageName()));
            if (view == null) {
                throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
            }
            return view;
        }
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            // The platform's own dialogs (a date picker's OK is button1).
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        Dialog dialog = topDialog();
        View view = dialog != null ? withId(dialog.getWindow().getDecorView(), id) : null;
        if (view == null) {
            view = withId(activity.getWindow().getDecorView(), id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    /** The view with that id that the user sees (a list's rows and a flipper's pages share ids), else the first. */
    private static View withId(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View shown = withId(((ViewGroup) root).getChildAt(i), id);
                if (shown != null && shown.isShown()) {
                    return shown;
                }
            }
        }
        return root.findViewById(id);
    }

    /**
     * tag:TAG: the view with that tag, of the top dialog or else of the screen (fields that a
     * screen builds from the server's answer in code, with a tag and no id).
     */
    private View tagged(String tag) {
        Dialog dialog = topDialog();
        View view = dialog != null ? dialog.getWindow().getDecorView().findViewWithTag(tag) : null;
        if (view == null) {
            view = screens.peek().get().getWindow().getDecorView().findViewWithTag(tag);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view tagged " + tag + " on " + screens.peek().get().getClass().getSimpleName());
        }
        return view;
    }

    /**
     * ID#N: the N-th (from 0) shown view with that id, of the top dialog or else of the screen, in
     * the order they appear: a screen that builds its input fields from the server's answer gives
     * each the same ids ("type inputEditText#1 TEXT" fills the second field).
     */
    private View nth(String idName, int n) {
        Activity activity = screens.peek().get();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null) {
            shown(dialog.getWindow().getDecorView(), id, found);
        }
        if (found.isEmpty()) {
            shown(activity.getWindow().getDecorView(), id, found);
        }
        if (n >= found.size()) {
            throw new IllegalArgumentException("no view " + idName + "#" + n + " on " + activity.getClass().getSimpleName());
        }
        return found.get(n);
    }

    private static void shown(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * The view a user taps to reach a visible text (a row built in code, with no id): the
     * clickable view nearest that holds it, in the top dialog first, then on the screen.
     */
    private View shown(String text) {
        Dialog dialog = topDialog();
        View found = dialog != null ? withText(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = withText(screens.peek().get().getWindow().getDecorView(), text);
        }
        if (found == null) {
            throw new IllegalArgumentException("no text " + text + " on " + screens.peek().get().getClass().getSimpleName());
        }
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE || (view.getWidth() > 0 && Math.abs(view.getTranslationX()) >= view.getWidth())) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        Activity activity = screens.peek().get();
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        texts(root, texts);
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName() + ": " + texts);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + toast);
        }
        Dialog dialog = topDialog();
        View dialogRoot = null;
        if (dialog != null) {
            dialogRoot = dialog.getWindow().getDecorView();
            List<String> dialogTexts = new ArrayList<>();
            texts(dialogRoot, dialogTexts);
            System.out.println("   dialog: " + dialogTexts);
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The display shows frames while two seconds of the phone's clock pass, so that the
        // screen's own animations (a list fading in) have run when it is captured.
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        for (int frame = 0; frame <= 20; frame++) {
            if (attachInfo != null) {
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            }
            bitmap.eraseColor(0);
            root.draw(canvas);
            if (frame < 20) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            canvas.drawColor(0x66000000);
            canvas.translate((width - dialogRoot.getWidth()) / 2f, Math.max(0, (height - dialogRoot.getHeight()) / 2f));
            dialogRoot.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, List<String> out) {
        // Hidden views, and panels slid wholly out of their place (a closed side menu), show nothing.
        if (view.getVisibility() != View.VISIBLE || (view.getWidth() > 0 && Math.abs(view.getTranslationX()) >= view.getWidth())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.add("[" + ((EditText) view).getHint() + "]");
            }
        }
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL() != null) {
            // A page loaded from text shows its text (Robolectric draws no web content).
            out.add(shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL().data
                    .replaceAll("(?s)<(style|script|title)[^>]*>.*?</\\1>|<[^>]*>|&nbsp;", " ").replaceAll("\\s+", " ").trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
