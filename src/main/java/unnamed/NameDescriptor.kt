/*
 * Lookup key pairing a name with a descriptor; equality, hash and string form all use both fields.
 */
package unnamed

class NameDescriptor(val name: String, val desc: String) : Key(19) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameDescriptor) return false
        return name == other.name && desc == other.desc
    }

    override fun hashCode(): Int = name.hashCode() * 31 + desc.hashCode()

    override fun toKey(): String = "$name:$desc"
}
