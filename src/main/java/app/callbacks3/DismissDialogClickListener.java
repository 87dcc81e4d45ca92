/*
 * Closes the dialog whose button was tapped and does nothing else. Mode 2 calls cancel; modes 0, 1
 * and every other value call dismiss. The which argument is ignored, so every button wired to one
 * instance behaves the same way.
 */
package app.callbacks3;

import android.content.DialogInterface;

import com.nornenix.MainActivity;
import com.nornenix.NPIPCreditCardActivity;

// OnClickListener que apenas dismiss/cancel o dialog sem acao extra
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                int initialCode = MainActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;

            case 1:
                int index = MainActivity.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;

            case 2:
                int code = NPIPCreditCardActivity.initMarker;
                // Unlike dismiss, cancel first runs any OnCancelListener set on the dialog and
                // then closes it.
                dialogInterface.cancel();
                return;

            default:
                dialogInterface.dismiss();
        }


    }
}
