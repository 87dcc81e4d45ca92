package app.dispatch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.view.Window;
import g.AppCompatDelegateImpl;
import g8.SuccessContinuation;
import g8.n_2;
import java.io.FileInputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;
import k.MenuBuilder;
import k.y_2;
import k4.LottieCompositionFactory;
import k4.LottieResult;
import n2.w_2;
import n5.ModelLoader;
import n5.ModelLoaderFactory;
import n5.MultiModelLoaderFactory;
import n5.e0_2;
import nd.DecoderThread;
import app.data.qb_2;
import android.util.Log;
import androidx.camera.core.impl.Observable;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.io.FileOutputStream;
import java.io.OutputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import androidx.room.driver.SupportSQLiteConnection;
import t1.Consumer;
import y7.Logger;

/**
 * Library internals that the shrinker merged into {@link CallbackDispatcher}: a datatransport
 * Dagger provider returning an internal type (get), appcompat's AppCompatDelegateImpl
 * ActionMenuPresenterCallback (onCloseMenu, onOpenSubMenu; package-private members), an ML Kit
 * task SuccessContinuation (then, with its ec.c_2 constructor), an unidentified library no-arg
 * callback (isActive), Lottie's NetworkFetcher stream parsing (loadAnimation, with its
 * NetworkCache constructor; NetworkCache's cache-file members are package-private or private),
 * androidx.fragment's FragmentHostCallback pending-actions call (refreshPaymentList),
 * zxing-android-embedded's DecoderThread preview-failed callback (notifyPreviewFailed; private
 * fields), a Glide ModelLoaderFactory over merged loader types (build), and library holders made by
 * the int and Context constructors (kinds 14, 19, 23 and others); also Glide's StreamEncoder
 * (encode, over an ArrayPool), Room's SupportSQLiteDriver (open, with its SupportSQLiteOpenHelper
 * constructor, kind 16) and CameraX's ObserverToConsumerAdapter (onNewData, onError(Throwable)).
 * Only those libraries would create
 * or call them, and they reach types and members no served package makes public, so these lines
 * are left out of the build. They stand here as they stood in CallbackDispatcher, constructors
 * included.
 */
final class CallbackDispatcherLibraryParts implements SuccessContinuation, y_2, ModelLoaderFactory, o9.c_2, Observable.Observer, SQLiteDriver, Encoder {
    public final int kind;
    public Object target;

