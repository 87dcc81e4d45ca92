package app.callbacks3;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import y2.UpdateOp;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import z.Closeable;
import androidx.camera.core.Logger;
import java.util.concurrent.CancellationException;

/**
 * Library internals that the shrinker merged into {@link LogoutCallback}: RecyclerView's
 * AdapterHelper.Callback (dispatchUpdate, findViewHolderForPosition, invalidateRemovedRange,
 * offsetPositionsForInsert, moveItems; they reach RecyclerView's package-private child helper,
 * recycler and state fields), camera-camera2's capture-session open-failure callback (onFailure,
 * kind 8, under the session's private lock) and its CameraCaptureSessionCompat holder (the
 * CameraCaptureSession constructor, kind 9, over package-private implementations). Only those
 * libraries would create or call them, and no served package makes those members public, so these
 * lines are left out of the build. They stand here as they stood in LogoutCallback, constructor
 * included.
 */
final class LogoutCallbackLibraryParts {
    public final int kind;
    public Object target;

    LogoutCallbackLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each command code routes b and c to its own e0 method; any code other than 1, 2, 4 or 8 is
     * ignored.
     */
    public void dispatchUpdate(UpdateOp updateOp) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int cmd = updateOp.a;
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        return;
                    }
                    recyclerView.e0.a0(updateOp.b, updateOp.c);
                    return;
                }
                recyclerView.e0.c0(updateOp.b, updateOp.c);
                return;
            }
            recyclerView.e0.b0(updateOp.b, updateOp.c);
            return;
        }
        recyclerView.e0.Y(updateOp.b, updateOp.c);
    }

    /**
     * Returns the first attached holder at this position that passes the j() check and whose view
     * is not in the hidden list, or null when none matches.
     */
    public ViewHolder findViewHolderForPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.J(recyclerView.T.A(index));
            if (holder != null && !holder.j() && holder.c == position) {
                // holders whose views are hidden are never returned
                if (!((ArrayList) recyclerView.T.S).contains(holder.a)) {
                    return holder;
                }
            }
        }
        return null;
    }

    public void invalidateRemovedRange(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        // The range is half-open: start 3 and count 2 cover positions 3 and 4 only.
        int end = start + count;
        for (int index = 0; index < childCount; index++) {
            View child = recyclerView.T.A(index);
            ViewHolder holder = RecyclerView.J(child);
            // Attached holders that pass q() keep their flags.
            if (holder != null && !holder.q()) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    holder.a(1024);
                    ((LayoutParams) child.getLayoutParams()).c = true;
                }
            }
        }
        Recycler recycler = recyclerView.Q;
        ArrayList cachedViews = recycler.c;
        // Cached holders in the range get only flag 2, no layout-params change, and are passed by
        // index to recycler.f.
        for (int index = cachedViews.size() - 1; index >= 0; index--) {
            ViewHolder holder = (ViewHolder) cachedViews.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position < end) {
                    holder.a(2);
                    recycler.f(index);
                }
            }
        }
        recyclerView.Z0 = true;
    }

    /**
     * Holders at or after start get an offset of count. With start 5 and count 2, a holder at 5
     * gets +2 and one at 4 is untouched.
     */
    public void offsetPositionsForInsert(int start, int count) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.J(recyclerView.T.A(index));
            // Unlike cached holders, attached holders that pass q() are skipped.
            if (holder != null && !holder.q() && holder.c >= start) {
                holder.n(count, false);
                recyclerView.V0.f = true;
            }
        }
        ArrayList cachedViews = recyclerView.Q.c;
        int index = cachedViews.size();
        while (true) {
            index--;
            if (index >= 0) {
                ViewHolder holder = (ViewHolder) cachedViews.get(index);
                if (holder != null && holder.c >= start) {
                    holder.n(count, false);
                }
            } else {
                recyclerView.requestLayout();
                recyclerView.Y0 = true;
                return;
            }
        }
    }

    /**
     * Both ends of the range are inclusive. The holder at from gets an offset of to - from, and
     * every other holder in range gets one step toward the vacated slot.
     */
    public void moveItems(int from, int to) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int childCount = recyclerView.T.B();
        int start;
        int end;
        int inBetweenOffset;
        // From 2 to 5 gives the holder at 2 an offset of +3 and holders at 3 to 5 an offset of -1.
        // From 5 to 2 gives the holder at 5 -3 and holders at 2 to 4 +1. When from equals to, the
        // holder gets 0.
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            end = from;
            start = to;
            inBetweenOffset = 1;
        }
        for (int index = 0; index < childCount; index++) {
            ViewHolder holder = RecyclerView.J(recyclerView.T.A(index));
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(inBetweenOffset, false);
                    }
                    recyclerView.V0.f = true;
                }
            }
        }
        ArrayList cachedViews = recyclerView.Q.c;
        for (int index = 0; index < cachedViews.size(); index++) {
            ViewHolder holder = (ViewHolder) cachedViews.get(index);
            if (holder != null) {
                int position = holder.c;
                if (position >= start && position <= end) {
                    if (position == from) {
                        holder.n(to - from, false);
                    } else {
                        holder.n(inBetweenOffset, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.Y0 = true;
    }

    public void onFailure(Throwable th) {
        switch (this.kind) {
                case 8:
                    // The whole state check runs while holding the lock on a.
                    synchronized (((s.i0_2) this.target).a) {
                        ((s.i0_2) this.target).d.q();
                        int state = s.r_2.j(((s.i0_2) this.target).i_2);
                        // Only states 3, 5 and 6 trigger c(); a cancellation never does, so
                        // cancelling does not log or call c().
                        if ((state == 3 || state == 5 || state == 6) && !(th instanceof CancellationException)) {
                            Logger.e("CaptureSession", "Opening session with fail ".concat(s.r_2.l(((s.i0_2) this.target).i_2)), th);
                            ((s.i0_2) this.target).c();
                        }
                    }
                    return;
        }
    }

    public LogoutCallback(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 9;
        // From API 28 the session is wrapped in t.g_2; on earlier versions it is wrapped in a
        // PolyRing with a t.h built from the handler.
        if (Build.VERSION.SDK_INT >= 28) {
            this.target = new t.g_2(cameraCaptureSession, null);
        } else {
            this.target = new PolyRing(cameraCaptureSession, new t.h(handler));
        }
    }
}
