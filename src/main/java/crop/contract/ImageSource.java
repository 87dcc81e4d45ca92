/*
 * Two origins for an image to crop: the camera or the gallery.
 */
package crop.contract;

public enum ImageSource {
    CAMERA, GALLERY;
}
