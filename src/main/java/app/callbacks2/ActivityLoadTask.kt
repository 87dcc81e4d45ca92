/*
 * Runs one of three flow collections for an activity, chosen by kind, and sends each value to an
 * OperatorIconTask. Kinds 0 and 1 feed bill requests to its icon loader, and any other kind feeds
 * it operator lists.
 */
package app.callbacks2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvilix.activity.UtilityBillActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ActivityLoadTask(
    private val activity: UtilityBillActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form Java callers use; the continuation is not kept. */
    constructor(activity: UtilityBillActivity, completion: Continuation<*>?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                activity.billRepository.flow.collect(
                    OperatorIconTask(activity, 0)
                )
            }

            1 -> {
                // Collection is cancelled whenever the lifecycle falls below STARTED and restarted
                // when it returns, so this call suspends until the lifecycle is destroyed.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    activity.billRepository.flow.collect(
                        OperatorIconTask(activity, 0)
                    )
                }
            }

            else -> {
                activity.dao.loadOperators(activity.serviceType)
                    .collect(OperatorIconTask(activity, 1))
            }
        }
    }
}
