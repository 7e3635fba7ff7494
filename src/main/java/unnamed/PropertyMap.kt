/*
 * Presents a PropertyStore as a MutableMap. Size, lookups and key views come from getData(), and
 * get goes through getOptAnyProperty. Every write goes through setOptAnyProperty, with null
 * standing for removal.
 */
package unnamed

open class PropertyMap(parent: PropertyStore? = null, name: String? = null) : PropertyStore(parent, name), MutableMap<String, Any?> {
    override val size: Int
        get() = getData().size

    override fun isEmpty(): Boolean = getData().isEmpty()

    override fun containsKey(key: String): Boolean = getData().containsKey(key)

    override fun containsValue(value: Any?): Boolean = getData().containsValue(value)

    override fun get(key: String): Any? = getOptAnyProperty(key)

    /**
     * Returns the previous value, or null if it was absent.
     */
    override fun put(key: String, value: Any?): Any? = getOptAnyProperty(key).also { setOptAnyProperty(key, value) }

    /**
     * Returns the prior value, then clears the key by writing null.
     */
    override fun remove(key: String): Any? = getOptAnyProperty(key).also { setOptAnyProperty(key, null) }

    override fun putAll(from: Map<out String, Any?>) = from.forEach {
        setOptAnyProperty(it.key, it.value)
    }

    override fun clear() = getData().keys.forEach {
        setOptAnyProperty(it, null)
    }

    override val keys: MutableSet<String>
        get() = getData().keys
    /**
     * values and entries are fresh copies, so changing them does not write back; entries that are
     * not a MutableEntry are dropped.
     */
    override val values: MutableCollection<Any?>
        get() = getData().values.map { it }.toMutableList()
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = getData().entries.mapNotNull { it as? MutableMap.MutableEntry<String, Any?> }.toMutableSet()
}
