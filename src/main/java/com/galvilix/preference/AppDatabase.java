package com.galvilix.preference;

import app.database.DaoAdapters;

import persistence.SettingsStore;

import shared.LockHolder;

/**
 * Declares the DAO accessor that the generated implementation supplies; instance and lock are
 * shared statics for building one database.
 */
public abstract class AppDatabase extends SettingsStore {
    public abstract DaoAdapters getOperatorDao();

    public static volatile AppDatabase instance;

    public static final LockHolder lock = new LockHolder(2);
}
