/*
 * Delegates all encoding and decoding to Long's built-in serializer. INSTANCE returns the object
 * itself, and nullable wraps that serializer so it also accepts null.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object LongSerializer : KSerializer<Long> by Long.serializer() {
    val INSTANCE: LongSerializer get() = this
    val nullable: KSerializer<Long?> get() = Long.serializer().nullable
}
