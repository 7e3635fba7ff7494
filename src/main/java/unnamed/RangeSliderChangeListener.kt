package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Passes one of the two slider values to [callback] in a coroutine launched in [scope];
 * [reversed] picks the second value instead of the first.
 */
class RangeSliderChangeListener(
    val reversed: Boolean,
    val scope: CoroutineScope,
    val callback: SliderCallback
) : (Float, Float) -> Boolean {
    override fun invoke(p1: Float, p2: Float): Boolean {
        val currentValue = if (reversed) p2 else p1
        // Each change launches its own coroutine, so updates may finish out of order; true is
        // always returned at once.
        scope.launch(block = SliderValueUpdate(callback, currentValue, null))
        return true
    }
}
