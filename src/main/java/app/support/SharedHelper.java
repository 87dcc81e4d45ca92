/*
 * Groups small helpers whose behaviour depends on the integer kind. It builds messages explaining
 * why a class cannot be instantiated, lazily creates the Room database kept in
 * AppDatabase.instance, and gives a kind-dependent string form. getDatabase stores its result in
 * AppDatabase.instance, so later calls return that stored database while it is set.
 */
package app.support;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import com.galvilix.preference.AppDatabase;
import java.lang.reflect.Modifier;
import java.util.Collections;

public final class SharedHelper {

    public static SharedHelper instance;

    public static final SharedHelper DEFAULT = new SharedHelper(4);

    // Selects which variant of the shared callbacks this instance performs.
    public final int kind;

    public SharedHelper(final int n) {
        this.kind = n;
    }

    /**
     * Checks interface before abstract, because interfaces also carry the abstract modifier;
     * returns null for concrete classes, meaning no error.
     */
    public static String instantiationError(final Class<?> clazz) {
        final int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + clazz.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class";
        }
        return null;
    }


    /**
     * Checks once without locking for speed, then again under the lock so that threads that waited
     * do not each build a database.
     */
    public final AppDatabase getDatabase(final Context host) {
        AppDatabase instance = AppDatabase.instance;
        if (instance == null) {
            synchronized (this) {
                instance = AppDatabase.instance;
                if (instance == null) {
                    // Uses the application context so the database does not hold onto a
                    // short-lived host.
                    final Context applicationContext = host.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    final RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "secure_database");
                    // When no migration path exists, Room drops and recreates the tables, losing
                    // stored data.
                    builder.fallbackToDestructiveMigration();
                    AppDatabase.instance = (AppDatabase) builder.build();
                    instance = AppDatabase.instance;
                }
            }
        }
        return instance;
    }

    public final String toString() {
        // Kind 13 yields "{}", the empty map's text; other kinds use the default identity string.
        switch (this.kind) {
            case 13: {
                return Collections.EMPTY_MAP.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
