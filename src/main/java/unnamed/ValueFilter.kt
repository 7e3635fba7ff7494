/*
 * Mode 0 returns a Boolean comparing the argument with the holder's current value. Any other mode
 * ignores the argument and returns a new DisposeAction over the holder.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueFilter(
    private val valueSource: SelectionHolder,
    private val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        when (mode) {
            // Passes values that differ from the current one
            0 -> o != valueSource.current.value
            else ->
                DisposeAction(
                    valueSource,
                    13,
                )
        }
}
