package shared;

import android.content.Context;

import com.galvilix.preference.AppDatabase;

/**
 * Companion of AppDatabase: hands out the one database instance (AppDatabase.lock and
 * AppDatabase.Companion both refer to it).
 */
public final class LockHolder {
    public final int kind;

    public LockHolder(int kind) {
        this.kind = kind;
    }

    public AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }

    public AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
