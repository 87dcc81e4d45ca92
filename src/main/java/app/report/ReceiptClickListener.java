/*
 * Click handler for the receipt screen's three actions, chosen by action. Action 0 prints the
 * receipt bitmap through PrintHelper. Action 1 and any other value launch a ReceiptExportAction
 * coroutine in the screen's scope, with mode 1 or mode 0. Every branch first checks receiptBitmap
 * and only shows a toast while it is null, so no action runs before the bitmap exists.
 */
package app.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import androidx.print.PrintHelper;
import app.receipt.ReceiptConfig;
import text.StringBuilderUtil;

public final class ReceiptClickListener implements View.OnClickListener {
   public final int action;
   public final ReceiptDialogFragment receiptScreen;

   public ReceiptClickListener(ReceiptDialogFragment receiptScreen, int action) {
      this.action = action;
      this.receiptScreen = receiptScreen;
   }

   @Override
   public final void onClick(View view) {
       switch (this.action) {
           case 0: {
               ReceiptDialogFragment receiptScreen = this.receiptScreen;
               Bitmap bitmap = receiptScreen.receiptBitmap;
               if (bitmap == null) {
                   receiptScreen.showToast("Receipt not ready yet");
               } else {
                   Context context = receiptScreen.requireContext();
                   PrintHelper printHelper = new PrintHelper(context);
                   // Scale mode 1 is SCALE_MODE_FIT, so the whole receipt fits on the page without
                   // cropping.
                   printHelper.setScaleMode(1);
                   ReceiptConfig receiptConfig = receiptScreen.config;
                   // If config is missing, this throws after the bitmap check has passed, so
                   // config must be set whenever receiptBitmap is.
                   if (receiptConfig == null) {
                       kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("config");
                       throw null;
                   }
                   // The print job's name is built from the prefix "Receipt_" and the receipt
                   // number.
                   String jobName = StringBuilderUtil.concat("Receipt_", receiptConfig.receiptNumber);
                   PrintManager printManager = (PrintManager) context.getSystemService("print");
                   PrintAttributes.Builder builder = new PrintAttributes.Builder();
                   builder.setColorMode(2);
                   // Orientation follows the bitmap's shape: 400x600 and a square 600x600 both
                   // count as portrait, and 800x400 counts as landscape.
                   if (bitmap.getWidth() <= bitmap.getHeight()) {
                       builder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_PORTRAIT);
                   } else {
                       builder.setMediaSize(PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE);
                   }
                   printHelper.printBitmap(jobName, bitmap);
               }
               return;
           }
           case 1: {
               ReceiptDialogFragment receiptScreen = this.receiptScreen;
               Bitmap bitmap = receiptScreen.receiptBitmap;
               if (bitmap == null) {
                   receiptScreen.showToast("Receipt not ready yet");
               } else {
                   // The coroutine is scheduled at once with the scope's own context, and the
                   // click returns without waiting for it.
                   kotlinx.coroutines.BuildersKt.launch(receiptScreen.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReceiptExportAction(receiptScreen, bitmap, null, 1));
               }
               return;
           }
           default: {
               ReceiptDialogFragment receiptScreen = this.receiptScreen;
               Bitmap bitmap = receiptScreen.receiptBitmap;
               if (bitmap == null) {
                   receiptScreen.showToast("Receipt not ready yet");
               } else {
                   // Same as action 1 but with mode 0. Both pass a null continuation when building
                   // the coroutine body.
                   kotlinx.coroutines.BuildersKt.launch(receiptScreen.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReceiptExportAction(receiptScreen, bitmap, null, 0));
               }
               return;
           }
       }
   }
}
