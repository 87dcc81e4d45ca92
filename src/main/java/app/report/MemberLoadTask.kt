package app.report

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills the filter dialog's member spinner from the stored member list and keeps it in step for
 * as long as the launching scope lives. The continuation argument is not used.
 */
class MemberLoadTask(
    private val host: FilterReportDialog,
    completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        refreshRepository(host, variant)
    }
}
