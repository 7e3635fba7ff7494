/*
 * Iterates both ways over elements stored in a 32-way trie of nested arrays, where each level uses
 * five bits of the index. path keeps the node visited at every level, from the root in slot 0 to
 * the leaf array in the last slot. currentValue reads the leaf entry picked by the low five bits.
 * next and previous move index and refill only the deeper levels when its bits cross a node
 * boundary.
 */
package unnamed

import java.util.NoSuchElementException

class TrieIterator(root: Array<Any?>, index: Int, size: Int, var rootSize: Int) : IndexedListIterator(index, size) {

    var path = arrayOfNulls<Any>(rootSize)
    var atEnd = index == size

    init {
        this.path[0] = root
        // At the end position the path is built for index - 1, so previous can read the last
        // element without refilling.
        val bit = if (index == size) 1 else 0
        this.atEnd = bit != 0
        fillPath(index - bit, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentValue(): Any? = (path[rootSize - 1] as Array<Any?>)[index and 0x1f]

    fun fillPath(index: Int, fromLevel: Int) {
        var shift = (rootSize - fromLevel) * 5
        for (level in fromLevel until rootSize) {
            val nextNode = path[level - 1]
            path[level] = (nextNode as Array<Any?>)[extractBits(index, shift)]
            shift -= 5
        }
    }

    fun alignPath(index: Int) {
        var rightBoundaryShift = 0
        while (extractBits(this.index, rightBoundaryShift) == index) {
            rightBoundaryShift += 5
        }

        if (rightBoundaryShift > 0) {
            fillPath(this.index, rootSize - 1 - rightBoundaryShift / 5 + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()

        val result = currentValue()
        index += 1
        if (index == size) {
            atEnd = true
        } else {
            alignPath(0)
        }
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()

        index -= 1
        return if (atEnd) {
            atEnd = false;
            currentValue()
        } else {
            alignPath(31)
            currentValue()
        }
    }
}
