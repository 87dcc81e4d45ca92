/*
 * Runs one of two flow collections for a ParentActivity and passes the caller's two-argument block
 * along. Kind 0 collects loadMembers into a ServiceTask, which hands member labels and codes to
 * the block. Other kinds collect a Room flow into a ResultHandler.
 */
package app.callbacks2

import com.galvilix.activity.ParentActivity
import app.database.DaoAdapters
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.room.coroutines.createFlow

class ParentLoadTask(
    private val activity: ParentActivity,
    private val block: (Any?, Any?) -> Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is not kept. */
    constructor(activity: ParentActivity, block: (Any?, Any?) -> Any?, completion: Continuation<*>?, kind: Int) : this(activity, block, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                activity.cmnRepository
                    .loadMembers()
                    .collect(ServiceTask(0, activity, block))
            }

            else -> {
                val database = (activity.cmnRepository.target as DaoAdapters).database
                // Room re-runs TaskFunction1(3) and emits again whenever the StateModel table is
                // invalidated, so this collection keeps going while the database changes.
                createFlow(database, false, arrayOf("StateModel"), TaskFunction1(3)).collect(
                    ResultHandler(3, block)
                )
            }
        }
    }
}
