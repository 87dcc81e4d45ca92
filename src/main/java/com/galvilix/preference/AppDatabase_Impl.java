/*
 * Concrete database that the database layer calls to build its invalidation tracker, open
 * delegate, migrations and type-converter list. It covers four tables: operators, PaymentMode,
 * MemberModel and StateModel. The DAO is built once, on first access, through a lazy holder.
 */
package com.galvilix.preference;

import app.database.DatabaseOpenDelegate;
import app.database.DaoAdapters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.room.InvalidationTracker;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Reflection;

import androidx.room.RoomOpenDelegateMarker;

import app.callbacks2.ActionTask;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO is built on the first getValue and that same object is returned on every later call,
     * so getOperatorDao never builds a second one.
     */
    public final Lazy daoLazy = LazyKt.lazy(new ActionTask(6, this));

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap implicitTableIds = new LinkedHashMap<>();
        LinkedHashMap tableNames = new LinkedHashMap();
        // Both maps are empty, so the tracker watches only the four listed table names and no
        // views or shadow tables.
        return new InvalidationTracker(this, implicitTableIds, tableNames, "operators", "PaymentMode", "MemberModel", "StateModel");
    }

    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        return new DatabaseOpenDelegate(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap();
        // Maps the DaoAdapters class to an empty list, meaning no type converters are required for
        // it.
        map.put(Reflection.getOrCreateKotlinClass(DaoAdapters.class), EmptyList.INSTANCE);
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Passes false along with the same four table names that the invalidation tracker watches,
        // so adding a table means updating both lists.
        performClear(false, "operators", "PaymentMode", "MemberModel", "StateModel");
    }

    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final DaoAdapters getOperatorDao() {
        return (DaoAdapters) daoLazy.getValue();
    }
}
