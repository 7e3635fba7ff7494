/*
 * Forwards values to onChange in two modes. Mode 0 stores an incoming TextLayout in state and
 * passes it on. Any other mode maps a DurationValue to an offset in the stored layout.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueSyncLambda(private val state: FlowTransform2, private val onChange: (Any?) -> Unit, private val mode: Int) :
    (Any?) -> Unit, Lambda<Unit>(1) {
    override fun invoke(p1: Any?){
        when(mode){
            0 ->{
                val layout = p1 as TextLayout
                state.value = layout
                onChange(layout)
            }
            else -> {
                val oid = (p1 as DurationValue).value
                // If no layout has been stored yet, the value is dropped and onChange is not
                // called.
                val tile = state.value as TextLayout?
                tile?.let { data ->
                    data.offsetAt(oid).also {
                        onChange(
                            it
                        )
                    }
                }
            }
        }
    }
}
