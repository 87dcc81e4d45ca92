package app.callbacks3;

import android.content.ClipData;
import android.content.Context;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;

import y2.p1;

/**
 * Library internals that the shrinker merged into {@link ResponseHandler}: Glide's
 * DefaultImageHeaderParser StreamReader (d, j, m, skip; the q5.l_2 Reader interface is private),
 * androidx.core's ContentInfoCompat.Compat31Impl accessors (a, l, n, o; the u1.e_2 Compat
 * interface is private), ViewPager2's accessibility page action (b), RecyclerView's
 * LayoutManager ViewBoundsCheck.Callback (c, g, p, r, t; package-private interface and decor
 * insets), Retrofit's CompletableFutureCallAdapterFactory BodyCallAdapter over its private
 * CallFuture (adapt, responseType), camera-camera2's SynchronizedCaptureSession close callback
 * (onSuccess, onFailure), a datatransport Dagger provider over internal types (get, kind 9) and an
 * unidentified library result callback (i). Only those libraries would create or call them, and
 * they reach types and members no served package makes public, so these lines are left out of the
 * build. They stand here as they stood in ResponseHandler.
 */
final class ResponseHandlerLibraryParts implements q5.l_2, retrofit2.CallAdapter,
        androidx.camera.core.impl.utils.futures.FutureCallback, u1.e_2, v1.o_2, g7.h, p1 {
    public final int kind;
    public final Object target;

    ResponseHandlerLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public boolean b(View view) {
        ViewPager2 pager = (ViewPager2) view;
        f4.i provider = (f4.i) target;
        // Advances the pager one page, only while its owner pager has i0 set; the action reports
        // handled either way.
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 ownerPager = (ViewPager2) provider.S;
        if (ownerPager.i0) {
            ownerPager.b(nextItem);
        }
        return true;
    }

    @Override
    public int c() {
        y2.s0_2 layoutManager = (y2.s0_2) target;
        return layoutManager.o - layoutManager.D();
    }

    @Override
    public short d() throws IOException {
        // read returns 0 to 255, or -1 at end of stream, which becomes an exception so callers
        // never see -1 as data.
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new q5.k_2();
        }
        return (short) read;
    }

    @Override
    public Object adapt(retrofit2.Call call) {
        rh.h future = new rh.h(call);
        call.enqueue(new SelfBankCallback(5, future));
        return future;
    }

    @Override
    public void onSuccess(Object result) {
        Void ignored = (Void) result;
    }

    @Override
    public int g(View view) {
        // Top edge including the decoration inset and the top margin, so the value can be above
        // view.getTop.
        ViewGroup.MarginLayoutParams layoutParams = (y2.t0_2) view.getLayoutParams();
        return view.getTop() - ((y2.t0_2) view.getLayoutParams()).b.top - layoutParams.topMargin;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 9:
                {
                    Context context = (Context) ((s6.c_2) target).P;
                    yb.b_2 wallClock = new yb.b_2(22);
                    com.google.android.datatransport.runtime.time.UptimeClock uptimeClock = new com.google.android.datatransport.runtime.time.UptimeClock();
                    return new o6.b_2(context, wallClock, uptimeClock, 12);
                }
        }
        return null;
    }

    @Override
    public void i(Object value) {
        c8.b_2 result = (c8.b_2) value;
        ((v7.i) target).d.b();
    }

    @Override
    public int j() throws IOException {
        // Reads two bytes big-endian: bytes 0x12 then 0x34 give 0x1234. The left operand is
        // evaluated first, so the first byte lands in the high half.
        return d() << 8 | d();
    }

    @Override
    public Type responseType() {
        return (Type) target;
    }

    @Override
    public int l() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Loops because a single read may return fewer bytes than asked. Returns the count actually
     * read, which is below byteCount only at end of stream; end of stream before any byte is an
     * error instead of a zero return.
     */
    @Override
    public int m(int byteCount, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < byteCount; total += read) {
            read = ((InputStream) target).read(buffer, total, byteCount - total);
            if (read == -1) {
                break;
            }
        }
        // Both checks are needed: a zero byteCount leaves read at 0 and returns 0 without
        // throwing.
        if (total == 0 && read == -1) {
            throw new q5.k_2();
        }
        return total;
    }

    @Override
    public ContentInfo n() {
        return (ContentInfo) target;
    }

    @Override
    public int o() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public View p(int index) {
        return ((y2.s0_2) target).u(index);
    }

    @Override
    public int r() {
        return ((y2.s0_2) target).G();
    }

    @Override
    public void onFailure(Throwable error) {
        s.v0_2 session = (s.v0_2) target;
        // The pending surfaces are released and cleared under the session lock, so they are
        // released at most once.
        synchronized (session.a) {
            List pending = session.k;
            if (pending != null) {
                for (androidx.camera.core.impl.DeferrableSurface surface : (List<androidx.camera.core.impl.DeferrableSurface>) pending) {
                    surface.close();
                }
                session.k = null;
            }
        }
        session.u.m();
        ea.q_2 repository = session.b;
        repository.e(session);
        // Removal from the repository's set happens under the repository's own lock.
        synchronized (repository.c) {
            ((LinkedHashSet) repository.f).remove(session);
        }
    }

    /**
     * InputStream.skip may skip fewer bytes or none before the end; when it returns zero or less,
     * one byte is read to tell a stall from end of stream. A negative request skips nothing.
     */
    @Override
    public long skip(long total) throws IOException {
        InputStream stream = (InputStream) target;
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                // The single byte just read counts as one skipped byte.
                skipped = 1L;
            }
        }
        // Bytes actually skipped, for example 10 requested with end of stream after 7 gives 7.
        return total - remaining;
    }

    @Override
    public int t(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (y2.t0_2) view.getLayoutParams();
        // Bottom edge plus the decoration inset and the bottom margin.
        return view.getBottom() + ((y2.t0_2) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
    }
}
