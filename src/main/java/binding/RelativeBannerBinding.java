package binding;

import android.net.Uri;

/**
 * Picture source of a screen that asks "Camera or Gallery": the screen, its camera launcher (takes
 * the Uri to write the photo to), its gallery launcher (takes a pick Intent) and the Uri of the
 * photo being taken.
 */
public final class RelativeBannerBinding {
    public final Object host;
    public final Object cameraLauncher;
    public final Object galleryLauncher;
    public Uri photoUri;

    public RelativeBannerBinding(Object host, Object cameraLauncher, Object galleryLauncher) {
        this.host = host;
        this.cameraLauncher = cameraLauncher;
        this.galleryLauncher = galleryLauncher;
    }
}
