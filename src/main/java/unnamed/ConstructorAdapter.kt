/*
 * Makes a new throwable of the constructor's class that has the given throwable as its cause. The
 * kind picks which arguments are passed. runCatching catches whatever newInstance, the cast or
 * initCause throws and returns null instead.
 */
package unnamed

import java.lang.reflect.Constructor

/**
 * Copies an exception through one of its constructors, as ExceptionCopier found it: kind 0 takes
 * (message, cause), 1 the cause, 2 the message and 3 nothing; the last two get the cause set after.
 * A constructor that fails gives null.
 */
class ConstructorAdapter(private val constructor: Constructor<*>, private val kind: Int) : (Throwable) -> Throwable? {
    override fun invoke(cause: Throwable): Throwable? = runCatching {
        when (kind) {
            0 -> constructor.newInstance(cause.message, cause) as Throwable
            1 -> constructor.newInstance(cause) as Throwable
            // initCause throws if the constructor already set a cause; that also ends as null.
            2 -> (constructor.newInstance(cause.message) as Throwable).also { it.initCause(cause) }
            else -> (constructor.newInstance() as Throwable).also { it.initCause(cause) }
        }
    }.getOrNull()
}
