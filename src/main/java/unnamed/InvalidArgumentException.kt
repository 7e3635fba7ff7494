/*
 * An IllegalArgumentException subtype; the message-and-Int constructor ignores the Int and keeps
 * only the message.
 */
package unnamed

class InvalidArgumentException : IllegalArgumentException {
    constructor(message: String, i: Int) : super(message)
    constructor(message: String, cause: Exception) : super(message, cause)
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}
