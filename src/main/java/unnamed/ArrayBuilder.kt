/*
 * Subclasses choose the primitive type, and build returns Any so that each can return its own
 * array type.
 */
package unnamed

/** Fills a primitive array that grows as needed, and gives it at the size filled. */
abstract class ArrayBuilder {
    abstract fun ensureCapacity(ensureCapacity: Int)
    abstract fun size(): Int
    abstract fun build(): Any
}
