package app.report

import binding.FilterBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fills one option spinner of the filter dialog from the database: variant 0 the operators, any
 * other variant the payment modes. The continuation argument is not used.
 */
class SpinnerLoadTask(
    private val host: FilterReportDialog,
    private val binding: FilterBinding,
    completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fetchOptions(host, binding, variant)
    }
}
