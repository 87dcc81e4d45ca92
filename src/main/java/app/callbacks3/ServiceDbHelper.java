/*
 * Keeps a local SQLite cache of operator and service lists in four tables: two hold full service
 * rows, and two hold id and name pairs of service types. The constructor fixes every table and
 * column name and the CREATE statements, which onCreate and onUpgrade use to build the schema. The
 * insert methods fill a table from a list of TransactionRecord objects in one transaction, and
 * clearTable empties a table before a refill. The database field holds whichever handle the last
 * method opened; clearTable and both insert methods close it before returning, while the query
 * methods leave it open for their cursors.
 */
package app.callbacks3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import app.model.TransactionRecord;
import com.nornenix.MainActivity;

import java.util.ArrayList;

public final class ServiceDbHelper extends SQLiteOpenHelper {
    /**
     * Table and column names used when building SQL; the two service-list tables share one column
     * layout and the two type tables share another.
     */
    public final String operatorTable;
    public final String serviceTypeTable;
    public final String otherServiceTypeTable;
    public final String otherServiceListTable;
    public final String colServiceId;
    public final String colServiceTypeId;
    public final String colOperatorId;
    public final String colServiceName;
    public final String colTypeName;
    public final String colSmsCode;
    public final String colServiceType;
    public final String colServiceMode;
    public final String colUbServices;
    public final String colOperatorRemarks;
    public final String createOperatorListSql;
    public final String createServiceTypeSql;
    public final String createOtherServiceTypeSql;
    public final String createOtherServiceListSql;
    /**
     * Overwritten by most methods with the handle they open, so it does not point to one lasting
     * connection.
     */
    public SQLiteDatabase database;
    /** The other-services list and its columns, under the names the service search reads. */
    public final String tableName;
    public final String idColumn;
    public final String nameColumn;
    public final String codeColumn;
    public final String categoryColumn;
    public final String descriptionColumn;
    public final String typeColumn;

    public ServiceDbHelper(int version, MainActivity main, String dbName) {
        super(main, dbName, null, version);
        operatorTable = "NPOperatorList";
        serviceTypeTable = "NPserType";
        otherServiceTypeTable = "NPOtherserType";
        otherServiceListTable = "NPOtherserList";
        colServiceId = "NPServiceID";
        colServiceTypeId = "NPServiceTypeID";
        colOperatorId = "NPOperatorID";
        colServiceName = "NPServiceName";
        // The type tables store their name under the same NPServiceName column as the service
        // tables, hence the equal value.
        colTypeName = "NPServiceName";
        colSmsCode = "NPSMSCode";
        colServiceType = "NPServiceType";
        colServiceMode = "NPServiceMode";
        colUbServices = "NPUBServices";
        colOperatorRemarks = "NPOpeRemarks";
        tableName = otherServiceListTable;
        idColumn = colServiceId;
        nameColumn = colServiceName;
        codeColumn = colSmsCode;
        categoryColumn = colServiceType;
        descriptionColumn = colServiceMode;
        typeColumn = colUbServices;
        // Both service-list tables have ten columns; insertServices does not fill NPPLANS_LINK or
        // NPOpeCuCare, so rows it writes have NULL there.
        createOperatorListSql = "CREATE TABLE IF NOT EXISTS NPOperatorList (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT,NPOpeRemarks TEXT);";
        createServiceTypeSql = "CREATE TABLE IF NOT EXISTS NPserType (NPServiceTypeID TEXT,NPServiceName TEXT);";
        createOtherServiceTypeSql = "CREATE TABLE IF NOT EXISTS NPOtherserType (NPServiceTypeID TEXT,NPServiceName TEXT);";
        createOtherServiceListSql = "CREATE TABLE IF NOT EXISTS NPOtherserList (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT,NPOpeRemarks TEXT);";
    }

