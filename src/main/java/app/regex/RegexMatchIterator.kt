package app.regex

import app.sequence.SequenceFilter
import java.util.NoSuchElementException

/**
 * Yields the ranges between matches, like a split: for "a,b" with a match of "," at 1, it yields
 * 0..0 and then 2..2.
 */
internal class RegexMatchIterator(private val input: SequenceFilter) : Iterator<IntRange> {
    /*
     * -1 - possible next, not claculated yet
     * 0 - done, nothing more in sequence
     * 1 - ready with matchRange
     * */
    private var state = -1

    /*
     * nextSearchIndex:
     * -1 - sequence is done
     * 0 <= n <= input.length - next attempt will start from this index
     * n > input.length - only the remaining tail is left as the last range
     * */
    private var nextSearchIndex = 0
    private var rangeStart = 0
    private var matchRange: IntRange? = null

    init {
        // rangeStart starts at 0, so this clamp only leaves it at 0; nextSearchIndex begins from
        // the same place.
        rangeStart = rangeStart.coerceIn(0, (input.source as CharSequence).length)
        nextSearchIndex = rangeStart
    }

    private fun findNext() {
        val source = input.source as CharSequence
        // A negative index means the tail range was already returned, so the sequence is over.
        if (nextSearchIndex < 0) {
            state = 0
            matchRange = null
            return
        }
        // Reached only after an empty match at the end of input pushed the index past the length;
        // what remains is returned as the last range.
        if (nextSearchIndex > source.length) {
            matchRange = IntRange(
                rangeStart,
                source.lastIndex
            )
            nextSearchIndex = -1
        } else {
            // function gives the match start and length found at or after nextSearchIndex, or null
            // when no match is left.
            val match = (input.function as (CharSequence, Int) -> Pair<*, *>?).invoke(source, nextSearchIndex)
            if (match == null) {
                matchRange = IntRange(
                    rangeStart,
                    source.lastIndex
                )
                nextSearchIndex = -1
            } else {
                // For input "ab" and an empty match at 1, the range is 0..0, rangeStart becomes 1
                // and the search resumes at 2.
                val index = (match.first as Number).toInt()
                val length = (match.second as Number).toInt()
                matchRange = rangeStart until index
                rangeStart = index + length
                // If match was empty, increment by one to skip it
                nextSearchIndex = rangeStart + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    @Override
    override operator fun hasNext(): Boolean {
        if (state == -1) findNext()
        return state == 1
    }

    @Override
    override operator fun next(): IntRange {
        if (state == -1) findNext()
        if (state == 0) throw NoSuchElementException()
        val result = matchRange as IntRange
        matchRange = null
        state = -1
        return result
    }
}
