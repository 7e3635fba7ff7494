/*
 * Forwards all Boolean serialization to the kotlinx builtin, which is also reachable as INSTANCE
 * and a.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

object BooleanSerializer : KSerializer<Boolean> by Boolean.serializer() {
    val INSTANCE: BooleanSerializer get() = this
    val a: BooleanSerializer get() = this
}