    public final void clearTable(String table_name) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        this.database = readableDatabase;
        // A closed handle is replaced by a fresh one.
        if (!readableDatabase.isOpen()) {
            SQLiteDatabase readableDatabase2 = getReadableDatabase();
            this.database = readableDatabase2;
        }
        // A handle that can write is closed and reopened through getReadableDatabase before the
        // lookup.
        if (!this.database.isReadOnly()) {
            this.database.close();
            SQLiteDatabase readableDatabase3 = getReadableDatabase();
            this.database = readableDatabase3;
        }
        // The name is bound as a parameter to the sqlite_master lookup, so a name that matches no
        // table exactly skips the delete and only closes the cursor.
        Cursor cursor = this.database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{table_name});
        if (cursor.getCount() > 0) {
            cursor.close();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            this.database = writableDatabase;
            // Here the name is concatenated into the SQL, so it must be a real table name; rows
            // are removed, but the table and its schema stay.
            writableDatabase.execSQL("DELETE FROM  " + table_name);
            this.database.close();
            return;
        }
        cursor.close();
    }

    /**
     * Runs the given SQL with no arguments and returns null if opening or querying throws; the
     * caller owns the returned cursor and must close it.
     */
    public final Cursor runQuery(String sql) {
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            return readableDatabase.rawQuery(sql, null);
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Returns every row whose column equals the given value, bound as a parameter, while the table
     * and column names are spliced in. On SQLiteException the result is null, so callers must
     * check it before use.
     */
    public final Cursor queryByColumn(String tablename, String column_name, String selected) {
        Cursor cursor = null;
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            this.database = readableDatabase;
            StringBuilder sb = new StringBuilder();
            sb.append("select * from ");
            sb.append(tablename);
            sb.append(" where ");
            sb.append(column_name);
            sb.append(" = ?");
            cursor = readableDatabase.rawQuery(sb.toString(), new String[]{selected});
        } catch (SQLiteException e2) {
            e2.printStackTrace();
        }
        return cursor;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(createOperatorListSql);
        db.execSQL(createServiceTypeSql);
        db.execSQL(createOtherServiceTypeSql);
        db.execSQL(createOtherServiceListSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops all four tables and recreates them empty, so cached lists are
        // gone until the next insert.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + operatorTable);
            db.execSQL("DROP TABLE IF EXISTS " + serviceTypeTable);
            db.execSQL("DROP TABLE IF EXISTS " + otherServiceTypeTable);
            db.execSQL("DROP TABLE IF EXISTS " + otherServiceListTable);
            onCreate(db);
        }
    }

    public final void insertServices(String table, ArrayList list) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        this.database = writableDatabase;
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO ");
        sb.append(table);
        sb.append(" ( ");
        sb.append(this.colServiceId);
        sb.append(',');
        sb.append(this.colServiceName);
        sb.append(',');
        sb.append(this.colSmsCode);
        sb.append(',');
        sb.append(this.colServiceType);
        sb.append(',');
        sb.append(this.colOperatorId);
        sb.append(',');
        sb.append(this.colServiceMode);
        sb.append(',');
        sb.append(this.colUbServices);
        sb.append(',');
        sb.append(this.colOperatorRemarks);
        // Eight placeholders for the eight listed columns, bound by position in the order appended
        // above.
        sb.append(") VALUES ( ?, ?, ?, ?, ?, ?,?,?)");
        try {
            // All rows commit together: an exception in any row skips setTransactionSuccessful, so
            // endTransaction rolls the whole batch back.
            this.database.beginTransactionNonExclusive();
            SQLiteStatement compileStatement = this.database.compileStatement(sb.toString());
            int i = 0;
            int size = list.size();
            while (i < size) {
                // bindString rejects null, so a record with any null field stops the batch and
                // nothing from it is stored.
                compileStatement.bindString(1, ((TransactionRecord) list.get(i)).serviceId);
                compileStatement.bindString(2, ((TransactionRecord) list.get(i)).serviceName);
                compileStatement.bindString(3, ((TransactionRecord) list.get(i)).smsCode);
                compileStatement.bindString(4, ((TransactionRecord) list.get(i)).serviceType);
                compileStatement.bindString(5, ((TransactionRecord) list.get(i)).operatorId);
                compileStatement.bindString(6, ((TransactionRecord) list.get(i)).serviceMode);
                // ubServices is bound as text; the column is declared Integer, so SQLite's type
                // affinity stores numeric text such as "1" as the integer 1.
                compileStatement.bindString(7, "" + ((TransactionRecord) list.get(i)).ubServices);
                compileStatement.bindString(8, ((TransactionRecord) list.get(i)).operatorRemarks);
                compileStatement.execute();
                // Clearing the bindings lets each row start from empty parameters while the
                // compiled statement is reused.
                compileStatement.clearBindings();
                i++;
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, ending the transaction and closing the handle;
            // callers get no failure signal beyond the printed stack trace.
            this.database.endTransaction();
            this.database.close();
        }
    }

    public final void insertServiceTypes(String table, ArrayList list) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        this.database = writableDatabase;
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO ");
        sb.append(table);
        sb.append(" ( ");
        sb.append(this.colServiceTypeId);
        sb.append(',');
        sb.append(this.colTypeName);
        // Two placeholders, filled from each record's serviceTypeId and typeName instead of its
        // service fields.
        sb.append(") VALUES ( ?, ?)");
        try {
            this.database.beginTransactionNonExclusive();
            SQLiteStatement compileStatement = this.database.compileStatement(sb.toString());
            int i = 0;
            int size = list.size();
            while (i < size) {
                compileStatement.bindString(1, ((TransactionRecord) list.get(i)).serviceTypeId);
                compileStatement.bindString(2, ((TransactionRecord) list.get(i)).typeName);
                compileStatement.execute();
                compileStatement.clearBindings();
                i++;
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // As in insertServices, a failure rolls back every row, and the handle is closed
            // either way.
            this.database.endTransaction();
            this.database.close();
        }
    }
}
