/*
 * Iterates a trie depth first, with one HashNode cursor per level held in nodes. At each level it
 * returns the data entries before descending into the child nodes. advance parks currentIndex on
 * the cursor that has data left, and it sets hasMore to false once every level is spent. next
 * returns that cursor's element and then advances.
 */
package unnamed

abstract class TrieBaseIterator(root: TrieNode, val nodes: Array<HashNode>) : Iterator<Any?> {
    var currentIndex = 0
    var hasMore = true

    init {
        // Data fills the first bitCount(dataMap) * 2 buffer slots, so dataMap 0b101 gives dataSize
        // 4. Child TrieNodes occupy the slots after that.
        nodes[0].reset(root.buffer, Integer.bitCount(root.dataMap) * 2, 0)
        currentIndex = 0
        advance()
    }

    fun advance() {
        var i = currentIndex
        if (nodes[i].index < nodes[i].dataSize) {
            return
        }
        while (-1 < i) {
            var nextIterationIndex = findNextIndex(i)
            // Nothing reachable from this slot, so step past it once and search again.
            if (nextIterationIndex == -1 && nodes[i].index < nodes[i].buffer.size) {
                nodes[i].index++
                nextIterationIndex = findNextIndex(i)
            }
            if (nextIterationIndex != -1) {
                currentIndex = nextIterationIndex
                return
            }
            // This level is spent: move the parent past the finished child, empty this cursor and
            // climb one level.
            if (i > 0) {
                nodes[i - 1].index++
            }
            nodes[i].reset(TrieNode.EMPTY.buffer, 0, 0)
            --i
        }
        hasMore = false
    }

    fun findNextIndex(fromIndex: Int): Int {
        if (nodes[fromIndex].index < nodes[fromIndex].dataSize) {
            return fromIndex
        }
        if (nodes[fromIndex].index < nodes[fromIndex].buffer.size) {
            val currentNode = nodes[fromIndex].buffer[nodes[fromIndex].index] as TrieNode
            // At level 6 the child's whole buffer counts as data, so the cursor at level 7 never
            // descends. nodes must therefore hold at least eight cursors.
            if (fromIndex == 6) {
                val keysIt = currentNode.buffer
                nodes[fromIndex + 1].reset(keysIt, keysIt.size, 0)
            } else {
                val keysIt = currentNode.buffer
                nodes[fromIndex + 1].reset(keysIt, Integer.bitCount(currentNode.dataMap) * 2, 0)
            }
            return findNextIndex(fromIndex + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()
        return nodes[currentIndex].next().also {
            advance()
        }
    }
}
