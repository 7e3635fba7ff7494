package unnamed

/**
 * Shorthand for `{ false }`.  Returns false.
 */
object AlwaysFalse : () -> Boolean {
    /**
     * As an object it is one shared instance, so callers never allocate a new function.
     */
    override fun invoke(): Boolean {
        return false
    }
}
