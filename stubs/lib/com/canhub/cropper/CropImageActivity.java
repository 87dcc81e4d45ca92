package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the image cropper's screen: with no frame for the user to drag, it crops the image
 * to its whole area with Android's Bitmap, writes it as a JPEG in the cache and returns its Uri.
 */
public class CropImageActivity extends Activity {
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_OPTIONS = "crop_options";
    static final String EXTRA_RESULT = "crop_result";
    static final String EXTRA_ERROR = "crop_error";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream((Uri) getIntent().getParcelableExtra(EXTRA_SOURCE))) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IllegalArgumentException("not an image");
            }
            Bitmap cropped = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight());
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.putExtra(EXTRA_RESULT, Uri.fromFile(file));
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
