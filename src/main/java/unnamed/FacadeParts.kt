/*
 * Provides part base classes whose part number is unused, plus helpers for hash capacity and array
 * copying.
 */
package unnamed

// The stdlib-style facade classes of the tree (DoubleParser, kotlin.text.b, StringIndent, SetOfHolder) extend the
// next part of their chain, built with a part number; those parts add no members that any file calls.

open class NumberBase(part: Int)

open class StringFunctions(part: Int)

open class ArityBase(part: Int)

/** The capacity that a hash map or set needs to hold the given number of entries without rehashing. */
object MapSizing {
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = when {
        // Sizes for a 0.75 load factor: 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and sizes from 1
        // shl 30 up give Int.MAX_VALUE.
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

/** The stdlib's Array.toCollection, as the set builder calls it. */
object ArrayCollections {
    /**
     * Adds each element to destination in array order and returns that same collection.
     */
    @JvmStatic
    fun <T, C : MutableCollection<in T>> copyInto(elements: Array<out T>, destination: C): C = elements.toCollection(destination)
}
