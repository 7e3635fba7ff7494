/*
 * Wraps a flow collector and converts each value with the stored charset, type info and converter
 * before emitting it downstream. Mode 0 treats values as y11. Any other mode treats them as z11
 * and then as G11.
 */
package unnamed

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

final class FlowTransform(
    val upstream: FlowCollector<Object>,
    val charset: Charset,
    val typeInfo: RG2,
    val converter: yC,
    val mode: Int
) : FlowCollector<Object> {

    // mode picks which kind of converter the incoming values are
    override suspend fun emit(value: Object) {
        when (mode) {
            0 -> {
                val stable = value as y11
                val result = stable.a(charset, typeInfo, converter)
                upstream.emit(result)
            }

            else -> {
                val stable = value as z11
                val stableNested = stable as G11
                // A value that is not both a z11 and a G11 throws ClassCastException before
                // anything is emitted.
                val nested = stableNested.b(charset, typeInfo, converter)
                upstream.emit(nested)
            }
        }
    }
}
