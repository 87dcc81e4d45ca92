package app.report;

import android.view.View;

/**
 * Key handler on the PIN screen; action 0 is backspace, any other value clears the whole PIN.
 */
public final class PinKeyClickListener implements View.OnClickListener {
   public final int action;
   public final PinEntryFragment pinScreen;

   public PinKeyClickListener(PinEntryFragment pinScreen, int action) {
      this.action = action;
      this.pinScreen = pinScreen;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      PinEntryFragment pinScreen = this.pinScreen;
      switch (action) {
         case 0 : {
            int companion = PinEntryFragment.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            PinEntryFragment.handleKey(view);
            StringBuilder pinBuffer = pinScreen.pinBuffer;
            // On an empty PIN, backspace does nothing and the error stays visible.
            if (pinBuffer.length() != 0) {
               pinBuffer.deleteCharAt(pinBuffer.length() - 1);
               pinScreen.updateDots();
               View tvError = pinScreen.tvError;
               if (tvError == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvError");
                  throw null;
               }

               // Editing the PIN hides a previous error without removing its space from the
               // layout.
               tvError.setVisibility(4);
            }

            return;
         }
         default :
            // Clears the PIN with both flags false.
            pinScreen.clearPin(false, false);
            return;
      }
   }

}
