/*
 * Click handler that edits or closes the PIN screen, working on the screen's enteredPin buffer and
 * its error text.
 */
package app.report;

import android.view.View;

/**
 * Key handler on the PIN screen; action 0 is backspace, any other value closes the dialog.
 */
public final class PinKeyClickListener implements View.OnClickListener {
   public final int action;
   public final AppConstants pinScreen;

   public PinKeyClickListener(AppConstants pinScreen, int action) {
      this.action = action;
      this.pinScreen = pinScreen;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      AppConstants pinScreen = this.pinScreen;
      switch (action) {
         case 0 : {
            int companion = AppConstants.DEFAULT_VALUE;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            // The press animation plays even when there is nothing to delete.
            AppConstants.animateKeyPress(view);
            StringBuilder pinBuffer = pinScreen.enteredPin;
            // On an empty buffer the tap does nothing more, and the dots and error text stay as
            // they are. Otherwise the last digit is removed, so "123" becomes "12", and the dots
            // are redrawn.
            if (pinBuffer.length() != 0) {
               pinBuffer.deleteCharAt(pinBuffer.length() - 1);
               pinScreen.updateDots();
               View tvError = pinScreen.errorText;
               if (tvError == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvError");
                  throw null;
               }

               // INVISIBLE rather than GONE keeps the error's space, so the layout doesn't shift
               // when the error hides.
               tvError.setVisibility(4);
            }

            return;
         }
         default :
            // Closes the PIN dialog.
            pinScreen.dismiss();
            return;
      }
   }

}
