/*
 * Holds a ClipContext row binding, plus the state that a self-rescheduling TaskRunnable needs to
 * cycle the row's icon: the current frame index and a Handler.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import views.ClipContext;

import androidx.recyclerview.widget.RecyclerView;

public final class PulseViewHolder extends RecyclerView.ViewHolder {
    public final ClipContext viewBinding;
    public int frameIndex;

    public final Handler handler;
    public TaskRunnable iconCycler;

    public final ReportListAdapter reportListAdapter;

    public PulseViewHolder(ReportListAdapter reportListAdapter2, ClipContext clipContext) {
        super((LinearLayout) clipContext.root);
        this.reportListAdapter = reportListAdapter2;
        this.viewBinding = clipContext;
        // The main looper makes the posted icon cycler touch views on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }
}
