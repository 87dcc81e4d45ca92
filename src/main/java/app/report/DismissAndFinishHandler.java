package app.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Confirm handler that runs the action, closes the dialog and can end the whole task.
 */
public final class DismissAndFinishHandler implements hg.l_2 {
   public final hg.a_2 onConfirm;
   public final Dialog dialog;
   public final boolean finishAll;
   public final Context ctx;

   public DismissAndFinishHandler(hg.a_2 onConfirm, Dialog dialog, boolean finishAll, Context ctx) {
      this.onConfirm = onConfirm;
      this.dialog = dialog;
      this.finishAll = finishAll;
      this.ctx = ctx;
   }

   @Override
   public final Object h(Object o) {
      ig.i.e((View) o, "it");
      // The action runs before the dismiss, so it still sees the dialog open.
      this.onConfirm.a();
      this.dialog.dismiss();
      if (this.finishAll) {
         Context context = this.ctx;
         // Ending every activity in the task happens only when the context is an Activity;
         // otherwise it is skipped without notice.
         if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
         }
      }

      return tf.n_2.a;
   }
}
