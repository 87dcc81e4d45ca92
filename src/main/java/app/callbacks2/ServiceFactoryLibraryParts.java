package app.callbacks2;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * sqlite-framework internals (FrameworkSQLiteDatabase's lazy lookup of the hidden
 * beginTransaction method, which reads the getThreadSession lazy held by its internal companion),
 * which the shrinker merged into ServiceFactory as selector 5. Only that library would create or
 * call them, and no served package makes that companion public, so these lines are left out of
 * the build. They stand here as they stood in ServiceFactory.invoke.
 */
final class ServiceFactoryLibraryParts implements Function0 {
    public final int selector;

    ServiceFactoryLibraryParts(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 5:
                try {
                    // Looks up beginTransaction(int, listener, int, CancellationSignal) on the
                    // type getThreadSession returns; null if absent or if lookup fails.
                    Method threadSessionMethod = (Method) ((tf.d_2) k3.b_2.S).getValue();
                    if (threadSessionMethod != null) {
                        Class returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            Class cls = Integer.TYPE;
                            return returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                        }
                    }
                } catch (Throwable th2) {
                }
                return null;
        }
        return null;
    }
}
