/*
 * Splits input lazily into the ranges between matches, like a string split. nextMatch receives the
 * text and a search index and returns the start and length of the next match, or null when there
 * is none. Each range runs from the end of the previous match to the start of the next, and the
 * last range runs to the end of the input.
 */
package regex

internal class FindAllSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 means the next item is not computed yet, 0 means finished, and 1 means nextItem is
        // ready.
        private var nextState = -1
        private var nextItem: IntRange? = null
        private var nextSearchIndex = startIndex.coerceIn(0, input.length)
        private var nextStartIndex = nextSearchIndex

        private var counter = 0

        private fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }

            // With a positive limit, the limit-th item is the whole remainder; for example, with
            // limit 2 the first call searches and the second yields everything left.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                nextItem = nextStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = nextMatch(input, nextSearchIndex)
                if (match == null) {
                    nextItem = nextStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    nextItem = nextStartIndex until index
                    nextStartIndex = index + length
                    // An empty match moves the search one past it, so the same position is not
                    // matched forever, while the next range still starts at the match. For
                    // example, on "ab" a match (1,0) yields 0 until 1 and then searches from 2.
                    nextSearchIndex = nextStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange

            // Clean next to avoid keeping reference on yielded instance
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
    }
}
