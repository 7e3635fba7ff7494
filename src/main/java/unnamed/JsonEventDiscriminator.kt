/*
 * Supplies a runtime instance of the ClassDiscriminator annotation whose discriminator is fixed to
 * "event", with annotation-style equality and a toString in the JsonClassDiscriminator
 * annotation's text form.
 */
package unnamed

class JsonEventDiscriminator : ClassDiscriminator {
    private val discriminator: String = "event"

    override fun annotationType(): Class<out Annotation> {
        return ClassDiscriminator::class.java
    }

    override fun discriminator(): String {
        return discriminator
    }

    override fun equals(other: Any?): Boolean {
        // Matches any ClassDiscriminator, not just this class, whose discriminator string is
        // equal.
        if (other !is ClassDiscriminator) {
            return false
        }
        if (discriminator != other.discriminator()) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return discriminator.hashCode() xor 0x2a300764
    }

    override fun toString(): String {
        return StringConcat.of("@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=", discriminator, ")")
    }
}
