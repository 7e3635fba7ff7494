package unnamed

/** An error of the app's API layer: its message and the code that the server gave. */
abstract class BaseException(message: String?, open val code: String) : Exception(message) {
    /** The kind of the error. */
    abstract fun category(): String

    /** The server's code, as the error events read it. */
    fun code(): String = code
}
