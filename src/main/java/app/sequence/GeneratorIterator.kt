package app.sequence

import java.util.NoSuchElementException

/**
 * Lazily yields the seed from source, then applies function to each previous value; the first null
 * ends the sequence and is never returned.
 */
internal class GeneratorIterator(private val sequence: SequenceFilter) : Iterator<Any> {
    /*
     * state:
     *      -2 - initial value not computed yet
     *      -1 - next value not computed yet
     *      0 - nothing more to return
     *      1 - next value is ready to be returned
     * */
    private var state = -2
    private var nextValue: Any? = null

    private fun calcNext() {
        nextValue = if (state == -2) {
            (sequence.source as () -> Any?).invoke()
        } else {
            (sequence.function as (Any) -> Any?).invoke(nextValue!!)
        }
        // A null result is final: state 0 stays put, so the function is never called again.
        state = if (nextValue == null) 0 else 1
    }

    @Override
    override fun next(): Any {
        if (state < 0) {
            calcNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as Any
        // Marks the value as taken, so the next hasNext or next computes the following one from
        // it.
        state = -1
        return result
    }

    @Override
    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }
}
