package web;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/**
 * The plans page shown in a WebView dialog: a tapped row arrives as a "selectrow:" URL carrying
 * the URI-encoded JSON {rs, validity, desc}, which goes to the callback before the dialog closes.
 */
public final class ItemHolder {
    public final Activity activity;
    public final String html;
    public final Function1 callback;
    public Dialog dialog;

    public ItemHolder(Activity activity, String html, Function1 callback) {
        this.activity = activity;
        this.html = html;
        this.callback = callback;
    }

    /** True when the URL was a row selection and has been handled here. */
    public static boolean handleUrl(ItemHolder holder, String url) {
        if (url == null || !url.startsWith("selectrow:")) {
            return false;
        }
        try {
            JSONObject row = new JSONObject(Uri.decode(url.substring("selectrow:".length())));
            holder.callback.invoke(row);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        return true;
    }
}
