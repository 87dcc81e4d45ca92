@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Library internals that the shrinker merged into [ResultHandler]: DataStore's DataStoreImpl
 * state collector and its reload once initialised (branches 12 and 13, over DataStore's internal
 * State classes and DataStoreImpl), and kotlinx.coroutines' first() collector, which aborts the
 * flow with the Kotlin-internal AbortFlowException (the else branch). Only those libraries would
 * create or call them, and no served package makes these types public, so these lines are left
 * out of the build. They stand here as they stood in ResultHandler.
 */
class ResultHandlerLibraryParts(
    val branch: Int,
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            12 -> checkDataStoreState(value as c2.w0_2<*>, target as FlowCollector<Any?>)
            13 -> initDataStore(target as c2.c0_2<*>)
            else -> {
                // Keeps the first value and stops the collection
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing AbortFlowException with this collector as owner lets the flow operator
                // that owns it recognise its own abort and end quietly after the first value,
                // while other collectors keep seeing it as a failure.
                throw AbortFlowException(this)
            }
        }
    }

    /**
     * Bind Result
     *check DataStore State
     */
    private suspend fun checkDataStoreState(dataStoreState: c2.w0_2<*>, collector: FlowCollector<Any?>) {
        when (dataStoreState) {
            is c2.p0_2 -> {
                // A stored failure state is rethrown, so the collecting flow ends with that error.
                throw dataStoreState.b
            }
            is c2.d_2 -> {
                // Only this state passes a value downstream. The other states either throw or emit
                // nothing.
                collector.emit(dataStoreState.b)
            }
            is c2.n0_2, is c2.x0_2 -> {
                throw java.lang.IllegalStateException("This is a bug in DataStore. Please file "
                        + "a bug at: https://issuetracker.google.com/issues/new?component=907884"
                        + "&template=1466542")
            }
        }
    }

    /**
     * Bind Result
     *Reload DataStore once it is initialized
     */
    private suspend fun initDataStore(dataStore: c2.c0_2<*>) {
        // The reload runs only when the current state is not of type n0_2.
        if (dataStore.W.b() !is c2.n0_2) {
            c2.c0_2.e(dataStore, true)
        }
    }
}
