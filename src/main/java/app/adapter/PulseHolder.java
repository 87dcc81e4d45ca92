/*
 * Row holder for ReportAdapter3 that carries the state PulseAnimator needs between runs: a handler
 * for reposting, the current frame index (starting at 0), and a slot for the animation runnable.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import icons.NetworkCallback;

import androidx.recyclerview.widget.RecyclerView;

public final class PulseHolder extends RecyclerView.ViewHolder {
    public final NetworkCallback binding;
    public final Handler handler;
    public final ReportAdapter3 host;
    public PulseAnimator animation;
    public int frameIndex;

    public PulseHolder(ReportAdapter3 reportAdapter3, NetworkCallback networkCallback) {
        super((LinearLayout) networkCallback.root);
        this.host = reportAdapter3;
        this.binding = networkCallback;
        // The main looper makes the posted animation run on the UI thread, where it can touch the
        // icon view.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
