/*
 * Dialog key listener that hands the back key to the owning crop activity's onBackPressed, so the
 * dialog never handles back itself.
 */
package crop.contract;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;

    public BackKeyListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        CropImageActivity activity = this.activity;
        int ignored = CropImageActivity.x0;
        ig.i.e(activity, "this$0");
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release acts; both
        // branches return true, so every key event counts as consumed.
        if (keyCode == 4 && event.getAction() == 1) {
            activity.onBackPressed();
            return true;
        }
        return true;
    }
}
