/*
 * Wraps a Byte and compares and prints it as 0 to 255. For example, byte -1 compares above 127 and
 * prints as 255.
 */
package unnamed

class UnsignedByte(val value: Byte) : Comparable<UnsignedByte> {
    override fun compareTo(other: UnsignedByte): Int =
        (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)

    override fun equals(other: Any?): Boolean = other is UnsignedByte && value == other.value

    override fun hashCode(): Int = value.toInt()

    override fun toString(): String = (value.toInt() and 0xFF).toString()

    companion object
}
