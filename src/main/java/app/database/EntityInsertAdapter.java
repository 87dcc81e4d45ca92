/*
 * Writes one entity into one of four tables, chosen by the kind fixed at construction: 0 for
 * operators, 1 for PaymentMode, 2 for MemberModel, and any other value for StateModel. insert
 * picks the matching INSERT OR REPLACE statement and prepares it on the given connection. bind
 * then copies the entity's fields onto the positional parameters in column order, and the
 * statement is stepped once. Both switches read the same kind, and bind casts the entity to that
 * table's model.
 */
package app.database;

import kotlin.jdk7.AutoCloseableKt;

import kotlin.jvm.internal.Intrinsics;

import app.model2.MemberModel;
import app.model2.OperatorModel;
import app.model2.SearchOption;
import app.model2.SortedOption;
import models.PaymentMode;
import models.StateModel;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class EntityInsertAdapter {

    /**
     * Table selector; values other than 0, 1 and 2 fall through to the StateModel branch in both
     * switches.
     */
    public final int kind;

    public EntityInsertAdapter(int kind){
        this.kind=kind;
    }
	/**
	 * Parameter indices are 1-based and follow the column order of the SQL in insert, so
	 * reordering either one breaks the mapping. A null id or pID binds NULL, so SQLite assigns the
	 * INTEGER PRIMARY KEY itself on insert.
	 */
	public final void bind(SQLiteStatement statement, Object entity) {
		switch (kind) {
			case 0:
				// Throws ClassCastException if the entity is not an OperatorModel. Every operators
				// column is nullable, so each null field binds NULL.
				OperatorModel obj = (OperatorModel) entity;
				Intrinsics.checkNotNullParameter(statement, "statement");
				Intrinsics.checkNotNullParameter(obj, "entity");
				Integer id = obj.id;
				if (id == null) statement.bindNull(1); else statement.bindLong(1, id.intValue());
				String str = obj.serviceID;
				if (str == null) statement.bindNull(2); else statement.bindText(2, str);
				String str2 = obj.serviceName;
				if (str2 == null) statement.bindNull(3); else statement.bindText(3, str2);
				String str3 = obj.smsCode;
				if (str3 == null) statement.bindNull(4); else statement.bindText(4, str3);
				String str4 = obj.serviceType;
				if (str4 == null) statement.bindNull(5); else statement.bindText(5, str4);
				String str5 = obj.serviceMode;
				if (str5 == null) statement.bindNull(6); else statement.bindText(6, str5);
				String str6 = obj.oprID;
				if (str6 == null) statement.bindNull(7); else statement.bindText(7, str6);
				String str7 = obj.plansLink;
				if (str7 == null) statement.bindNull(8); else statement.bindText(8, str7);
				String str8 = obj.ubTag;
				if (str8 == null) statement.bindNull(9); else statement.bindText(9, str8);
				String str9 = obj.oprImage;
				if (str9 == null) statement.bindNull(10); else statement.bindText(10, str9);
				return;
			case 1:
				// A SortedOption is first converted through PaymentMode.of, so callers may pass
				// either type.
				entity = entity instanceof SortedOption ? PaymentMode.of((SortedOption) entity) : entity;
				PaymentMode obj2 = (PaymentMode) entity;
				Intrinsics.checkNotNullParameter(statement, "statement");
				Intrinsics.checkNotNullParameter(obj2, "entity");
				Integer id2 = obj2.pID;
				if (id2 == null) statement.bindNull(1); else statement.bindLong(1, id2.intValue());
				// id and name are bound without a null check, matching their NOT NULL columns.
				statement.bindText(2, obj2.id);
				statement.bindText(3, obj2.name);
				return;
			case 2:
				MemberModel obj3 = (MemberModel) entity;
				Intrinsics.checkNotNullParameter(statement, "statement");
				Intrinsics.checkNotNullParameter(obj3, "entity");
				Integer id3 = obj3.id;
				if (id3 == null) statement.bindNull(1); else statement.bindLong(1, id3.intValue());
				statement.bindText(2, obj3.firmName);
				statement.bindText(3, obj3.memberName);
				statement.bindText(4, obj3.mobileNo);
				statement.bindText(5, obj3.commission);
				statement.bindText(6, obj3.balance);
				statement.bindText(7, obj3.memberID);
				statement.bindText(8, obj3.memberCode);
				statement.bindText(9, obj3.dmrBal);
				return;
			default:
				// A SearchOption is converted through StateModel.of before the cast.
				entity = entity instanceof SearchOption ? StateModel.of((SearchOption) entity) : entity;
				StateModel obj4 = (StateModel) entity;
				Intrinsics.checkNotNullParameter(statement, "statement");
				Intrinsics.checkNotNullParameter(obj4, "entity");
				Integer id4 = obj4.pID;
				if (id4 == null) statement.bindNull(1); else statement.bindLong(1, id4.intValue());
				statement.bindText(2, obj4.id);
				statement.bindText(3, obj4.name);
				return;
		}		
	}

	public void insert(SQLiteConnection connection, Object entity) {
		String _sql;
		Intrinsics.checkNotNullParameter(connection, "connection");
		// A null entity is a no-op: nothing is prepared or written.
		if (entity == null) return;
		switch (kind) {
			case 0:
				// With OR REPLACE, a row whose key already exists is replaced instead of raising a
				// constraint failure.
				_sql = "INSERT OR REPLACE INTO `operators` (`id`,`serviceID`,`serviceName`,`smsCode`,`serviceType`,`serviceMode`,`oprID`,`plansLink`,`ubTag`,`oprImage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
				break;
			case 1:
				_sql = "INSERT OR REPLACE INTO `PaymentMode` (`pID`,`id`,`name`) VALUES (?,?,?)";
				break;
			case 2:
				_sql = "INSERT OR REPLACE INTO `MemberModel` (`id`,`firmName`,`memberName`,`mobileNo`,`commission`,`balance`,`memberID`,`memberCode`,`dmrBal`) VALUES (?,?,?,?,?,?,?,?,?)";
				break;
			default:	
				_sql = "INSERT OR REPLACE INTO `StateModel` (`pID`,`id`,`name`) VALUES (?,?,?)";
				break;
		}
		SQLiteStatement statement = connection.prepare(_sql);
		try {
			bind(statement, entity);
			statement.step();
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				AutoCloseableKt.closeFinally(statement, th);
			}
		}
		// Success path: closes the statement with no pending error.
		AutoCloseableKt.closeFinally(statement, null);
	}
}
