/*
 * Decorates another request factory: each create call delegates to the converter, then attaches
 * this factory's retry count and delay.
 */
package unnamed

/**
 * Wraps the request created by [converter] in a [RetryingRequest].
 */
internal class RetryingRequestFactory(
    val converter: SourceRequestFactory,
    val maxRetries: Int,
    val delayMillis: Long
) : RequestFactory {

    override fun create(bounds: AdjustedBounds2): Request {
        return RetryingRequest(
            original = converter.create(bounds),
            maxRetries = maxRetries,
            delayMillis = delayMillis
        )
    }

    /**
     * Equal only when converter, retry count and delay all match, which keeps equality consistent
     * with hashCode.
     */
    override fun equals(other: Any?) =
        other is RetryingRequestFactory && other.converter == converter && other.maxRetries == maxRetries && other.delayMillis == delayMillis

    /**
     * Combines the three fields with the multiply-by-31 scheme, hashing maxRetries through
     * HashHelper.
     */
    override fun hashCode() = ((converter.hashCode() * 31 + HashHelper.hash(maxRetries)) * 31) + delayMillis.hashCode()
}
