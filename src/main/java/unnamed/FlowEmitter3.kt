/*
 * Wraps a collector and passes each value on. Mode 0 first runs operand as a suspend function on
 * the value, then forwards it unchanged. Any other mode replaces null values with operand, so
 * operand "x" turns null into "x".
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter3(
    private val upstream: FlowCollector<Any?>,
    private val operand: Any?,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val imageProvider = operand as suspend (Any?) -> Any?
                imageProvider(value)
                upstream.emit(value)
            }
            else -> {
                val emitVal = if (value == null) operand else value
                upstream.emit(emitVal)
            }
        }
    }
}
