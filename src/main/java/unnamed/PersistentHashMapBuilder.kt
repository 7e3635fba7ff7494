/*
 * Mutable builder that edits a hash-trie root and turns it into an immutable map on demand. Each
 * edit replaces root with the result of a node call that receives this builder, and put and remove
 * read back the displaced value from oldValue. setSize changes the count and increments modCount.
 * build returns the backing map itself while root is still that map's node. Otherwise it wraps
 * root and the current size in a new map, starts a fresh Ownership buffer, and makes the new map
 * the backing map.
 */
package unnamed

/**
 * Mutable builder for a persistent hash map.
 */
public open class PersistentHashMapBuilder<K, V>(
    @JvmField var backingMap: ImmutableHashMap<K, V>
) : MutableMapBase<K, V>(0), MapBuilder<K, V> {

    @JvmField
    var oldValue: V? = null

    @JvmField
    var modCount: Int = 0

    @JvmField
    var buffer = Ownership(23)

    @JvmField
    var root: HashTrieNode<K, V> = backingMap.node

    @JvmField
    var currentSize: Int = backingMap.entryCount()

    final override fun createEntries(): Set<*> = BuilderSetView(0, this)

    final override fun entryCount(): Int = currentSize

    final override fun createValues(): Collection<*> = BuilderValuesView(this)

    final override fun clear() {
        root = HashTrieNode.EMPTY as HashTrieNode<K, V>
        setSize(0)
    }

    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), key, 0)

    /**
     * Builds and returns the resulting persistent hash map.
     */
    override fun build(): ImmutableHashMap<K, V> {
        val currentMap: ImmutableHashMap<K, V> = if (root === backingMap.node) {
            backingMap
        } else {
            buffer = Ownership(23)
            ImmutableHashMap(root, entryCount())
        }
        backingMap = currentMap
        return currentMap
    }

    fun setSize(newSize: Int) {
        currentSize = newSize
        modCount += 1
    }

    override operator fun get(key: K): V? = root.get(key.hashCode(), key, 0)

    final override fun getKeys(): Set<*> = BuilderSetView(1, this)

    final override fun put(key: K, value: V): V? {
        // Reset so that a value left over from an earlier call is never returned; the node call
        // may set it during this put.
        oldValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    final override fun putAll(from: Map<out K, V>) {
        val otherMap: ImmutableHashMap<K, V>? =
            (from as? ImmutableHashMap<K, V>) ?: (from as? PersistentHashMapBuilder<K, V>)?.build()
        if (otherMap != null) {
            val dissimilarities = IntCounter()
            dissimilarities.count = 0
            val oldSize = entryCount()
            root = root.putAll(otherMap.node, 0, dissimilarities, this)
            // Example: 4 entries here and 3 in the other map, with the counter at 1 after the
            // merge, gives 4 + 3 - 1 = 6.
            val newSize = otherMap.entryCount() + oldSize - dissimilarities.count
            if (oldSize != newSize) {
                setSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = entryCount()
        val newRoot = root.removeEntry(key.hashCode(), key, value, 0, this)
        // A null result means the trie became empty, so root falls back to the shared empty node.
        root = newRoot ?: (HashTrieNode.EMPTY as HashTrieNode<K, V>)
        // Counts on the node removal updating the size through this builder, so a changed count
        // means the entry was removed.
        return oldSize != entryCount()
    }

    override fun remove(key: K): V? {
        oldValue = null
        val newRoot = root.remove(key.hashCode(), key, 0, this)
        root = newRoot ?: (HashTrieNode.EMPTY as HashTrieNode<K, V>)
        return oldValue
    }
}
