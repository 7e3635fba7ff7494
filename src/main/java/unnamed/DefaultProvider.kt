package unnamed

/**
 * Supplies [EmptyList] as a default value.
 */
object DefaultProvider : Function0<Any?> {
    /**
     * Every call returns the same EmptyList object.
     */
    override operator fun invoke() = EmptyList
}
