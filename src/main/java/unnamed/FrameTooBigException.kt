package unnamed

/**
 * Thrown when a frame is too big.
 */
public class FrameTooBigException(
    public val frameSize: Long,
) : Exception(), ThrowableConvertible {
    /**
     * Returns a new copy whose cause is this instance, keeping the original stack trace.
     */
    public override fun toThrowable(): Throwable = FrameTooBigException(frameSize).also {
        it.initCause(this)
    }

    override val message: String
        get() = "Frame is too big: $frameSize"
}
