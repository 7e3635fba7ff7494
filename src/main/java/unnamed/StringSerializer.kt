/*
 * Reuses String.serializer() by delegation. INSTANCE, instance and a all return this same object,
 * while nullable also accepts null strings.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

object StringSerializer : KSerializer<String> by String.serializer() {
    val INSTANCE: StringSerializer get() = this
    val instance: StringSerializer get() = this
    val a: StringSerializer get() = this
    val nullable: KSerializer<String?> get() = String.serializer().nullable
}
