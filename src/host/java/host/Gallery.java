package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stand-in for the phone's gallery, which Robolectric lacks: when the app asks for an image
 * (ACTION_GET_CONTENT or ACTION_PICK of image/*), the user picks the phone's one photo, a
 * bank-deposit receipt that the host draws itself. It is handed back as the media store hands a
 * gallery photo (content://media/external/images/media/1001, with its name, type and bytes).
 */
public final class Gallery extends ContentProvider {
    static final Uri PHOTO = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/1001");
    /** The lines printed on the photo. */
    static final String[] LINES = {"CASH DEPOSIT RECEIPT", "A/c 001105501234", "Amount Rs 2500.00", "Date 14/12/2026"};
    private static boolean installed;
    private File photo;
    /** The media store provider that was registered before the gallery; everything but the photo goes to it. */
    private ContentProvider media;

    /** Answers the screen's request if it asks for an image; false for any other intent. */
    static boolean answer(Activity screen, Intent intent) {
        boolean pick = Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction());
        if (!pick || intent.getType() == null || !intent.getType().startsWith("image/")) {
            return false;
        }
        if (!installed) {
            ContentProvider media = ShadowContentResolver.getProvider(PHOTO);
            Gallery gallery = Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get();
            gallery.media = media;
            // The bytes are read as a stream (Robolectric's file descriptors can't be closed on this JDK).
            shadowOf(screen.getContentResolver()).registerInputStreamSupplier(PHOTO, () -> {
                try {
                    return new FileInputStream(gallery.file());
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            installed = true;
        }
        System.out.println("[host] gallery: picked " + PHOTO);
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
        return true;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        if (!PHOTO.equals(uri) && media != null) {
            return media.getType(uri);
        }
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!PHOTO.equals(uri) && media != null) {
            return media.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{"IMG_20261214_101500.jpg", file().length()});
        return cursor;
    }

    /** The photo: a white slip with a few lines of text, as a JPEG. */
    private File file() {
        if (photo == null) {
            Bitmap bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setTextSize(28f);
            for (int i = 0; i < LINES.length; i++) {
                canvas.drawText(LINES[i], 24f, 60f + 60f * i, paint);
            }
            try {
                photo = File.createTempFile("gallery", ".jpg");
                try (FileOutputStream out = new FileOutputStream(photo)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return photo;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return media == null ? null : media.insert(uri, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return media == null ? 0 : media.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return media == null ? 0 : media.update(uri, values, selection, selectionArgs);
    }
}
