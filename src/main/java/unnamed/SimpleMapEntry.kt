package unnamed

public class SimpleMapEntry(key: Any?, value: Any?) : MutableMap.MutableEntry<Any?, Any?> {
    public override val key: Any? = key

    private var entryValue: Any? = value

    public override val value: Any?
        get() = entryValue

    public override fun setValue(newValue: Any?): Any? {
        entryValue = newValue
        return newValue
    }

    /**
     * Equal to any Map.Entry with an equal key and value, not only SimpleMapEntry.
     */
    public override fun equals(`object`: Any?): Boolean {
        if (`object` == null || !(`object` is Map.Entry<*, *>)) {
            return false
        } else {
            return (`object` as Map.Entry<*, *>).key == key && (`object` as Map.Entry<*, *>).value == entryValue
        }
    }

    public override fun hashCode(): Int {
        // Key and value must be non-null, or the !! throws NullPointerException.
        return key!!.hashCode() + 527 + entryValue!!.hashCode()
    }

    public override fun toString(): String {
        return "$key=$entryValue"
    }
}
