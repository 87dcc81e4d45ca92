package com.canhub.cropper;

import android.net.Uri;

/** Stand-in for the image cropper's result: the cropped image, or the error, or neither when cancelled. */
public final class CropResult {
    public final Uri uriContent;
    public final Exception error;

    public CropResult(Uri uriContent, Exception error) {
        this.uriContent = uriContent;
        this.error = error;
    }
}
