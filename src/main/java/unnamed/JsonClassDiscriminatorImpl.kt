/*
 * Supplies a hand-built JsonClassDiscriminator annotation object whose discriminator is always
 * "name", usable wherever code needs an instance of that annotation.
 */
package unnamed

import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Annotation implementation for [JsonClassDiscriminator].
 */
class JsonClassDiscriminatorImpl: JsonClassDiscriminator {
    override fun annotationType(): Class<out Annotation> = JsonClassDiscriminator::class.java
    override val discriminator: String get() = "name"

    /**
     * Any JsonClassDiscriminator whose discriminator is also "name" counts as equal, whatever its
     * class; no other property is compared.
     */
    override fun equals(other: Any?): Boolean = when {
        (other !is JsonClassDiscriminator) -> false
        (discriminator != other.discriminator) -> false
        else -> true
    }

    override fun hashCode(): Int = 704871919

    override fun toString(): String = "@kotlinx.serialization.json.JsonClassDiscriminator(" +
        "discriminator=$discriminator)"
}
