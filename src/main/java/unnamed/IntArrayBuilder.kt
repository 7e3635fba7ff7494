/*
 * Growable int buffer in which count marks how many leading slots of values are used.
 */
package unnamed

class IntArrayBuilder internal constructor() : ArrayUtils5() {
    lateinit var values: IntArray

    @JvmField
    var count = 0

    /** Returns a copy of this builder as a [IntArray]. */
    override fun toArray(): Any = values.copyOf(count)

    override fun ensureCapacity(requestedCapacity: Int) {
        if (values.size < requestedCapacity) {
            // Growth at least doubles the array: size 8 asked for 10 becomes 16, and asked for 40
            // becomes 40.
            val newValues = values.size * 2
            values = values.copyOf(
                if (requestedCapacity < newValues) newValues else requestedCapacity
            )
        }
    }

    override fun size(): Int = count
}
