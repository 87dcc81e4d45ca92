package c2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/**
 * Suspend bodies run against a [c0_2] store; [T] selects which body runs.
 */
class y_2 private constructor(
    private val T: Int,
    private val V: c0_2,
    private val X: Any,
    private val Y: Any
) : suspend () -> Any? {

    constructor(V: c0_2, context: CoroutineContext, block: suspend (Any?) -> Any?) : this(1, V, context, block)

    constructor(dataRef: Ref.ObjectRef<Any?>, V: c0_2, versionRef: Ref.IntRef) : this(0, V, dataRef, versionRef)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (T) {
            0 -> {
                val dataRef = X as Ref.ObjectRef<Any?>
                val versionRef = Y as Ref.IntRef
                try {
                    dataRef.element = V.i()
                    versionRef.element = V.g().a()
                } catch (ex: c_2) {
                    // Rewrite the value read so far and take the version returned by the write
                    versionRef.element = V.j(dataRef.element, true)
                }
                return Unit
            }
            else -> {
                val context = X as CoroutineContext
                val block = Y as suspend (Any?) -> Any?
                val data = V.f(true) as d_2
                // The block runs in the supplied context and gets the value read before the call.
                val result = withContext(context) { block(data.b) }
                // The hash stored when the value was read is compared again, so any change made in
                // place by the block fails here.
                if ((data.b?.hashCode() ?: 0) != data.c) {
                    throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                // The store is only written when the block returns a value unequal to the one it
                // was given.
                if (data.b != result) {
                    V.j(result, true)
                }
                return result
            }
        }
    }
}
