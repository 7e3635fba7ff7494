package unnamed

/**
 * Always returns null.
 */
object NullStringFunction : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
