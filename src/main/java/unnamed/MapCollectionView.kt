/*
 * A mutable set view that forwards size, membership, removal and clearing to a backing map
 * builder, choosing the behaviour by kind on every call. Additions are refused: add always throws,
 * and addAll throws for kind 2, while other kinds fall through to AbstractMutableSet, which calls
 * add and so throws for any non-empty argument. Removal and clearing through the view change the
 * backing map.
 */
package unnamed

// kind 0: entries and kind 1: keys of a TrieMapBuilder; kind 2: keys of an OrderedMapBuilder.
internal class MapCollectionView<E> private constructor(
    private val kind: Int,
    private val backing: Any
) : AbstractMutableSet<E>() {

    constructor(kind: Int, backing: TrieMapBuilder<*, *>) : this(kind, backing as Any)

    /**
     * An OrderedMapBuilder view always takes kind 2.
     */
    constructor(backing: OrderedMapBuilder<*, *>) : this(2, backing)

    override val size: Int
        get() = when (kind) {
            0, 1 -> (backing as TrieMapBuilder<*, *>).size
            else -> (backing as OrderedMapBuilder<*, *>).size
        }

    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<E>): Boolean =
        when (kind) {
            2 -> throw UnsupportedOperationException()
            else -> super.addAll(elements)
        }

    override fun clear() =
        when (kind) {
            0, 1 -> (backing as TrieMapBuilder<*, *>).clear()
            else -> (backing as OrderedMapBuilder<*, *>).clear()
        }

    override fun contains(element: E): Boolean =
        when (kind) {
            0 -> {
                if (element !is Map.Entry<*, *>) return false
                val entry = element
                val key = entry.key
                val map = backing as TrieMapBuilder<*, *>
                val value = map.get(key)
                // A null lookup result is ambiguous, so containsKey separates a key mapped to null
                // from an absent key; for example, the entry (k, null) matches only if k is
                // present.
                if (value != null) value == entry.value else entry.value == null && map.containsKey(entry.key)
            }
            1 -> (backing as TrieMapBuilder<*, *>).containsKey(element)
            else -> (backing as OrderedMapBuilder<*, *>).containsKey(element)
        }

    override fun isEmpty(): Boolean =
        when (kind) {
            // Kind 2 asks the builder directly; the other kinds use super.isEmpty(), which derives
            // the answer from size.
            2 -> (backing as OrderedMapBuilder<*, *>).isEmpty()
            else -> super.isEmpty()
        }

    override fun iterator(): MutableIterator<E> =
        when (kind) {
            0 -> EntryIterator(backing as TrieMapBuilder<*, *>)
            1 -> KeyIterator(backing as TrieMapBuilder<*, *>, Array(8) { HashNodeBuilder(1) })
            else -> ValueIterator(backing as OrderedMapBuilder<*, *>, 1)
        }

    override fun remove(element: E): Boolean =
        when (kind) {
            0 -> {
                if (element !is Map.Entry<*, *>) return false
                val entry = element
                (backing as TrieMapBuilder<*, *>).remove(entry.key, entry.value)
            }
            1 -> {
                val map = backing as TrieMapBuilder<*, *>
                // The result comes from containsKey rather than from the value remove returns, so
                // it is true for any present key.
                if (map.containsKey(element)) {
                    map.remove(element)
                    true
                } else false
            }
            else -> {
                val map = backing as OrderedMapBuilder<*, *>
                // The mutability check runs before the lookup, so it runs even when the element is
                // absent and nothing would be removed.
                map.checkIsMutable()
                val index = map.findIndex(element)
                if (index < 0) false else {
                    map.removeAt(index)
                    true
                }
            }
        }

    override fun removeAll(elements: Collection<E>): Boolean =
        when (kind) {
            2 -> {
                (backing as OrderedMapBuilder<*, *>).checkIsMutable()
                // The mutability check comes before the superclass loop, so it runs even when the
                // argument is empty and nothing would change.
                super.removeAll(elements)
            }
            else -> super.removeAll(elements)
        }

    override fun retainAll(elements: Collection<E>): Boolean =
        when (kind) {
            2 -> {
                (backing as OrderedMapBuilder<*, *>).checkIsMutable()
                super.retainAll(elements)
            }
            else -> super.retainAll(elements)
        }
}
