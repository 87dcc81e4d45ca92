/*
 * Runs one of two suspend jobs for a ParentActivity, chosen by kind. Kind 0 runs TaskFunction1(8)
 * through Room's performSuspending on the repository's database, and any other kind collects
 * MemberSession.balanceState into a ResultHandler.
 */
package app.callbacks2

import app.menu.MemberSession
import app.database.DaoAdapters
import com.galvilix.activity.ParentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.room.util.performSuspending

class ActivityStartTask(
    private val activity: ParentActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is not kept. */
    constructor(activity: ParentActivity, completion: Continuation<*>?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The flags are Room's isReadOnly false and inTransaction true, so the block runs
                // inside a writable transaction.
                performSuspending(
                    (activity.cmnRepository.target as DaoAdapters).database,
                    false,
                    true,
                    TaskFunction1(8)
                )
            }
            else -> {
                MemberSession.balanceState
                    .collect(ResultHandler(5, activity))
            }
        }
    }
}
