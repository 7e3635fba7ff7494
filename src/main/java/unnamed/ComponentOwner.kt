/*
 * Declares one method, build, which returns an untyped value that may be null.
 */
package unnamed

/** What ComponentLambda builds its value from. */
interface ComponentOwner {
    fun build(): Any?
}
