package com.canhub.cropper;

import java.io.Serializable;

/**
 * Stand-in for the image cropper's options: the options that the app sets, and where the image
 * comes from when the request names none (the cropper then asks: camera or gallery).
 */
public final class CropImageOptions implements Serializable {
    public Guidelines guidelines = Guidelines.ON_TOUCH;
    public boolean imageSourceIncludeCamera = true;
    public boolean imageSourceIncludeGallery = true;
}
