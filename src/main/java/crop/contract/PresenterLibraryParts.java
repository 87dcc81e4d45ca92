package crop.contract;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import app.data.mc_2;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Library internals that the shrinker merged into {@link Presenter}: the CanHub image cropper's
 * CropImageActivity.openSource function reference (kind 0), a kotlinx.coroutines JobSupport /
 * CancellableContinuation handler reference (kind 2, internal member of sg.u0_2) and Room's
 * InvalidationTracker notifyObserversByTableNames (the default). Only those libraries would create
 * or call them; they reach private or internal members that no served package makes public, and
 * they are left out of the build.
 */
public final class PresenterLibraryParts extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            Object receiver = this.receiver;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            switch(kind) {
                case 0: {
                    ImageSource source = (ImageSource) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "p0");
                    CropImageActivity activity = (CropImageActivity) receiver;
                    int ignored = CropImageActivity.x0;
                    activity.getClass();
                    // This branches on ordinal, so reordering ImageSource swaps camera and
                    // gallery.
                    int ordinal = source.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            // The gallery picker is limited to any image MIME type.
                            activity.v0.a("image/*");
                        }
                    } else {
                        // The camera writes into a cache temp file. Its Uri is kept in u0, which
                        // the capture callback reads back on success.
                        File tempFile = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
                        tempFile.createNewFile();
                        tempFile.deleteOnExit();
                        Uri uri = mc_2.a(activity, tempFile);
                        activity.u0 = uri;
                        activity.w0.a(uri);
                    }

                    return unit;
                }

                case 2:
                    ((sg.u0_2) receiver).l((Throwable) obj);
                    return unit;

                default: {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Set) obj, "p0");

                    z2.f_2 registry = (z2.f_2) receiver;
                    // Only the read of registry.c is done under the lock. The finally block
                    // unlocks even if that read throws.
                    ReentrantLock lock = registry.d;
                    lock.lock();
                    Iterable observers;
                    try {
                        observers = kotlin.collections.CollectionsKt.toList(registry.c.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator it = observers.iterator();
                    if (it.hasNext()) {
                        z2.l_2 next = (z2.l_2) it.next();
                        next.getClass();

                        throw null;
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
