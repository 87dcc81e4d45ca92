/*
 * Cycles a row's icon through an array of image resources. Each run advances the frame index
 * stored on the PulseHolder, wrapping to zero past the end, then plays a brief scale pulse, sets
 * the tint, swaps the image and schedules itself again on the holder's handler. Because the index
 * lives on the holder, the position carries over from one run to the next.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.widget.ImageView;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;

import icons.NetworkCallback;

public final class PulseAnimator implements Runnable {
    public final boolean loop;
    public final int colorIndex;
    public final Integer[] images;
    public final PulseHolder owner;
    public final ReportAdapter3 host;

    public PulseAnimator(PulseHolder pulseHolder, Integer[] numArr, boolean z, int i, ReportAdapter3 reportAdapter3) {
        this.owner = pulseHolder;
        this.images = numArr;
        this.loop = z;
        this.colorIndex = i;
        this.host = reportAdapter3;
    }

    // Shows the next image with a short pulse and re-posts itself every 2 seconds
    @Override
    public final void run() {
        ParentActivity parentActivity = (ParentActivity) host.activity;
        PulseHolder pulseHolder = owner;
        NetworkCallback networkCallback = pulseHolder.binding;
        // With three images, index 2 becomes 3, which equals the length, so it resets to 0 and the
        // first image shows again.
        int i = pulseHolder.frameIndex + 1;
        pulseHolder.frameIndex = i;
        Integer[] numArr = images;
        if (i >= numArr.length) {
            pulseHolder.frameIndex = 0;
        }
        // Both axes scale 1.0, then 1.12, then 1.0 over 200 ms. With two repeats the animation
        // plays three times, about 600 ms, well inside the 2 second interval.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder((ImageView) networkCallback.icon, PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 1.12f, 1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 1.12f, 1.0f}));
        animator.setDuration(200L);
        animator.setRepeatCount(2);
        animator.start();
        // The first frame, or every frame when loop is set, is tinted by colorIndex parity: even
        // gives primary and odd gives accent. Other frames clear the tint and show the image's own
        // colors.
        if (pulseHolder.frameIndex == 0 || loop) {
            ((ImageView) networkCallback.icon).setImageTintList(colorIndex % 2 == 0 ? androidx.core.content.ContextCompat.getColorStateList(parentActivity, R.color.colorPrimaryApp) : androidx.core.content.ContextCompat.getColorStateList(parentActivity, R.color.colorAccentApp));
        } else {
            ((ImageView) networkCallback.icon).setImageTintList(null);
        }
        ((ImageView) networkCallback.icon).setImageResource(numArr[pulseHolder.frameIndex].intValue());
        // The repost has no condition, so the cycle runs until this runnable is removed from the
        // handler.
        pulseHolder.handler.postDelayed(this, 2000L);
    }
}
