/*
 * Runs one of two UI steps on a receipt screen, chosen by action. Action 0 hides the printer
 * animation view and stops its animator. Any other action animates the three action buttons in
 * with a staggered fade and slide. Both steps read the screen's bindings and throw if they are
 * null.
 */
package app.report;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import com.galvilix.receiptUtils.PrinterAnimationView;

import java.util.Iterator;

import app.binding.ActivityBinding;

public final class ButtonRevealRunnable implements Runnable {
   public final ReceiptDialogFragment receiptScreen;
   public final int action;

   public ButtonRevealRunnable(ReceiptDialogFragment receiptScreen, int action) {
      this.action = action;
      this.receiptScreen = receiptScreen;
   }

   @Override
   public final void run() {
       switch (this.action) {
           case 0: {
               ReceiptDialogFragment receiptScreen = this.receiptScreen;
               ActivityBinding bindings1 = receiptScreen.bindings;
               kotlin.jvm.internal.Intrinsics.checkNotNull(bindings1);
               ((PrinterAnimationView) bindings1.printerView).setVisibility(8);
               ActivityBinding bindings2 = receiptScreen.bindings;
               kotlin.jvm.internal.Intrinsics.checkNotNull(bindings2);
               PrinterAnimationView printerView = (PrinterAnimationView) bindings2.printerView;
               // The animator is cancelled if there is one and the field is then nulled, so after
               // this step the view holds no animator.
               ValueAnimator animator = printerView.animator;
               if (animator != null) {
                   animator.cancel();
               }
               printerView.animator = null;
               return;
           }
            default: {
                Button[] buttons = new Button[3];
                ReceiptDialogFragment receiptScreen = this.receiptScreen;
                ActivityBinding bindings1 = receiptScreen.bindings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindings1);
                buttons[0] = (Button) bindings1.firstButton;
                ActivityBinding bindings2 = receiptScreen.bindings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindings2);
                buttons[1] = (Button) bindings2.secondButton;
                ActivityBinding bindings3 = receiptScreen.bindings;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindings3);
                buttons[2] = (Button) bindings3.thirdButton;

                // Buttons are indexed in the order first, second, third, and this index sets each
                // button's start delay.
                Iterator iterator = kotlin.collections.CollectionsKt.listOf(buttons).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // Guards against the index wrapping around; with three buttons the index only
                    // takes the values 0 to 2.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    View button = (Button) item;
                    button.setAlpha(0.0F);
                    // Each button starts transparent and 30 px lower, then moves to full alpha and
                    // its resting place over 260 ms with a slight overshoot (tension 1.2). The
                    // third button (index 2) starts at 120 ms and ends at 380 ms.
                    button.setTranslationY(30.0F);
                    // buttons slide in one after another, 60 ms apart
                    button.animate().alpha(1.0F).translationY(0.0F).setDuration(260L).setStartDelay(index * 60L).setInterpolator(new OvershootInterpolator(1.2F)).start();
                    index = nextIndex;
                }
                return;
            }
        }
    }
}
