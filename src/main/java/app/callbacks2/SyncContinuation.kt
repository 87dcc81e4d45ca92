package app.callbacks2

import com.galvilix.activity.ParentActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads a screen's member list from the local member table: each list the table emits reaches
 * the handler (ClickHandler kind 3 on the member list screen) as a copy of its own.
 */
class SyncContinuation(
    private val activity: ParentActivity,
    private val handler: ClickHandler,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is not kept. */
    constructor(activity: ParentActivity, handler: ClickHandler, completion: Continuation<*>?, kind: Int) : this(activity, handler, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.cmnRepository
            .loadMembers()
            .collect(ResultHandler(4, handler))
    }
}
