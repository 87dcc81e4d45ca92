/*
 * Click handler for the biometric sheet's two controls. Action 0 starts authentication on the
 * dialog, and any other action dismisses it; each branch first rejects a null view.
 */
package app.report;

import android.view.View;

public final class AuthButtonHandler implements kotlin.jvm.functions.Function1 {
   public final int action;
   public final BiometricAuthDialog authDialog;

   public AuthButtonHandler(BiometricAuthDialog authDialog, int action) {
      this.action = action;
      this.authDialog = authDialog;
   }

   @Override
   public final Object invoke(Object o) {
       int action = this.action;
       View view = (View) o;
       switch (action) {
           case 0:
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
               this.authDialog.startAuthentication();
               break;
           default:
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
               this.authDialog.dismiss();
               break;
       }
       // Unit is returned because the handler is used as a Kotlin one-argument function type.
       return kotlin.Unit.INSTANCE;
   }
}
