/*
 * Show listener that starts its owner's biometric authentication as soon as the dialog is
 * displayed, with no checks of its own.
 */
package app.report;

import android.content.DialogInterface;

public final class ShowDialogListener implements DialogInterface.OnShowListener {
   public final BiometricAuthDialog owner;

   public ShowDialogListener(BiometricAuthDialog owner) {
           this.owner = owner;
    }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
            this.owner.startAuthentication();
    }
}
