package regex.search

import java.util.NoSuchElementException

/**
 * A sequence of the ranges of [input] that lie between the occurrences found by [nextFunction].
 *
 * @param startIndex is an index to start search at.
 * @param limit the maximum number of ranges to return, or zero or less for no limit.
 * @param nextFunction a function that returns the start index and the length of the next occurrence in the [input]
 *                     starting from the [Int] index, or null if there is none.
 */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator() = object : Iterator<IntRange> {
        private var nextItem: IntRange? = null
        // -1 means the next item isn't computed yet, 0 means the iteration is over, 1 means nextItem is ready
        private var state = -1
        private var counter = 0 // How many ranges computed so far when a limit is set
        private var index = startIndex.coerceIn(0, input.length) // Start of the next range
        private var nextSearchIndex = index // Where to look for the next match

        private fun calculateNext() {
            // A negative nextSearchIndex marks that the final range has already been produced.
            if (nextSearchIndex < 0) {
                state = 0
                nextItem = null
            } else if ((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length) {
                // Once the scan has passed the end, the final range runs from index to the end and
                // may be empty.
                nextItem = index..input.lastIndex
                nextSearchIndex = -1
                state = 1
            } else {
                val match = nextFunction(input, nextSearchIndex)
                if (match == null) {
                    nextItem = index..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (matchIndex, matchLength) = match
                    nextItem = index.until(matchIndex)
                    index = matchIndex + matchLength
                    // Fast-forward the scan index if no forward progress to be made (zero-length match)
                    nextSearchIndex = index + if (matchLength == 0) 1 else 0
                }
                state = 1
            }
        }

        override fun next(): IntRange {
            if (state == -1) calculateNext()
            // Calling next after the end throws, as the Iterator contract requires.
            if (state == 0) throw NoSuchElementException()
            val result = nextItem!!
            nextItem = null
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state == -1) calculateNext()
            return state == 1
        }
    }
}
