package app.callbacks2;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Library internals that the shrinker merged into ActionTask as types 8, 10, 12, 13, 18 and 20:
 * androidx.activity's ComponentActivity lazy holder (8), an unidentified library request holder
 * (10), androidx.savedstate's Recreator registration (12), sqlite-framework's
 * FrameworkSQLiteOpenHelper lazy delegate (13), Room's InvalidationTracker open check (18) and an
 * unidentified library type's getter (20). Only those libraries would create or call them, and
 * they reach members no served package makes public (internal classes, private fields, merged
 * obfuscated types), so these lines are left out of the build. They stand here as they stood in
 * ActionTask.invoke.
 */
final class ActionTaskLibraryParts {
    public final int type;
    public final Object target;

    ActionTaskLibraryParts(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public final Object invoke() {
        try {
            switch (this.type) {
                case 8:
                    return new b.w_2((b.y_2) this.target);
                case 10:
                    b3.t_2 request = (b3.t_2) this.target;
                    return request.P.d(request.Q);
                case 12:
                    androidx.lifecycle.LifecycleOwner owner = (androidx.savedstate.SavedStateRegistryOwner) this.target;
                    owner.getLifecycle().addObserver(new f3.b_2(0, owner));
                    return Unit.INSTANCE;
                case 13:
                    k3.g_2 openHelper = (k3.g_2) this.target;
                    String name = openHelper.Q;
                    SQLiteOpenHelper helper;
                    // A plain helper is built when there is no name or the S flag is off; only a
                    // named database with S set is placed under the no-backup files directory,
                    // using its absolute path.
                    if (name == null || !openHelper.S) {
                        Context context = openHelper.P;
                        String name2 = openHelper.Q;
                        t4.d_2 refHolder = new t4.d_2(14);
                        ed.l_2 callback = com.galvilix.R;
                        boolean option = openHelper.T;
                        helper = new k3.f_2(context, name2, refHolder, callback, option);
                    } else {
                        Context context2 = openHelper.P;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        File noBackupFilesDir = context2.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                        File file = new File(noBackupFilesDir, name);
                        Context context3 = openHelper.P;
                        String absolutePath = file.getAbsolutePath();
                        t4.d_2 refHolder2 = new t4.d_2(14);
                        ed.l_2 callback2 = com.galvilix.R;
                        boolean option2 = openHelper.T;
                        helper = new k3.f_2(context3, absolutePath, refHolder2, callback2, option2);
                    }
                    // Write-ahead logging is set on whichever helper was built, so both branches
                    // honour V.
                    helper.setWriteAheadLoggingEnabled(openHelper.V);
                    return helper;
                case 18:
                    z2.f_2 holder = (z2.f_2) this.target;
                    boolean checked = holder.a.p();
                    // The result is false only when p() is true and s() is false; every other
                    // combination gives true.
                    return (checked && !holder.a.s()) ? false : true;
                case 20:
                    return ((ea.f_2) this.target).c();
            }
        } catch (Throwable thrown) {
            throw new RuntimeException(thrown);
        }
        return null;
    }
}
