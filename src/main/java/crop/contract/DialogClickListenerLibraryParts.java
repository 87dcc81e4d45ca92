package crop.contract;

import com.canhub.cropper.CropImageActivity;
import android.content.DialogInterface;

import ui.ActivityHolder;

/**
 * Library internals that the shrinker merged into {@link DialogClickListener}: the CanHub image
 * cropper's source-chooser dialog click (kind 0, CropImageActivity internals) and a library dialog
 * that finishes a merged ActivityHolder's activity (kind 1, unidentified cropper/appcompat holder).
 * Only those libraries would create or call them (the cropper itself is not served; the project
 * uses the stand-in in stubs/lib), they reach members that no served package makes public, and
 * they are left out of the build.
 */
public final class DialogClickListenerLibraryParts implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object obj = this.target;
        int useCamera = 0;
        switch(kind) {
            case 0: {
                final Presenter presenter = (Presenter) obj;
                int ignored = CropImageActivity.x0;
                // Item 0 is the camera; any other item picks the gallery.
                if (which == 0) {
                    useCamera = 1;
                }
                presenter.invoke(useCamera != 0 ? ImageSource.CAMERA : ImageSource.GALLERY);
                return;
            }
            case 1:
                ((ActivityHolder) obj).activity.finish();
                return;
        }
    }
}
