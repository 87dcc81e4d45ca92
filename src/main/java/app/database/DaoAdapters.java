/*
 * Holds a Room database with four insert adapters, one per table: kinds 0 to 3 write operators,
 * PaymentMode, MemberModel and StateModel rows through EntityInsertAdapter.
 */
package app.database;

import androidx.room.RoomDatabase;

public final class DaoAdapters{
	public final RoomDatabase database;
	public final EntityInsertAdapter operatorsInsertAdapter,paymentModeInsertAdapter,memberModelInsertAdapter,stateModelInsertAdapter;
	public DaoAdapters(RoomDatabase database){
		this.database = database;
		this.operatorsInsertAdapter = new EntityInsertAdapter(0);
		this.paymentModeInsertAdapter = new EntityInsertAdapter(1);
		this.memberModelInsertAdapter = new EntityInsertAdapter(2);
		this.stateModelInsertAdapter = new EntityInsertAdapter(3);
	}
}
