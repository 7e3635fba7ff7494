/*
 * Wraps a Short and treats its 16 bits as unsigned for ordering and text.
 */
package unnamed

@JvmInline
value class UnsignedShort(private val data: Short) : Comparable<UnsignedShort> {
    override fun compareTo(other: UnsignedShort): Int {
        // Masking with 0xFFFF turns -1 into 65535, so it sorts above 1.
        return (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)
    }

    override fun toString(): String = (data.toInt() and 0xFFFF).toString()

    companion object {
    }
}
