/*
 * Map entry that equals any Map.Entry with an equal key and an equal value.
 */
package unnamed

public open class SimpleEntry(final override val key: Any?, override val value: Any?) :
    Map.Entry<Any?, Any?> {

    final override fun equals(other: Any?): Boolean {
        val entry: Map.Entry<*, *> = other as? Map.Entry<*, *> ?: return false
        return entry.key == key && entry.value == value
    }

    final override fun hashCode(): Int {
        // A null key or value hashes as 0, and the two hashes are combined by xor, so an entry
        // whose key equals its value hashes to 0.
        val keyHashCode       = key?.hashCode() ?: 0
        val valueHashCode = value?.hashCode() ?: 0
        return keyHashCode xor valueHashCode
    }

    final override fun toString(): String {
        return "$key=$value"
    }
}
