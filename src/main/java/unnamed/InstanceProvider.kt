/*
 * One call that returns Any?, so callers cast the result and handle null.
 */
package unnamed

/** Gives an instance each time it is asked, as the generated dependency providers do. */
interface InstanceProvider {
    fun get(): Any?
}
