/*
 * Collects Long values into a growable array. build returns a copy trimmed to the used size, so
 * later appends never change an array that was already built.
 */
package unnamed

public class LongArrayBuilder : ArrayBuilder() {

    private var storage = LongArray(0)

    private var size = 0

    // Grows to at least twice the current capacity
    override fun ensureCapacity(ensureCapacity: Int) {
        if (storage.size < ensureCapacity) {
            storage = storage.copyOf(
                newSize = if (storage.size * 2 > ensureCapacity) {
                    storage.size * 2
                } else ensureCapacity
            )
        }
    }

    override fun size() = size

    fun append(c: Long) {
        ensureCapacity(size + 1)
        storage[size++] = c
    }

    override fun build(): Any {
        return storage.copyOf(newSize = size)
    }
}
