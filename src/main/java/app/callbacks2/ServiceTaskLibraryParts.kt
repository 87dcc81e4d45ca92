package app.callbacks2

import app.events.UpdateEvent
import app.events.UpdateHandler
import app.ui.UpdateTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * WorkManager's internals that the shrinker merged into [ServiceTask] as kind 1: the collector
 * of WorkConstraintsTracker's listen, which hands each constraints state of a work spec to the
 * tracker's listener (the library's own constraint-tracking lambda creates it with the listener
 * and the spec; no code of the project does). Its listener, spec and state types exist in no
 * served package under any name (the served WorkManager predates them), so these lines are left
 * out of the build. They stand here as they stood in ServiceTask.emit.
 */
class ServiceTaskLibraryParts(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                (first as UpdateHandler).handle((second as UpdateTarget), (value as UpdateEvent))
            }
        }
    }
}
