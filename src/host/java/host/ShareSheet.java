package host;

import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the phone's share sheet (the system chooser and the apps it lists), which
 * Robolectric lacks. When the app hands the phone an intent to share something, the host tells
 * what was handed over: the chooser's title, the type and text, and the stream the receiving app
 * would read (its address and, read through the app's own content provider, its size). Other
 * outside intents are described as Android prints them.
 */
final class ShareSheet {
    private ShareSheet() {
    }

    static String describe(Intent intent) {
        Intent shared = intent;
        String title = "";
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            title = " \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\"";
        }
        if (!Intent.ACTION_SEND.equals(shared.getAction())) {
            return "outside intent: " + intent;
        }
        StringBuilder out = new StringBuilder("share sheet").append(title).append(": type ").append(shared.getType());
        CharSequence text = shared.getCharSequenceExtra(Intent.EXTRA_TEXT);
        if (text != null) {
            out.append(", text \"").append(text).append('"');
        }
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        if (stream != null) {
            out.append(", stream ").append(stream);
            try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
                long size = 0;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    size += n;
                }
                out.append(" (").append(size).append(" bytes)");
            } catch (Exception e) {
                out.append(" (unreadable: ").append(e).append(')');
            }
        }
        return out.toString();
    }
}
