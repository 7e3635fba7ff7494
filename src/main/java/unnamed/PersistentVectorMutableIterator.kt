/*
 * Mutable list iterator over a persistent vector whose elements live in a trie of 32-slot nodes
 * plus a separate tail array. Reads go through a TrieIterator for indices up to the start of the
 * tail and index the tail directly beyond it. Every mutation is applied to the vector itself; the
 * iterator then copies back size and modCount and rebuilds its trie cursor through prepareBuffer.
 * Each public method therefore runs in the order check modCount, act, resync.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentVectorMutableIterator<E>(
    private val vector: PersistentVector<E>,
    index: Int
) : PersistentVectorIteratorBase<E>(index, vector.size), MutableListIterator<E> {

    /**
     * Snapshot of the vector's modCount; a mismatch means the vector was changed other than
     * through this iterator.
     */
    private var modCount = this.vector.modCount
    /**
     * Index of the element last returned by next or previous, or -1 when set and remove are not
     * allowed; add and remove reset it to -1.
     */
    private var lastIndex = -1
    private var bufferIterator: TrieIterator<E>? = null

    init {
        this.prepareBuffer()
    }

    private fun checkForComodification() {
        if (this.modCount != this.vector.modCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: E) {
        this.checkForComodification()
        // The new element lands at the cursor, so index moves past it and a following previous
        // would return it.
        this.vector.add(this.index, element)
        this.index++
        this.size = this.vector.size
        this.modCount = this.vector.modCount
        this.lastIndex = -1
        this.prepareBuffer()
    }

    private fun prepareBuffer() {
        val rootArray = this.vector.root
        if (rootArray == null) {
            this.bufferIterator = null
            return
        }
        // last index that still lies in the trie rather than in the tail
        val maxTrieIndex = (this.vector.size - 1) and 0x1f.inv()
        // Example: size 70 gives maxTrieIndex = 69 and ~31 = 64, so an index of 66 is clamped to
        // 64 and indices 64 to 69 come from the tail.
        val trieIndex = this.index.coerceAtMost(maxTrieIndex)
        // Each trie level consumes 5 bits of the index, so shift 5 gives a height of 2.
        val treeHeight = this.vector.shift / 5 + 1
        val trieIterator = this.bufferIterator
        // The first call creates the cursor; later calls reuse it and replace its per-level buffer
        // only when the tree is taller than the buffer.
        if (trieIterator == null) {
            this.bufferIterator = TrieIterator(rootArray, trieIndex, maxTrieIndex, treeHeight)
            return
        }
        trieIterator.index = trieIndex
        trieIterator.offset = maxTrieIndex
        trieIterator.lastIndex = treeHeight
        if (trieIterator.buffer.size < treeHeight) {
            trieIterator.buffer = arrayOfNulls(treeHeight)
        }
        trieIterator.buffer[0] = rootArray
        // When the start index equals maxTrieIndex, the cursor is flagged as at its end and reset
        // one slot earlier.
        val resetResult = trieIndex == maxTrieIndex
        trieIterator.endReached = resetResult
        trieIterator.reset(trieIndex - (if (resetResult) 1 else 0), 1)
    }

    override fun next(): E {
        this.checkForComodification()
        if (!this.hasNext()) {
            throw NoSuchElementException()
        }
        this.lastIndex = this.index
        val trieIterator = this.bufferIterator
        // With no trie root, every element is in the tail and is indexed directly.
        if (trieIterator == null) {
            val tail = this.vector.tail
            val t = this.index
            this.index = t + 1
            return tail[t]
        } else if (trieIterator.hasNext()) {
            this.index++
            return trieIterator.next()
        } else {
            val tail = this.vector.tail
            val t = this.index
            this.index = t + 1
            return tail[t - trieIterator.offset]
        }
    }

    override fun previous(): E {
        this.checkForComodification()
        if (!this.hasPrevious()) {
            throw NoSuchElementException()
        }
        this.lastIndex = this.index - 1
        val trieIterator = this.bufferIterator
        if (trieIterator == null) {
            val tail = this.vector.tail
            val t = this.index - 1
            this.index = t
            return tail[t]
        } else if (this.index > trieIterator.offset) {
            val tail = this.vector.tail
            val t = this.index - 1
            this.index = t
            return tail[t - trieIterator.offset]
        } else {
            this.index--
            return trieIterator.previous()
        }
    }

    override fun remove() {
        this.checkForComodification()
        if (this.lastIndex == -1) {
            throw IllegalStateException()
        }
        this.vector.removeAt(this.lastIndex)
        // After next, lastIndex is below index, so removing it shifts the cursor back by one;
        // after previous, index already equals lastIndex.
        if (this.lastIndex < this.index) {
            this.index = this.lastIndex
        }
        this.size = this.vector.size
        this.modCount = this.vector.modCount
        this.lastIndex = -1
        this.prepareBuffer()
    }

    override fun set(element: E) {
        this.checkForComodification()
        if (this.lastIndex == -1) {
            throw IllegalStateException()
        }
        // Size stays the same, but modCount is copied back and the cursor is rebuilt from the
        // vector's current root.
        this.vector[this.lastIndex] = element
        this.modCount = this.vector.modCount
        this.prepareBuffer()
    }
}
