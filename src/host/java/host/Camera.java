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

import java.io.OutputStream;

/**
 * Stand-in for the phone's camera app: it answers the intent an app starts for it as it would. A
 * capture (MediaStore.ACTION_IMAGE_CAPTURE) writes a photo into the file the intent names
 * (EXTRA_OUTPUT): a plain picture, a light page with one dark band, 800 x 500 pixels, as JPEG.
 * (The gallery is {@link Gallery}.)
 */
public final class Camera {
    private Camera() {
    }

    /** Whether this is an intent the camera answers. */
    public static boolean answers(Intent intent) {
        return MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction());
    }

    /** Answers the capture that the activity started for a result. */
    public static void answer(Activity activity, Intent intent) throws Exception {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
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
