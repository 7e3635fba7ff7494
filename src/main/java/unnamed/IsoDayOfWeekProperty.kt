/*
 * Reads and writes the nullable isoDayOfWeek of an IsoDayOfWeekHolder through a property-reference
 * object; a receiver of another type, or a non-Int value, throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.MutablePropertyReference1Impl

object IsoDayOfWeekProperty : MutablePropertyReference1Impl(
    IsoDayOfWeekHolder::class.java,
    "isoDayOfWeek",
    "getIsoDayOfWeek()Ljava/lang/Integer;",
    0,
) {
    public override fun get(receiver: Any?): Any? = (receiver as IsoDayOfWeekHolder).isoDayOfWeek
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as IsoDayOfWeekHolder).isoDayOfWeek = value as Int?
    }
}
