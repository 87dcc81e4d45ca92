package com.galvilix.preference;

import app.database.DatabaseOpenDelegate;
import app.database.DaoAdapters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lazyinit.LazyValue;

import persistence.UseCaseHolder;

import providers.DaoProvider;

import runtime.UserRole;

import sqlhelper.OpenHelper;

import app.callbacks2.ActionTask;

public final class AppDatabase_Impl extends AppDatabase {
    public final LazyValue daoLazy = new LazyValue(new ActionTask(6, this));

    @Override
    public final UseCaseHolder createInvalidationTracker() {
        LinkedHashMap implicitTableIds = new LinkedHashMap<>();
        LinkedHashMap tableNames = new LinkedHashMap();
        // The four names are the tables this tracker watches, so a table added to the schema
        // without being listed here gets no change notifications.
        return new UseCaseHolder(this, implicitTableIds, tableNames, "operators", "PaymentMode", "MemberModel", "StateModel");
    }

    @Override
    public final OpenHelper createOpenHelper() {
        return new DatabaseOpenDelegate(this);
    }

    /**
     * No auto-migrations are declared, so schema changes must be handled by the open helper.
     */
    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getTypeConverters() {
        LinkedHashMap map = new LinkedHashMap();
        // Registers DaoProvider.INSTANCE as the converter keyed by the DaoAdapters class; lookups
        // by that key must use the same class reference.
        map.put(UserRole.kotlinClassOf(DaoAdapters.class), DaoProvider.INSTANCE);
        return map;
    }

    @Override
    public final DaoAdapters getOperatorDao() {
        // Built on first call through daoLazy, so every caller shares one DaoAdapters instance.
        return (DaoAdapters) daoLazy.getValue();
    }
}
