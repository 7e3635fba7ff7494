package unnamed

/**
 * A stateless factory that can be passed wherever a (String) -> MessageError is expected. Each
 * call builds a new MessageError.
 */
object MessageErrorFactory : (String) -> MessageError {

    override fun invoke(errorPayload: String): MessageError = MessageError(errorPayload)
}
