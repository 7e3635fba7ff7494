/*
 * A mutable property reference to PartialTime's nullable minute. It reads and writes the value by
 * casting the receiver.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

object MinutePropertyReference : MutablePropertyReference1Impl(
    PartialTime::class.java,
    "minute",
    "getMinute()Ljava/lang/Integer;",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PartialTime).minute
    }

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as PartialTime).minute = value as Int?
    }
}
