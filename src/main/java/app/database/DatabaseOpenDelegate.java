package app.database;

import client.SqliteClient;

import com.galvilix.preference.AppDatabase_Impl;

import data.MasterTableHelper;
import app.data.SqlUtils;
import data.TableInfoReader;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import jvm.Intrinsics;

import schema.TableColumn;
import schema.TableInfo;

import sql.SqlConnection;

/**
 * Creates, drops and checks the four tables of this database. The identity hash stored in the
 * master table must equal the first hash passed to the super constructor.
 */
public final class DatabaseOpenDelegate extends SqliteClient {
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl database) {
        // The first hash is the same string that createAllTables writes into room_master_table.
        // Change both together, or the stored identity will not match.
        super(1, "9cc6f30d94c01472607c4e0da4839546", "36ad3d3017b3e9b79ca889e3e66758cc");
        this.database = database;
    }

    @Override
    public final void createAllTables(SqlConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        // IF NOT EXISTS lets creation run on a file that already holds some of these tables
        // without failing.
        SqlUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `operators` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serviceID` TEXT, `serviceName` TEXT, `smsCode` TEXT, `serviceType` TEXT, `serviceMode` TEXT, `oprID` TEXT, `plansLink` TEXT, `ubTag` TEXT, `oprImage` TEXT)");
        SqlUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `PaymentMode` (`pID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        SqlUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `MemberModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `firmName` TEXT NOT NULL, `memberName` TEXT NOT NULL, `mobileNo` TEXT NOT NULL, `commission` TEXT NOT NULL, `balance` TEXT NOT NULL, `memberID` TEXT NOT NULL, `memberCode` TEXT NOT NULL, `dmrBal` TEXT NOT NULL)");
        SqlUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS `StateModel` (`pID` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `name` TEXT NOT NULL)");
        // The master table keeps a single row with the fixed id 42. INSERT OR REPLACE overwrites
        // that row, so repeated creation never adds a second one.
        SqlUtils.executeSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SqlUtils.executeSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cc6f30d94c01472607c4e0da4839546')");
    }

    @Override
    public final void dropAllTables(SqlConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        // The master table is not dropped here, so its identity row outlives the entity tables.
        SqlUtils.executeSql(db, "DROP TABLE IF EXISTS `operators`");
        SqlUtils.executeSql(db, "DROP TABLE IF EXISTS `PaymentMode`");
        SqlUtils.executeSql(db, "DROP TABLE IF EXISTS `MemberModel`");
        SqlUtils.executeSql(db, "DROP TABLE IF EXISTS `StateModel`");
    }

    @Override
    public final void onOpen(SqlConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        // The invalidation tracker is set up on every open, with the connection that was just
        // opened.
        this.database.internalInitInvalidationTracker(db);
    }

    /**
     * Compares each expected table description with the one read from the database, in a fixed
     * order. It returns at the first mismatch with the expected and found text. Only when all four
     * match does it return true with a null message.
     */
    @Override
    public final PreferenceBooleanDelegate validateMigration(SqlConnection db) {
        LinkedHashSet _foreignKeysMemberModel;
        LinkedHashSet _indicesMemberModel;
        TableInfo _infoMemberModel;
        TableInfo _existingMemberModel;

        Intrinsics.checkNotNullParameter(db, "connection");

        Map columnsOperators = new LinkedHashMap();
        // The arguments are name, type, not-null flag, primary-key position (1 for the key, 0
        // otherwise) and a null default. They must mirror the CREATE TABLE text. For example,
        // operators text columns are nullable and take false, while the NOT NULL columns of
        // PaymentMode take true.
        columnsOperators.put("id", new TableColumn("id", "INTEGER", false, 1, null, 1));
        columnsOperators.put("serviceID", new TableColumn("serviceID", "TEXT", false, 0, null, 1));
        columnsOperators.put("serviceName", new TableColumn("serviceName", "TEXT", false, 0, null, 1));
        columnsOperators.put("smsCode", new TableColumn("smsCode", "TEXT", false, 0, null, 1));
        columnsOperators.put("serviceType", new TableColumn("serviceType", "TEXT", false, 0, null, 1));
        columnsOperators.put("serviceMode", new TableColumn("serviceMode", "TEXT", false, 0, null, 1));
        columnsOperators.put("oprID", new TableColumn("oprID", "TEXT", false, 0, null, 1));
        columnsOperators.put("plansLink", new TableColumn("plansLink", "TEXT", false, 0, null, 1));
        columnsOperators.put("ubTag", new TableColumn("ubTag", "TEXT", false, 0, null, 1));
        columnsOperators.put("oprImage", new TableColumn("oprImage", "TEXT", false, 0, null, 1));
        LinkedHashSet _foreignKeysOperators = new LinkedHashSet();
        LinkedHashSet _indicesOperators = new LinkedHashSet();
        // Both sets are empty because no table declares foreign keys or indices. A stored table
        // that has an index would therefore not match.
        TableInfo _infoOperators = new TableInfo("operators", columnsOperators, _foreignKeysOperators, _indicesOperators);
        TableInfo _existingOperators = TableInfoReader.readTableInfo(db, "operators");

        if (!_infoOperators.equals(_existingOperators)) {
            return new PreferenceBooleanDelegate(false, "operators(com.galvilix.models.OperatorModel).\n Expected:\n" + _infoOperators + "\n Found:\n" + _existingOperators);
        }

        Map columnsPaymentMode = new LinkedHashMap();
        columnsPaymentMode.put("pID", new TableColumn("pID", "INTEGER", false, 1, null, 1));
        columnsPaymentMode.put("id", new TableColumn("id", "TEXT", true, 0, null, 1));
        columnsPaymentMode.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
        LinkedHashSet _foreignKeysPaymentMode = new LinkedHashSet();
        LinkedHashSet _indicesPaymentMode = new LinkedHashSet();
        TableInfo _infoPaymentMode = new TableInfo("PaymentMode", columnsPaymentMode, _foreignKeysPaymentMode, _indicesPaymentMode);
        TableInfo _existingPaymentMode = TableInfoReader.readTableInfo(db, "PaymentMode");

        if (!_infoPaymentMode.equals(_existingPaymentMode)) {
            return new PreferenceBooleanDelegate(false, "PaymentMode(com.galvilix.models.PaymentMode).\n Expected:\n" + _infoPaymentMode + "\n Found:\n" + _existingPaymentMode);
        }

        Map columnsMemberModel = new LinkedHashMap();
        columnsMemberModel.put("id", new TableColumn("id", "INTEGER", false, 1, null, 1));
        columnsMemberModel.put("firmName", new TableColumn("firmName", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("memberName", new TableColumn("memberName", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("mobileNo", new TableColumn("mobileNo", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("commission", new TableColumn("commission", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("balance", new TableColumn("balance", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("memberID", new TableColumn("memberID", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("memberCode", new TableColumn("memberCode", "TEXT", true, 0, null, 1));
        columnsMemberModel.put("dmrBal", new TableColumn("dmrBal", "TEXT", true, 0, null, 1));
        _foreignKeysMemberModel = new LinkedHashSet();
        _indicesMemberModel = new LinkedHashSet();
        _infoMemberModel = new TableInfo("MemberModel", columnsMemberModel, _foreignKeysMemberModel, _indicesMemberModel);
        _existingMemberModel = TableInfoReader.readTableInfo(db, "MemberModel");

        if (!_infoMemberModel.equals(_existingMemberModel)) {
            return new PreferenceBooleanDelegate(false, "MemberModel(com.galvilix.models.MemberModel).\n Expected:\n" + _infoMemberModel + "\n Found:\n" + _existingMemberModel);
        }

        Map columnsStateModel = new LinkedHashMap();
        columnsStateModel.put("pID", new TableColumn("pID", "INTEGER", false, 1, null, 1));
        columnsStateModel.put("id", new TableColumn("id", "TEXT", true, 0, null, 1));
        columnsStateModel.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
        LinkedHashSet _foreignKeysStateModel = new LinkedHashSet();
        LinkedHashSet _indicesStateModel = new LinkedHashSet();
        TableInfo _infoStateModel = new TableInfo("StateModel", columnsStateModel, _foreignKeysStateModel, _indicesStateModel);
        TableInfo _existingStateModel = TableInfoReader.readTableInfo(db, "StateModel");

        if (!_infoStateModel.equals(_existingStateModel)) {
            return new PreferenceBooleanDelegate(false, "StateModel(com.galvilix.models.StateModel).\n Expected:\n" + _infoStateModel + "\n Found:\n" + _existingStateModel);
        }
        return new PreferenceBooleanDelegate(true, null);
    }

    @Override
    public final void onPreMigrate(SqlConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
        // Writes the identity before any migration runs.
        MasterTableHelper.writeIdentity(db);
    }


    @Override
    public final void onPostMigrate(SqlConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
    }


    @Override
    public final void onCreate(SqlConnection db) {
        Intrinsics.checkNotNullParameter(db, "connection");
    }


}
