/*
 * Performs one of three jobs, chosen by kind: cycling a PulseViewHolder's icon, starting work
 * through a WorkManager Processor, or calling a Callable and posting its result to a Consumer
 * through a Handler. Any other kind makes run do nothing. Each job casts argument, payload and
 * target to the types it expects, so a mismatch throws ClassCastException when run.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Handler;
import android.widget.ImageView;

import com.galvilix.activity.AllReportActivity;

import views.ClipContext;

public final class TaskRunnable implements Runnable {
    // Selects which task this runnable performs
    public final int kind;
    public Object argument;
    public Object target;
    public Object payload;

    public TaskRunnable() {
        // Sets kind 3 with every slot null, so argument, payload and target must be assigned
        // before run.
        kind = 3;
    }

    @Override
    public final void run() {
        Object obj = null;
        int i10 = this.kind;
        switch (i10) {
            case 0:
                PulseViewHolder pulseViewHolder = (PulseViewHolder) this.argument;
                ClipContext clipContext = pulseViewHolder.viewBinding;
                int i11 = pulseViewHolder.frameIndex + 1;
                pulseViewHolder.frameIndex = i11;
                Integer[] numArr = (Integer[]) this.payload;
                // Wraps past the last frame: with three icons, index 2 becomes 3 and then resets
                // to 0.
                if (i11 >= numArr.length) {
                    pulseViewHolder.frameIndex = 0;
                }
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder((ImageView) clipContext.icon, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.12f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.12f, 1.0f));
                ofPropertyValuesHolder.setDuration(200L);
                // A repeat count of 2 plays the 200 ms pulse three times, 600 ms in all.
                ofPropertyValuesHolder.setRepeatCount(2);
                ofPropertyValuesHolder.start();
                ((ImageView) clipContext.icon).setImageTintList(androidx.core.content.ContextCompat.getColorStateList((AllReportActivity) ((ReportListAdapter) this.target).host, com.galvilix.R.color.white));
                ((ImageView) clipContext.icon).setImageResource(numArr[pulseViewHolder.frameIndex].intValue());
                // Reposts itself, so the icon changes every two seconds until this runnable is
                // removed from the handler.
                pulseViewHolder.handler.postDelayed(this, 2000L);
                return;
            case 2:
                ((androidx.work.impl.Processor) this.argument).startWork((androidx.work.impl.StartStopToken) this.payload, (androidx.work.WorkerParameters.RuntimeExtras) this.target);
                return;
            case 3:
                try {
                    // An exception leaves obj null, and the consumer still receives that null.
                    obj = ((java.util.concurrent.Callable) this.argument).call();
                } catch (Exception unused) {
                }
                androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) this.payload;
                Object result = obj;
                ((Handler) this.target).post(() -> consumer.accept(result));
                return;
        }
    }

    /**
     * Watch the order: the second parameter goes to payload and the third to target.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i8) {
        kind = i8;
        this.argument = obj;
        this.payload = obj2;
        this.target = obj3;
    }

    public TaskRunnable(androidx.work.impl.Processor e_2Var, androidx.work.impl.StartStopToken j_2Var, androidx.work.WorkerParameters.RuntimeExtras p_2Var) {
        kind = 2;
        this.argument = e_2Var;
        this.payload = j_2Var;
        this.target = p_2Var;
    }
}