    CallbackDispatcherLibraryParts(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 14 and 19 get a specific target here; any other kind gets a fresh n_2, so callers
     * needing a particular target must use another constructor.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 14: { target = null; return; }
            case 19: { target = new e0_2(7); return; }
            default: { target = new n_2(); return; }
        }
    }

    @Override public Object get() {
        n9.d_2 x = (n9.d_2) ((o9.c_2) this.target).get();
        // A null from the provider is rejected here instead of being returned.
        if (x == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        else return x;
    }

    @Override public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((AppCompatDelegateImpl) this.target).o(menuBuilder);
    }

    @Override public n_2 then(Object m) {
        ec.c_2 listmapper = (ec.c_2) target;
        List list = (List) m;
        listmapper.getClass();
        n_2 returnTask = qb_2.e(list);
        return returnTask;
    }

    @Override public boolean isActive() {
        return true;
    }

    @Override public boolean onOpenSubMenu(MenuBuilder menu) {
        AppCompatDelegateImpl x = (AppCompatDelegateImpl) target;
        Window.Callback cb = x.mWindow.getCallback();
        if (cb != null) {
            // 108 is passed as the feature id for the window callback's onMenuOpened; the sub-menu
            // is always reported as handled.
            cb.onMenuOpened(108, menu);
        }
        return true;
    }

    // Chooses the parser from the content type or file suffix; with a cache key the data goes through a temp cache file that is renamed afterwards.
    public LottieResult loadAnimation(Context context, String name, InputStream inputStream, String id, String url) throws IOException {
        // Only valid when the instance was built with the NetworkCache constructor.
        NetworkCache x = (NetworkCache) this.target;
        // A missing content type is treated as JSON, so a plain stream with no type and no special
        // suffix is parsed as JSON.
        if (id == null) {
            id = "application/json";
        }
        FileExtension type;
        LottieResult composition;
        // The query string is cut off before checking the suffix, so "anim.lottie?v=2" still
        // counts as a zip archive.
        if (!id.contains("application/zip") && !id.contains("application/x-zip") && !id.contains("application/x-zip-compressed") && !name.split("\\?")[0].endsWith(".lottie")) {
            // Gzip is chosen by content type or by a ".tgs" suffix; everything else falls to JSON.
            if (!id.contains("application/gzip") && !id.contains("application/x-gzip") && !name.split("\\?")[0].endsWith(".tgs")) {
                w4.Logger.a();
                type = FileExtension.JSON;
                // With a url the stream is first copied to a temp cache file and parsed from
                // there; without one it is parsed directly and nothing is cached.
                if (url != null) {
                    File cacheFile = x.writeTempCacheFile(name, inputStream, type);
                    // The name is passed as the cache key only when the data was cached; the
                    // uncached path passes null.
                    composition = LottieCompositionFactory.d(new FileInputStream(cacheFile.getAbsolutePath()), name);
                } else {
                    composition = LottieCompositionFactory.d(inputStream, null);
                }
            } else {
                w4.Logger.a();
                type = FileExtension.GZIP;
                if (url != null) {
                    File cacheFile = x.writeTempCacheFile(name, inputStream, type);
                    composition = LottieCompositionFactory.d(new GZIPInputStream(new FileInputStream(cacheFile)), name);
                } else {
                    composition = LottieCompositionFactory.d(new GZIPInputStream(inputStream), null);
                }
            }
        } else {
            w4.Logger.a();
            type = FileExtension.ZIP;
            if (url != null) {
                File cacheFile = x.writeTempCacheFile(name, inputStream, type);
                composition = LottieCompositionFactory.g(context, new ZipInputStream(new FileInputStream(cacheFile)), name);
            } else {
                composition = LottieCompositionFactory.g(context, new ZipInputStream(inputStream), null);
            }
        }
        // The temp file is promoted only when parsing produced a composition; a failed parse
        // leaves the ".temp" file in place.
        if (url != null && composition.a != null) {
            String cacheKey = NetworkCache.filenameForUrl(name, type, true);
            File temp = new File(x.i(), cacheKey);
            // Removing ".temp" from the whole path yields the final cache name; this also strips
            // that text if it appears elsewhere in the path.
            String withoutExtension = temp.getAbsolutePath().replace(".temp", "");
            File absolutePath = new File(withoutExtension);
            boolean moved = temp.renameTo(absolutePath);
            absolutePath.toString();
            w4.Logger.a();
            // A failed rename is only logged; the parsed composition is still returned.
            if (!moved) {
                w4.Logger.b("Unable to rename cache file " + temp.getAbsolutePath() + " to " + absolutePath.getAbsolutePath() + ".");
            }
        }
        return composition;
    }

    public void refreshPaymentList() {
        ((w_2) target).S.P();
    }

    public void notifyPreviewFailed() {
        // Holds the decoder's lock so the running flag and the handler are read together; a
        // failure message is sent only while the decoder is running.
        synchronized (((DecoderThread) this.target).h) {
            DecoderThread x = (DecoderThread) this.target;
            if (x.g) {
                x.c.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    @Override public ModelLoader build(MultiModelLoaderFactory type) {
        e0_2 x = (e0_2) this.target;
        ModelLoader adapter = new n5.c_2(1, x);
        return adapter;
    }

    /**
     * The two int arguments are not used.
     */
    public CallbackDispatcher(ec.c_2 source, int ignoredFirst, int ignoredSecond) {
        this.kind = 7;
        this.target = source;
    }

    /**
     * The fetcher argument is not stored.
     */
    public CallbackDispatcher(NetworkCache cache, za.d_2 fetcher) {
        this.kind = 0;
        this.target = cache;
    }

    public CallbackDispatcher(Context context) {
        this.kind = 23;
        // Keeps the application context so this object does not hold an activity.
        this.target = context.getApplicationContext();
    }

    /**
     * Streams the input into the file through a 64 KiB buffer borrowed from the pool; the buffer
     * is returned to the pool on both the normal and the throwing path.
     */
    @Override public boolean encode(Object data, File target, Options options) {
        InputStream is = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // The pool may hand back an array of at least the requested size; read fills at most
        // buffer.length bytes, so a larger array is still fine.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(target);
                while (true) {
                    int len = is.read(buffer);
                    // read returns -1 only at end of stream; a return of 0 just writes nothing and
                    // loops again.
                    if (len != -1) {
                        os.write(buffer, 0, len);
                    } else {
                        // Closing inside the try means a failing close (for example a failed flush
                        // to disk) is caught below and leaves success false.
                        os.close();
                        success = true;
                        break;
                    }
                }
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch (Throwable th) {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) { }
            }
            arrayPool.put(buffer);
            throw th;
        }
        // After a successful run os is already closed; closing a FileOutputStream twice has no
        // effect, and errors from this second close are ignored.
        if (os != null) {
            try {
                os.close();
            } catch (IOException ignored) { }
        }
        arrayPool.put(buffer);
        return success;
    }

    /**
     * Accepts only the one database the open helper was configured for; a null helper name means
     * in-memory, which only ":memory:" may open.
     */
    @Override public SQLiteConnection open(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        SupportSQLiteOpenHelper x = (SupportSQLiteOpenHelper) this.target;
        String dbName = x.getDatabaseName();
        if (dbName == null) {
            if (!fileName.equals(":memory:")) {
                String s = "This driver is configured to open an in-memory database but a file-based named '" + fileName + "' was requested.";
                throw new IllegalArgumentException(s.toString());
            }
        } else if (!dbName.equals(fileName) && !kotlin.text.StringsKt.substringAfterLast(dbName, '/', dbName).equals(kotlin.text.StringsKt.substringAfterLast(fileName, '/', fileName))) {
            String s = "This driver is configured to open a database named '" + x.getDatabaseName() + "' but '" + fileName + "' was requested.";
            throw new IllegalArgumentException(s.toString());
        }
        // Wraps the helper's database handle; this driver never opens a second database of its
        // own.
        return new SupportSQLiteConnection(x.getWritableDatabase());
    }

    @Override public void onNewData(Object request) {
        Consumer x = (Consumer) this.target;
        x.accept(request);
    }

    @Override public void onError(Throwable error) {
        Logger.c("ObserverToConsumerAdapter", "Unexpected error in Observable", error);
    }

    public CallbackDispatcher(SupportSQLiteOpenHelper openHelper) {
        this.kind = 16;
        Intrinsics.checkNotNullParameter(openHelper, "openHelper");
        this.target = openHelper;
    }
}
