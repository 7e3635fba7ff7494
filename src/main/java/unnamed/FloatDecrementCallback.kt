/*
 * Subtracts each received number from a shared float and passes the new total to the callback. For
 * example, with 10.0 held and 2.5 received, the callback gets 7.5. Because the `FloatRef` is
 * shared, later calls keep lowering the same total.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatDecrementCallback(
    val accumulator: Ref.FloatRef,
    val callback: (Float) -> Unit
) : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        val floatValue = value.toFloat()
        this.accumulator.element -= floatValue
        this.callback(this.accumulator.element)
    }
}
