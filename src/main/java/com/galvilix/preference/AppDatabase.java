package com.galvilix.preference;

import app.database.DaoAdapters;

import androidx.room.RoomDatabase;

import shared.LockHolder;

/**
 * Declares the DAO accessor that the generated implementation supplies; instance and lock are
 * shared statics for building one database.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract DaoAdapters getOperatorDao();

    public static volatile AppDatabase instance;

    public static final LockHolder lock = new LockHolder(2);
}
