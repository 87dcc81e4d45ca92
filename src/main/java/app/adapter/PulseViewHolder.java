package app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import views.ClipContext;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The handler is bound to the main looper, so its posted pulse task always runs on the UI thread.
 */
public final class PulseViewHolder extends RecyclerView.ViewHolder {
    public final ClipContext binding;
    public int frameIndex;

    public final Handler handler;
    public TaskRunnable task;

    public final ReportListAdapter reportListAdapter;

    public PulseViewHolder(ReportListAdapter reportListAdapter2, ClipContext clipContext) {
        super((LinearLayout) clipContext.root);
        this.reportListAdapter = reportListAdapter2;
        this.binding = clipContext;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
