/*
 * A mutable map entry whose key is fixed and whose value setValue replaces, returning the previous
 * value.
 */
package unnamed

public class SimpleMapEntry(key: Any?, value: Any?) : MutableMap.MutableEntry<Any?, Any?> {
    public override val key: Any? = key

    private var entryValue: Any? = value

    public override val value: Any?
        get() = entryValue

    public override fun setValue(newValue: Any?): Any? {
        val oldValue = entryValue
        entryValue = newValue
        return oldValue
    }

    public override fun equals(`object`: Any?): Boolean {
        // Any Map.Entry implementation can match, not only this class. Keys and values are
        // compared with ==, so two null keys count as equal.
        if (`object` == null || !(`object` is Map.Entry<*, *>)) {
            return false
        } else {
            return (`object` as Map.Entry<*, *>).key == key && (`object` as Map.Entry<*, *>).value == entryValue
        }
    }

    public override fun hashCode(): Int {
        // As Map.Entry defines it, so that it agrees with equals; a null key or value hashes as 0.
        return (key?.hashCode() ?: 0) xor (entryValue?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        // For example, key "a" with value 1 prints as a=1.
        return "$key=$entryValue"
    }
}
