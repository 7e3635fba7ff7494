package unnamed

/**
 * Exposes the ErrorMessage constructor as a reusable function value.
 */
object ObjectConstructorRef {

    val INSTANCE = ::ErrorMessage

}
