package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Stand-in for the phone's media store (the "media" provider that keeps the shared Pictures,
 * Downloads ... folders), which Robolectric lacks. An insert of a new file (display name, MIME type,
 * relative path) makes it under target/screens/ (beside the screenshots, e.g.
 * target/screens/Pictures/Receipts/NAME), says so, and answers the new item's address; writing to
 * that address writes the file.
 */
public class MediaStoreProvider extends ContentProvider {
    private long nextId = 1;

    static void install() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString("relative_path") == null ? "" : values.getAsString("relative_path");
        File file = new File(new File("target/screens", folder), values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        Uri item = ContentUris.withAppendedId(uri, nextId++);
        System.out.println("[host] media store: new " + values.getAsString("mime_type") + " " + new File(folder, file.getName()));
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return item;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
