/*
 * Equality and hash use only name, so entries differing only in value are equal.
 */
package unnamed

class NamedEntry2(
    val name: Name,
    val value: EnumClassInfo?
) {
    override fun hashCode(): Int = name.hashCode()

    override fun equals(other: Any?): Boolean {
        return other is NamedEntry2 && name == other.name
    }
}
