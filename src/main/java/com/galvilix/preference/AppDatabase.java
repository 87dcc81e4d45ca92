/*
 * Declares a Room database whose only DAO comes from the abstract getOperatorDao, and hands out
 * one shared instance built lazily by getDatabase with double-checked locking.
 */
package com.galvilix.preference;

import android.content.Context;

import app.database.DaoAdapters;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import shared.LockHolder;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DaoAdapters getOperatorDao();

    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * database.
     */
    public static volatile AppDatabase instance;

    public static final LockHolder lock = new LockHolder(2);

    public static final LockHolder Companion = lock;

    public DaoAdapters operatorDao() {
        return getOperatorDao();
    }

    /**
     * Builds "secure_database" on the first call and returns the same instance afterwards. A
     * schema change without a migration drops and recreates the tables.
     */
    public static AppDatabase getDatabase(Context context) {
        AppDatabase db = instance;
        if (db == null) {
            synchronized (AppDatabase.class) {
                // Read again under the lock so that two threads racing past the first null check
                // build only one database.
                db = instance;
                if (db == null) {
                    db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "secure_database")
                            .fallbackToDestructiveMigration()
                            .build();
                    instance = db;
                }
            }
        }
        return db;
    }
}
