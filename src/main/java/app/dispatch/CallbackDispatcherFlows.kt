package app.dispatch

import androidx.room.coroutines.createFlow
import app.callbacks2.ResultHandler
import app.callbacks2.TaskFunction1
import app.database.DaoAdapters

/**
 * Watches the "StateModel" table and hands each load to [onLoaded] as the state names and the
 * matching state ids; suspends for as long as the caller's scope lives.
 */
suspend fun CallbackDispatcher.loadStates(onLoaded: (ArrayList<Any?>, ArrayList<Any?>) -> Any?) {
    val database = (target as DaoAdapters).database
    createFlow(database, false, arrayOf("StateModel"), TaskFunction1(3)).collect(ResultHandler(3, onLoaded))
}
