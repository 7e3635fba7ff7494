/*
 * fromNext calls next first, then returns the exception for the caller to throw.
 */
package unnamed

/**
 * What a loop over a list whose elements have the type Nothing compiles to: taking an element can
 * only end in an error.
 */
object IteratorErrors {
    fun fromNext(iterator: Iterator<*>): Throwable {
        iterator.next()
        return KotlinNothingValueException()
    }
}
