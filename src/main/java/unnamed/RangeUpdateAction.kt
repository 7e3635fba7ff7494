/*
 * Callback that takes a new start and end as numbers, writes both as floats into the slider state,
 * and records the start in the shared lastValue reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RangeUpdateAction(
    val slider: RangeSliderScope,
    val lastValue: Ref.FloatRef
) : (Any, Any) -> Unit {
    override fun invoke(first: Any, second: Any) {
        val newStart = (first as Number).toFloat()
        val newEnd = (second as Number).toFloat()
        val media = slider.sliderState
        media.startValue.update(newStart)
        media.endValue.update(newEnd)
        lastValue.element = newStart
    }
}
