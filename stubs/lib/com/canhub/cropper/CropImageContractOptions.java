package com.canhub.cropper;

import android.net.Uri;

/** Stand-in for the image cropper's request: the image to crop and the options. */
public final class CropImageContractOptions {
    public final Uri uri;
    public final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }
}
