/*
 * Both list helpers return immutable one-element lists, and terminateArray writes null into the
 * slot after the copied elements.
 */
package unnamed

// kotlin.collections' single-element lists and toArray's end marker, as the compiled code calls them.
object Clock2 {
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> wrap(element: T): List<T> = java.util.Collections.singletonList(element)

    /** Marks the end of a collection copied into a larger array with null, as toArray(array) does. */
    fun <T> terminateArray(size: Int, array: Array<T>): Array<T> {
        // With size 3 and a 5-slot array, for example, index 3 becomes null, while a full array is
        // left as it is.
        if (size < array.size) (array as Array<Any?>)[size] = null
        return array
    }
}

typealias CollectionFactory = Clock2
