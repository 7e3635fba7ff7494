/*
 * Abstract iterator driven by state. hasNext and next call computeNext after setting state to 3,
 * and computeNext must set state to 1 with nextValue or to 2 to end. A computed value stays
 * buffered until next consumes it and resets state to 0, so repeated hasNext calls compute it
 * once.
 */
package unnamed

// state: 0 = not ready, 1 = ready, 2 = done, 3 = failed
abstract class SequenceIterator2<T>() : Iterator<T> {
    var state = 0
    var nextValue: T? = null

    constructor(variant: Int) : this()

    override fun hasNext(): Boolean {
        // If computeNext returns without setting state 1 or 2, state stays 3, hasNext returns
        // false, and the next hasNext call fails this check.
        require(state in 0..2) { "hasNext called when the iterator is in the FAILED state." }
        when (state) {
            2 -> return false
            1 -> return true
            else -> {
                state = 3
                computeNext()
                if (state == 1) return true
                return false
            }
        }
    }

    override fun next(): T {
        when (state) {
            1 -> {
                state = 0
                @Suppress("UNCHECKED_CAST")
                return nextValue as T
            }
            2 -> throw NoSuchElementException()
            else -> {
                state = 3
                computeNext()
                if (state == 1) {
                    state = 0
                    @Suppress("UNCHECKED_CAST")
                    return nextValue as T
                }
                throw NoSuchElementException()
            }
        }
    }

    abstract fun computeNext()
}
