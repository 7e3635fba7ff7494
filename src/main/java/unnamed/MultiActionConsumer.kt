/*
 * Single-argument callback whose kind picks the action: 0 stores a copy of a Configuration and 1
 * stores a List in state; 2 and any other kind call the function held in state.
 */
package unnamed

import android.content.res.Configuration
import kotlin.jvm.internal.Lambda

class MultiActionConsumer(val state: SelectionStateFlow, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> state.value = Configuration(p1 as Configuration)
            1 -> state.value = (p1 as List<*>)
            2 -> return (state.value as (Float) -> Float).invoke((p1 as Number).toFloat())
            else -> (state.value as (ValueWrapper) -> Any?).invoke(ValueWrapper((p1 as ValueWrapper).packedValue))
        }
        return Unit
    }
}
