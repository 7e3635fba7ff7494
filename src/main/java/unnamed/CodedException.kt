package unnamed

/**
 * Exception carrying a code; subclasses supply the category.
 */
abstract class CodedException(
    override val message: String?,
    code: String,
) : BaseException(message, code) {

    abstract override fun category(): String

}
