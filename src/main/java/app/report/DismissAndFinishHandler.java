/*
 * Click handler for a confirmation dialog. It runs onConfirm first and then dismisses the dialog.
 * When finishAll is set and ctx is an Activity, it also calls finishAffinity, which finishes that
 * activity and the activities below it in the task that share its affinity.
 */
package app.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DismissAndFinishHandler implements kotlin.jvm.functions.Function1 {
   public final kotlin.jvm.functions.Function0 onConfirm;
   public final Dialog dialog;
   public final boolean finishAll;
   public final Context ctx;

   public DismissAndFinishHandler(kotlin.jvm.functions.Function0 onConfirm, Dialog dialog, boolean finishAll, Context ctx) {
      this.onConfirm = onConfirm;
      this.dialog = dialog;
      this.finishAll = finishAll;
      this.ctx = ctx;
   }

   @Override
   public final Object invoke(Object o) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) o, "it");
      this.onConfirm.invoke();
      this.dialog.dismiss();
      if (this.finishAll) {
         Context context = this.ctx;
         // With a context that is not an Activity, finishAll has no effect.
         if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
