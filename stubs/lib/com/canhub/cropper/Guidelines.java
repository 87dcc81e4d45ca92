package com.canhub.cropper;

/**
 * Stand-in for the image cropper's guideline setting (no registry serves the cropper). The
 * stand-in crops without showing a frame, so the setting is carried and not drawn.
 */
public enum Guidelines {
    OFF,
    ON_TOUCH,
    ON
}
