package unnamed

/** A failure that carries the error it wraps as its cause. */
open class FailureBase(cause: Throwable?) : Exception(cause)
