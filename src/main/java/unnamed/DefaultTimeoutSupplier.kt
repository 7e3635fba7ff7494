package unnamed

/**
 * Supplies the default timeout value, 30000.
 */
object DefaultTimeoutSupplier: () -> Long {
    /**
     * The value is in milliseconds, thirty seconds, to match other Long timeouts.
     */
    override fun invoke(): Long {
        return 30000
    }
}
