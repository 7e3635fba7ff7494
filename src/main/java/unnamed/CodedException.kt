package unnamed

/**
 * Exception carrying a code; subclasses supply the category as the message that they pass.
 */
abstract class CodedException(
    override val message: String?,
    code: String,
) : BaseException(message, code) {

    override fun category(): String = message.orEmpty()

}
