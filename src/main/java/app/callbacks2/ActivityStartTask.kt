package app.callbacks2

import app.menu.MemberSession
import app.database.DaoAdapters
import com.galvilix.activity.ParentActivity
import kotlinx.coroutines.CoroutineScope
import androidx.room.util.performSuspending

class ActivityStartTask(
    private val activity: ParentActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Kind 0 runs a single database call with the fixed false and true flags.
                performSuspending(
                    (activity.getCmnRepository().dao as DaoAdapters).database,
                    false,
                    true,
                    TaskFunction1(8)
                )
            }
            else -> {
                // Collects balance events for as long as the launching scope lives.
                MemberSession.balanceEvents
                    .collect(ResultHandler(5, activity))
            }
        }
    }
}
