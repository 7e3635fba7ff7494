package unnamed

/**
 * A mutable set backed by a map.
 */
class MapBackedSet : MutableSet<Any> {
    val map = BackingMap()

    override fun add(element: Any): Boolean {
        // A key that is already present is left as it is, and false is returned.
        if (map.delegate.containsKey(element)) return false
        map.put(element, Unit)
        return true
    }

    override fun addAll(elements: Collection<Any>): Boolean {
        var changed = false
        // Adds every element and returns true if at least one of them was not already present;
        // an empty collection returns false.
        if (elements.isNotEmpty()) for (element in elements) if (add(element)) {
            changed = true
        }
        return changed
    }

    override fun clear(): Unit = map.clear()

    override fun contains(element: Any): Boolean = map.delegate.containsKey(element)

    override fun containsAll(elements: Collection<Any>): Boolean = map.keySet().containsAll(elements)

    override val size: Int get() = map.delegate.size

    override fun isEmpty(): Boolean = map.delegate.isEmpty()

    override fun iterator(): MutableIterator<Any> = map.keySet().iterator()

    override fun remove(element: Any): Boolean = map.delegate.remove(element) != null

    override fun removeAll(elements: Collection<Any>): Boolean {
        var changed = false
        // Like addAll, it visits every element and returns true if at least one of them was
        // present and removed.
        if (elements.isNotEmpty()) for (element in elements) if (remove(element)) {
            changed = true
        }
        return changed
    }

    override fun retainAll(elements: Collection<Any>): Boolean {
        // Candidates are collected first so the key set is not changed while it is being iterated.
        val rem = LinkedHashSet<Any>()
        for (obj in map.keySet()) if (obj !in elements) rem.add(obj)
        return removeAll(rem)
    }
}
