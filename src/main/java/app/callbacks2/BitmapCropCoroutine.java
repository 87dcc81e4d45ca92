/*
 * Runs one of two suspend bodies picked by stateIndex: state 0 writes a bitmap as a PNG file into
 * a directory, naming the file from a BillRequest key, and any other state stores a Long under a
 * preferences key in a MutablePreferences being edited. invoke always builds a fresh instance
 * through create and runs invokeSuspend once with Unit, so the work happens on a copy carrying the
 * receiver's field values. Neither body suspends, and each finishes in a single call.
 */
package app.callbacks2;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.soap.BillRequest;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Coroutine bodies selected by stateIndex: saving an operator bitmap, delivering crop and load results, storing a value.
public final class BitmapCropCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0 is the PNG save and every other value is the preference write. The first
     * constructor fixes it at 0, and create's copy for the other path passes 3.
     */
    public final int stateIndex;
    /**
     * Holds the target directory, a File, in state 0, and the MutablePreferences being edited in
     * other states. It is not final so that create can assign it after construction.
     */
    public Object file;
    /**
     * A BillRequest in state 0, a Preferences.Key otherwise.
     */
    public final Object source;
    /**
     * A Bitmap in state 0, the Long to store otherwise.
     */
    public final Object extra;

    public BitmapCropCoroutine(File file, BillRequest billRequest, Bitmap bitmap, Continuation continuationArg) {
        super(2, continuationArg);
        this.stateIndex = 0;
        this.file = file;
        this.source = billRequest;
        this.extra = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0: {
                // The scope argument is only cast, because create ignores it in state 0 and just
                // copies directory, request and bitmap.
                BitmapCropCoroutine cxf = (BitmapCropCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                cxf.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Here the argument is the MutablePreferences that the new instance will write
                // into.
                BitmapCropCoroutine dVar = (BitmapCropCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                dVar.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
            case 0:
                return new BitmapCropCoroutine((File) this.file, (BillRequest) this.source, (Bitmap) this.extra, continuation);
            default: {
                // Key and value carry over and 3 selects the preference path; the argument is
                // assigned to file afterwards because this constructor leaves it unset.
                BitmapCropCoroutine dVar = new BitmapCropCoroutine((Preferences.Key) this.source, (Long) this.extra, continuation, 3);
                dVar.file = obj;
                return dVar;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.stateIndex;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    Bitmap bitmap = (Bitmap) this.extra;
                    // Throws if the coroutine was resumed with a failure result, before any file
                    // work starts.
                    ResultKt.throwOnFailure(obj);
                    File file = (File) this.file;
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Every character other than letters, digits, underscore and hyphen becomes an
                    // underscore, so a key "ab/c d" yields "opr_ab_c_d.png". The same key always
                    // maps to the same name and overwrites the earlier file.
                    Pattern pattern = Pattern.compile("[^a-zA-Z0-9_-]");
                    String str = ((BillRequest) this.source).requestKey;
                    String replaceAll = pattern.matcher(str).replaceAll("_");
                    StringBuilder sb = new StringBuilder("opr_");
                    sb.append(replaceAll);
                    sb.append(".png");
                    File file2 = new File(file, sb.toString());
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // The bitmap is recycled right after writing, so the caller must not draw or
                    // reuse it once this body has run.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bitmap.recycle();
                    return unit;
                default:
                    Preferences.Key key = (Preferences.Key) this.source;
                    Long timeStamp = (Long) this.extra;
                    ResultKt.throwOnFailure(obj);
                    MutablePreferences target = (MutablePreferences) this.file;
                    // Replaces whatever value the key held before in this edit.
                    target.set(key, timeStamp);
                    return unit;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Constructor for the non-zero states; file stays null until create assigns it.
     */
    public BitmapCropCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.source = obj;
        this.extra = obj2;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave invokeSuspend
     * unchanged and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
