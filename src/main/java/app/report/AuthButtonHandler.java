package app.report;

import android.view.View;

/**
 * Click callback for the auth dialog; action 0 retries authentication, any other value runs g0 on
 * the dialog.
 */
public final class AuthButtonHandler implements hg.l_2 {
   public final int action;
   public final BiometricAuthDialog authDialog;

   public AuthButtonHandler(BiometricAuthDialog authDialog, int action) {
      this.action = action;
      this.authDialog = authDialog;
   }

   @Override
   public final Object h(Object o) {
       int action = this.action;
       View view = (View) o;
       switch (action) {
           case 0:
               ig.i.e(view, "it");
               this.authDialog.startAuthentication();
               break;
           default:
               ig.i.e(view, "it");
               this.authDialog.g0();
               break;
       }
       // The result is the shared unit value, so callers never get anything meaningful back.
       return tf.n_2.a;
   }
}
