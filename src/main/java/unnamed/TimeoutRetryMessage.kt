/*
 * Builds the retry message on demand, reading the current value of delay at that moment.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TimeoutRetryMessage(val delay: Ref.LongRef) : () -> Any {
    override fun invoke(): Any = "Request failed by timeout. Retrying with delay: ${kotlin.time.a.p(delay.element)}"
}
