/*
 * Base for Versioned items whose six parts are each computed by VersionPartInitializer with its
 * own selector, once, on first access; version() returns the first part, and ordering compares
 * toString() results.
 */
package unnamed

abstract class VersionedItem : Versioned {

    val lazyFirst by lazy(VersionPartInitializer(this, 3))

    val lazySecond by lazy(VersionPartInitializer(this, 0))

    val lazyThird by lazy(VersionPartInitializer(this, 5))

    val lazyFourth by lazy(VersionPartInitializer(this, 1))

    val lazyFifth by lazy(VersionPartInitializer(this, 2))

    val lazySixth by lazy(VersionPartInitializer(this, 4))

    // Index of a ':' that is followed only by digits up to the end of the string, or -1.
    fun findColonIndex(
        content: String,
    ): Int {
        // Scans from the end: "a:12" returns 1, "a:1b" returns -1, a string without a colon
        // returns -1, and a trailing ":" returns its own index.
        for (i in content.length - 1 downTo 0) {
            when (content[i]) {
                in '0'..'9' -> continue
                ':' -> return i
                else -> return -1
            }
        }
        return -1
    }

    final override fun version(): String {
        // The cast fails if the first part is not a String.
        return lazyFirst as String
    }

    final override fun compareTo(other: Versioned): Int {
        // The comparison is lexicographic, so "10" sorts before "9".
        return toString().compareTo(other.toString())
    }
}
