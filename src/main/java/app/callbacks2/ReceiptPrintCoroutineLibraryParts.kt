@file:Suppress("UNCHECKED_CAST")

package app.callbacks2

import androidx.work.CoroutineWorker
import kotlinx.coroutines.flow.firstOrNull
import storage.WorkerHolder

/**
 * Library internals that the shrinker merged into [ReceiptPrintCoroutine]: firebase-common's
 * JavaDataStorage.getAllSync body, which reads the whole Preferences DataStore once (case 9; that
 * storage class is in no served firebase-common), WorkManager's CoroutineWorker.startWork body,
 * which completes the worker's private `future` (case 11), and Room's InvalidationTracker sync and
 * refresh internals over z2.f_2 and z2.l0_2 (case 12 and the else branch). Only those libraries
 * would create or call them, and their members are public in no served package, so these lines
 * are left out of the build. They stand here as they stood in
 * ReceiptPrintCoroutine.invokeSuspend().
 */
class ReceiptPrintCoroutineLibraryParts(
    private val receiver: Any,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend(): Any? {
        when (caseIndex) {
            9 -> {
                val data = (receiver as WorkerHolder).dataStore.data
                // Only the first emission is read; an empty data flow yields null, and the result
                // becomes an empty map.
                val result = data.firstOrNull()
                return result?.asMap() ?: emptyMap<Any, Any>()
            }

            11 -> {
                val worker = receiver as CoroutineWorker
                val continuation = worker.future
                // Any throwable from doWork, including cancellation, is routed into the future
                // rather than rethrown, so the caller waiting on it is always completed.
                try {
                    val value = worker.doWork()
                    continuation.set(value)
                } catch (e: Throwable) {
                    continuation.setException(e)
                }
                return Unit
            }

            12 -> {
                (receiver as z2.f_2).b.f()
                return Unit
            }

            else -> {
                (receiver as z2.l0_2).f()
                return Unit
            }
        }
    }
}
