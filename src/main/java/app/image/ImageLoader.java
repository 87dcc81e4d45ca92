package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Shows an operator logo. Logos fetched with GetServiceLogo are kept as
 * files/operator_images/opr_&lt;service id&gt;.png; a saved logo is shown first, else the operator's
 * image URL when it has one. When neither exists the missing-logo callback gets the service id,
 * so the screen can request the logo and refresh the row.
 */
public final class ImageLoader {
    private static final Pattern UNSAFE = Pattern.compile("[^a-zA-Z0-9_-]");

    private ImageLoader() {
    }

    /**
     * tag names the calling screen's operator list ("pr", "po", "d", ...); the saved file depends
     * on the service id alone.
     */
    public static void load(Context context, String tag, String imageUrl, String serviceId, ImageView imageView, Function1 onMissing) {
        File dir = new File(context.getFilesDir(), "operator_images");
        File saved = new File(dir, "opr_" + UNSAFE.matcher(serviceId).replaceAll("_") + ".png");
        if (saved.exists()) {
            Glide.with(context).load(saved).into(imageView);
        } else if (imageUrl != null && imageUrl.length() > 0) {
            Glide.with(context).load(imageUrl).into(imageView);
        } else {
            onMissing.invoke(serviceId);
        }
    }
}
