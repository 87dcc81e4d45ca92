package com.canhub.cropper;

import java.io.Serializable;

/** Stand-in for the image cropper's options: the options that the app sets. */
public final class CropImageOptions implements Serializable {
    public Guidelines guidelines = Guidelines.ON_TOUCH;
}
