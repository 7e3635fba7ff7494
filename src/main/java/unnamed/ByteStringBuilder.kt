/*
 * Builds a ByteStorage from the first size bytes of a growable byte array.
 */
package unnamed

class ByteStringBuilder : ArrayBuilderBase() {
    lateinit var storage: ByteArray
    @JvmField
    var size: Int = 0

    override fun build(): Any =
        ByteStorage(storage.copyOf(size))

    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            val doubled = storage.size * 2
            // Grows to the larger of double and required, so 8 bytes needing 10 become 16, and 8
            // needing 20 become 20.
            storage = storage.copyOf(if (requiredCapacity < doubled) doubled else requiredCapacity)
        }
    }

    override fun position(): Int = size
}
