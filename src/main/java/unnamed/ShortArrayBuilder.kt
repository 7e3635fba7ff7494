/*
 * Collects shorts in a growable array; snapshots copy only the first size elements.
 */
package unnamed

import kotlin.math.max

internal class ShortArrayBuilder : PrimitiveArrayBuilder() {

    lateinit var storage: ShortArray

    var size: Int = 0

    override val position: Int
        get() = size

    override fun toSnapshot() = ShortArraySnapshot(storage.copyOf(size))

    override fun ensureCapacity(extraCapacity: Int) {
        // A 10-slot array asked for 12 grows to max(20, 12) = 20; asked for 25, it grows to 25.
        if (storage.size < extraCapacity) {
            storage = storage.copyOf(max(storage.size * 2, extraCapacity))
        }
    }
}
