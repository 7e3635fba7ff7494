/*
 * Mutable property reference for TimeOffset.totalHoursAbs, where get and set cast the receiver to
 * TimeOffset and the value to Int?, so any other receiver type throws ClassCastException, and the
 * companion keeps one shared instance.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TotalHoursAbsProperty(cls: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(cls, name, signature, flags) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as TimeOffset).totalHoursAbs
    }

    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as TimeOffset).totalHoursAbs = value as Int?
    }

    companion object {
        val totalHoursAbsProperty =
            TotalHoursAbsProperty(
                TimeOffset::class.java,
                "totalHoursAbs",
                "getTotalHoursAbs()Ljava/lang/Integer;",
                0
            )
    }
}
