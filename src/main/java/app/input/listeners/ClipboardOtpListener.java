package app.input.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import clipboard.ClipContext;
import app.dispatch3.MessageTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the clipboard and posts any 4 to 6 digit code found in copied text to the main thread.
 */
public final class ClipboardOtpListener implements ClipboardManager.OnPrimaryClipChangedListener
{
    public final ClipContext host;

    public ClipboardOtpListener(final ClipContext host)
    {
        this.host = host;
    }

    @Override
    public void onPrimaryClipChanged()
    {
        final ClipboardManager clipboard = (ClipboardManager) this.host.clipboard;
        // Check if there is any data in the clipboard
        if (clipboard.hasPrimaryClip())
        {
            final ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0)
            {
                // Get the first item in the clipboard
                final ClipData.Item item = clipData.getItemAt(0);
                // Coerced to text so URI or intent clips still give something to match.
                final CharSequence clipboardText = item.coerceToText((Context) this.host.appContext);

                if (clipboardText != null)
                {
                    // Word boundaries skip digits inside longer numbers: "code 4821." yields 4821,
                    // but a 10-digit number gives no match.
                    final Matcher matcher = Pattern.compile("\\b(\\d{4,6})\\b").matcher(clipboardText);
                    if (matcher.find())
                    {
                        // Posted to the main looper because this callback may run on another
                        // thread.
                        new Handler(Looper.getMainLooper()).post(new MessageTask(28, this.host, matcher.group(1)));
                    }
                }
            }
        }
    }
}
