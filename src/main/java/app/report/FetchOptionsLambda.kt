/*
 * Builds a Room flow over "operators" for variant 0, or over "paymentMode" otherwise, and hands
 * every emission to ListCollector.
 */
package app.report

import app.callbacks2.TaskFunction1
import app.database.DaoAdapters
import androidx.room.coroutines.createFlow
import binding.FilterBinding

suspend fun fetchOptions(
    host: FilterReportDialog,
    onOptionsLoaded: FilterBinding,
    variant: Int,
) {
    // Assumes repository.target is a DaoAdapters; otherwise the cast throws.
    val database = (host.repository.target as DaoAdapters).database
    val flow = when (variant) {
        0 -> createFlow(
            database,
            false,
            arrayOf<String>("operators"),
            TaskFunction1(5),
        )
        else -> createFlow(
            database,
            false,
            arrayOf<String>("paymentMode"),
            TaskFunction1(7),
        )
    }
    flow.collect(ListCollector(host, onOptionsLoaded, variant))
}
