package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the phone's camera and gallery apps: it answers the intents an app starts for them
 * as they would. A capture (MediaStore.ACTION_IMAGE_CAPTURE) writes a photo into the file the
 * intent names (EXTRA_OUTPUT); a pick (ACTION_GET_CONTENT or ACTION_PICK of images) hands back an
 * image file of the gallery's own. Each photo is a plain picture: a light page with one dark
 * band, 800 x 500 pixels, as JPEG.
 */
public final class Camera {
    private static int shots;

    private Camera() {
    }

    /** Whether this is an intent the camera or the gallery answers. */
    public static boolean answers(Intent intent) {
        String action = intent.getAction();
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                || ((Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action))
                && intent.getType() != null && intent.getType().startsWith("image/"));
    }

    /** Answers the intent that the activity started for a result. */
    public static void answer(Activity activity, Intent intent) throws Exception {
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
                photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
            return;
        }
        File gallery = new File(System.getProperty("java.io.tmpdir"), "gallery");
        gallery.mkdirs();
        File file = new File(gallery, "IMG_" + (1000 + shots++) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(236, 232, 220));
        Paint band = new Paint();
        band.setColor(Color.rgb(40, 60, 110));
        canvas.drawRect(0, 0, 800, 110, band);
        return bitmap;
    }
}
