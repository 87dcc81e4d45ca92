/*
 * Defines and checks the on-disk schema of a four-table Room database at version 1. Room calls
 * createAllTables on a fresh file, onValidateSchema to compare each live table with the expected
 * shape, and the migrate hooks around upgrades. onOpen hands the connection to the owning database
 * so its invalidation tracker is set up. The DDL in createAllTables, the column maps in
 * onValidateSchema and the insert SQL in EntityInsertAdapter describe the same columns, so they
 * must be changed together along with the identity hash.
 */
package app.database;

import androidx.room.RoomOpenDelegate;

import com.galvilix.preference.AppDatabase_Impl;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLiteConnection;

public final class DatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Owning database; only onOpen uses it, to start invalidation tracking.
     */
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        // Passes schema version 1, the identity hash and a legacy hash. The identity hash is the
        // same string that createAllTables writes into room_master_table, and the two must be kept
        // equal when the schema changes.
        super(1, "9cc6f30d94c01472607c4e0da4839546", "3680cded83ea0b56429de154e22e7ffc");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection db) {
        // Throws NullPointerException naming "connection" if db is null; the other callbacks start
        // with the same check.
        Intrinsics.checkNotNullParameter(db, "connection");
        // IF NOT EXISTS lets this run without failing on a file that already has some of the
        // tables. Only operators leaves its text columns nullable; the other three tables declare
        // NOT NULL on every text column, which the validator and the binders rely on.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `operators` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serviceID` TEXT, `serviceName` TEXT, `smsCode` TEXT, `serviceType` TEXT, `serviceMode` TEXT, `oprID` TEXT, `plansLink` TEXT, `ubTag` TEXT, `oprImage` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `PaymentMode` (`pID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `MemberModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `firmName` TEXT NOT NULL, `memberName` TEXT NOT NULL, `mobileNo` TEXT NOT NULL, `commission` TEXT NOT NULL, `balance` TEXT NOT NULL, `memberID` TEXT NOT NULL, `memberCode` TEXT NOT NULL, `dmrBal` TEXT NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `StateModel` (`pID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // room_master_table holds a single row keyed 42 whose identity_hash records which schema
        // created the file; INSERT OR REPLACE overwrites any earlier row with that key.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cc6f30d94c01472607c4e0da4839546')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        // Drops only the four entity tables; room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `operators`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `PaymentMode`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `MemberModel`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `StateModel`");
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        this.database.initInvalidationTracker(db);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        LinkedHashSet _foreignKeysMemberModel;
        LinkedHashSet _indicesMemberModel;
        TableInfo _infoMemberModel;
        TableInfo _existingMemberModel;

        Intrinsics.checkNotNullParameter(db, "connection");

        // Each expected Column gives the name, the SQL type, whether NOT NULL is required and the
        // primary-key position (1 for the key column, 0 otherwise). For operators only id is the
        // key and nothing is NOT NULL, matching the DDL above.
        Map columnsOperators = new LinkedHashMap();
        columnsOperators.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        columnsOperators.put("serviceID", new Column("serviceID", "TEXT", false, 0, null, 1));
        columnsOperators.put("serviceName", new Column("serviceName", "TEXT", false, 0, null, 1));
        columnsOperators.put("smsCode", new Column("smsCode", "TEXT", false, 0, null, 1));
        columnsOperators.put("serviceType", new Column("serviceType", "TEXT", false, 0, null, 1));
        columnsOperators.put("serviceMode", new Column("serviceMode", "TEXT", false, 0, null, 1));
        columnsOperators.put("oprID", new Column("oprID", "TEXT", false, 0, null, 1));
        columnsOperators.put("plansLink", new Column("plansLink", "TEXT", false, 0, null, 1));
        columnsOperators.put("ubTag", new Column("ubTag", "TEXT", false, 0, null, 1));
        columnsOperators.put("oprImage", new Column("oprImage", "TEXT", false, 0, null, 1));
        // The sets stay empty because no table declares foreign keys or indices, so the live table
        // must have none either for equals to succeed.
        LinkedHashSet _foreignKeysOperators = new LinkedHashSet();
        LinkedHashSet _indicesOperators = new LinkedHashSet();
        TableInfo _infoOperators = new TableInfo("operators", columnsOperators, _foreignKeysOperators, _indicesOperators);
        // TableInfo.read builds the same kind of description from the live table, so equals
        // compares columns, foreign keys and indices.
        TableInfo _existingOperators = TableInfo.read(db, "operators");

        // Tables are checked in declaration order, and the first mismatch returns at once with an
        // Expected/Found message, so the later tables are not read.
        if (!_infoOperators.equals(_existingOperators)) {
            return new RoomOpenDelegate.ValidationResult(false, "operators(com.galvilix.models.OperatorModel).\n Expected:\n" + _infoOperators + "\n Found:\n" + _existingOperators);
        }

        Map columnsPaymentMode = new LinkedHashMap();
        columnsPaymentMode.put("pID", new Column("pID", "INTEGER", false, 1, null, 1));
        // Here id is TEXT NOT NULL and pID is the integer key, unlike operators and MemberModel,
        // where id is the key.
        columnsPaymentMode.put("id", new Column("id", "TEXT", true, 0, null, 1));
        columnsPaymentMode.put("name", new Column("name", "TEXT", true, 0, null, 1));
        LinkedHashSet _foreignKeysPaymentMode = new LinkedHashSet();
        LinkedHashSet _indicesPaymentMode = new LinkedHashSet();
        TableInfo _infoPaymentMode = new TableInfo("PaymentMode", columnsPaymentMode, _foreignKeysPaymentMode, _indicesPaymentMode);
        TableInfo _existingPaymentMode = TableInfo.read(db, "PaymentMode");

        if (!_infoPaymentMode.equals(_existingPaymentMode)) {
            return new RoomOpenDelegate.ValidationResult(false, "PaymentMode(com.galvilix.models.PaymentMode).\n Expected:\n" + _infoPaymentMode + "\n Found:\n" + _existingPaymentMode);
        }

        Map columnsMemberModel = new LinkedHashMap();
        // Every MemberModel text column is required, matching the NOT NULL DDL and the bindText
        // calls without null checks in EntityInsertAdapter kind 2.
        columnsMemberModel.put("id", new Column("id", "INTEGER", false, 1, null, 1));
        columnsMemberModel.put("firmName", new Column("firmName", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("memberName", new Column("memberName", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("mobileNo", new Column("mobileNo", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("commission", new Column("commission", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("balance", new Column("balance", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("memberID", new Column("memberID", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("memberCode", new Column("memberCode", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("dmrBal", new Column("dmrBal", "TEXT", true, 0, null, 1));
        _foreignKeysMemberModel = new LinkedHashSet();
        _indicesMemberModel = new LinkedHashSet();
        _infoMemberModel = new TableInfo("MemberModel", columnsMemberModel, _foreignKeysMemberModel, _indicesMemberModel);
        _existingMemberModel = TableInfo.read(db, "MemberModel");

        if (!_infoMemberModel.equals(_existingMemberModel)) {
            return new RoomOpenDelegate.ValidationResult(false, "MemberModel(com.galvilix.models.MemberModel).\n Expected:\n" + _infoMemberModel + "\n Found:\n" + _existingMemberModel);
        }

        Map columnsStateModel = new LinkedHashMap();
        // StateModel has the same three-column layout as PaymentMode.
        columnsStateModel.put("pID", new Column("pID", "INTEGER", false, 1, null, 1));
        columnsStateModel.put("id", new Column("id", "TEXT", true, 0, null, 1));
        columnsStateModel.put("name", new Column("name", "TEXT", true, 0, null, 1));
        LinkedHashSet _foreignKeysStateModel = new LinkedHashSet();
        LinkedHashSet _indicesStateModel = new LinkedHashSet();
        TableInfo _infoStateModel = new TableInfo("StateModel", columnsStateModel, _foreignKeysStateModel, _indicesStateModel);
        TableInfo _existingStateModel = TableInfo.read(db, "StateModel");

        if (!_infoStateModel.equals(_existingStateModel)) {
            return new RoomOpenDelegate.ValidationResult(false, "StateModel(com.galvilix.models.StateModel).\n Expected:\n" + _infoStateModel + "\n Found:\n" + _existingStateModel);
        }
        // Reached only when all four tables match; a valid result carries a null message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        // Removes any FTS synchronization triggers through Room's DBUtil helper before a migration
        // runs.
        DBUtil.dropFtsSyncTriggers(db);
    }


    @Override
    public final void onPostMigrate(SQLiteConnection db) {
        // Nothing is done after a migration beyond the null check.
        Intrinsics.checkNotNullParameter(db, "connection");
    }


    @Override
    public final void onCreate(SQLiteConnection db) {
        // No work on first creation; the tables come from createAllTables.
        Intrinsics.checkNotNullParameter(db, "connection");
    }


}
