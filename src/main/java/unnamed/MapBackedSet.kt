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
        var changed = true
        // Stops at the first element already present and returns false, even though earlier
        // elements were already added; an empty collection returns true.
        if (elements.isNotEmpty()) for (element in elements) if (!add(element)) {
            changed = false
            break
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
        var changed = true
        // Like addAll, it stops at the first element that is absent and returns false; elements
        // removed before that stay removed.
        if (elements.isNotEmpty()) for (element in elements) if (!remove(element)) {
            changed = false
            break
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
