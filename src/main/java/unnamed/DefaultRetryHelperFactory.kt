package unnamed

/**
 * Factory function for creating a default [RetryHelper] instance.
 */
object DefaultRetryHelperFactory : () -> RetryHelper {
    /**
     * Each call builds a new RetryHelper; none is cached or shared.
     */
    override fun invoke(): RetryHelper = RetryHelper()
}
