package unnamed

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

class RetryDelayLogger(val delay: Ref.LongRef) : Function0<Any?> {
    /**
     * The message is built only when invoked, so the duration is formatted lazily.
     */
    override fun invoke(): Any? = "Request failed retrying with delay: ${durationOf(delay.element)}"

    // The reference holds a Duration's raw bits: the value shifted left by one, low bit set for milliseconds.
    private fun durationOf(raw: Long): Duration =
        if ((raw and 1L) == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds
}
