/*
 * Collects flow values in one of three ways chosen by kind. Kind 0 turns member models into labels
 * and codes for a callback, kind 2 forwards only values unequal to the last one, and other kinds
 * forward values while a suspend predicate holds. Visibility checks are suppressed to reach
 * kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import app.model2.MemberModel
import com.galvilix.activity.ParentActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

class ServiceTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : FlowCollector<Any?> {

    /**
     * The flow argument is not stored; this form builds a kind 2 collector around a shared
     * previous-value holder.
     */
    constructor(flow: Flow<*>, previous: Ref.ObjectRef<Any?>, collector: FlowCollector<Any?>) : this(2, previous, collector)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val entries = ArrayList<String>()
                val ids = ArrayList<Any?>()
                for (model in value as List<MemberModel>) {
                    // Each model adds a label such as "Name (Code)" and its code at the same
                    // index, so the two lists stay aligned.
                    entries.add("${model.memberName} (${model.memberCode})")
                    ids.add(model.memberCode)
                }

                // An empty member list falls back to fetchMemberList(false) instead of calling the
                // block.
                if (!entries.isNullOrEmpty() && ids.isEmpty() == false) {
                    (second as (Any?, Any?) -> Any?).invoke(entries, ids)
                } else {
                    (first as ParentActivity).fetchMemberList(false)
                }
            }

            2 -> {
                // pass on only values that differ from the previous one
                val previous = first as Ref.ObjectRef<Any?>
                if (previous.element === NULL || previous.element != value) {
                    previous.element = value
                    (second as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                // pass on values while the predicate holds, then abort the upstream flow
                val bitmap = (first as suspend (Any?) -> Boolean).invoke(value)
                if (bitmap) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    throw AbortFlowException(this)
                }
            }
        }
    }
}
