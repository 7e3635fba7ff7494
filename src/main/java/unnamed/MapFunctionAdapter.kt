/*
 * Wraps a `MapFunction` as a `java.util.function.Function`, forwarding each `apply` call
 * unchanged.
 */
package unnamed

import java.util.function.Function

class MapFunctionAdapter(val function: MapFunction) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        return function.invoke(input)
    }
}
