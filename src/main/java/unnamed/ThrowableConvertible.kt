/*
 * Declares the single conversion, toThrowable, that returns the copied exception.
 */
package unnamed

/** An exception that makes its own copy, with itself as the cause, for ExceptionCopier. */
interface ThrowableConvertible {
    fun toThrowable(): Throwable
}
