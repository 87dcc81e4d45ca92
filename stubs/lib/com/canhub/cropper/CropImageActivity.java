package com.canhub.cropper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the image cropper's screen: with no frame for the user to drag, it crops the image
 * to its whole area with Android's Bitmap, writes it as a JPEG in the cache and returns its Uri.
 * When the request names no image it first asks for the source, as the cropper does ("Camera" or
 * "Gallery", as the options allow): the phone's camera writes a photo into a file of the cache
 * (shared through the app's file provider, authority PACKAGE.provider), or its gallery hands back
 * an image; either is then cropped. Cancelling gives no result.
 */
public class CropImageActivity extends Activity {
    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_OPTIONS = "crop_options";
    static final String EXTRA_RESULT = "crop_result";
    static final String EXTRA_ERROR = "crop_error";
    private static final int CAMERA = 1;
    private static final int GALLERY = 2;
    private Uri photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(EXTRA_SOURCE);
        if (source != null) {
            crop(source);
            return;
        }
        CropImageOptions options = (CropImageOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        boolean camera = options == null || options.imageSourceIncludeCamera;
        boolean gallery = options == null || options.imageSourceIncludeGallery;
        if (camera && gallery) {
            new AlertDialog.Builder(this)
                    .setTitle("Select source")
                    .setItems(new String[]{"Camera", "Gallery"}, (dialog, which) -> open(which == 0))
                    .setOnCancelListener(dialog -> finish())
                    .show();
        } else {
            open(camera);
        }
    }

    private void open(boolean camera) {
        if (!camera) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), GALLERY);
            return;
        }
        try {
            File file = File.createTempFile("capture", ".jpg", getCacheDir());
            photo = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photo)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION), CAMERA);
        } catch (Exception e) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ERROR, e));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = requestCode == CAMERA ? photo : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || picked == null) {
            finish();
            return;
        }
        crop(picked);
    }

    private void crop(Uri source) {
        Intent result = new Intent();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                throw new IllegalArgumentException("not an image");
            }
            Bitmap cropped = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight());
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
