package app.callbacks2;

import androidx.sqlite.SQLiteConnection;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import b1.DbHolder;
import j3.DbConnection;
import z2.ConfigInput;
import z2.ConfigLoader;

/**
 * Room and androidx.sqlite internals that the shrinker merged into {@link ClickHandler}: the
 * connection holder that keeps the opened database (case 13), RoomDatabase's protected
 * createOpenHelper(config) lambda (case 14) and the transaction Callable lambda over Room's
 * internal holder (case 15). Only Room would create or call them, and their types exist in no
 * served package under any name, so these lines are left out of the build. They stand here as
 * they stood in ClickHandler.invoke().
 */
final class ClickHandlerLibraryParts implements Function1 {

    public final Object target;
    public final int requestType;

    ClickHandlerLibraryParts(int requestType, Object target) {
        this.requestType = requestType;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
            switch (this.requestType) {
                case 13:
                    DbHolder dbHolder = (DbHolder) this.target;
                    DbConnection db = (DbConnection) obj;
                    Intrinsics.checkNotNullParameter(db, "db");
                    dbHolder.database = db;
                    return Unit.INSTANCE;
                case 14:
                    ConfigLoader configLoader = (ConfigLoader) this.target;
                    ConfigInput config = (ConfigInput) obj;
                    Intrinsics.checkNotNullParameter(config, "config");
                    return configLoader.loadFrom(config);
                case 15:
                    DialogUtils dialogUtils = (DialogUtils) this.target;
                    Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "it");
                    return ((Callable) dialogUtils.callable).call();
            }
        return null;
    }
}
