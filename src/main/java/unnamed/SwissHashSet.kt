/*
 * Read-only side of an open-addressing hash set: metadata holds one control byte per slot, eight
 * per long, and elements holds slot i's element at index i. A byte below 128 marks a full slot and
 * carries seven hash bits. contains probes eight slots at a time, testing all their bytes at once
 * with bit tricks and confirming candidates with equals; equals, hashCode and toString visit only
 * full slots. No method here writes the fields, so they must already agree with each other.
 */
package unnamed

abstract class SwissHashSet
{
    // Control bytes, eight slots per long
    lateinit var metadata: LongArray

    lateinit var elements: Array<Any?>

    // Slot count minus one, used as the probe mask
    @JvmField
    var capacity: Int = 0

    @JvmField
    var size: Int = 0

    fun contains(element: Any?): Boolean
    {
        val hash0 = (element?.hashCode() ?: 0) * -862048943
        val hash = hash0 xor (hash0 shl 16)
        // For a mixed hash of 0x385 and mask 15, h2 is 5 and probing starts at slot 7.
        val h2 = hash and 0x7f
        val mask = capacity
        var probeOffset = (hash ushr 7) and mask
        var probeIndex = 0
        while (true)
        {
            val metadata = this.metadata
            val slot = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val low = metadata[slot] ushr bitOffset
            // Joins the tail of metadata[slot] with the head of metadata[slot + 1] to read eight
            // bytes from any slot; the (-bitOffset shr 63) mask drops the second word when
            // bitOffset is 0, where shl 64 would act as shl 0.
            val group = ((metadata[slot + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or low
            // Multiplying by 0x0101010101010101 copies h2 into every byte, so the xor zeroes each
            // byte equal to h2.
            val matches = (h2 * 72340172838076673L) xor group
            // Sets the top bit of each zero byte; a neighbour flagged through the borrow is weeded
            // out by the element comparison.
            var bits = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (true)
            {
                val index: Int
                if (bits != 0L)
                {
                    // Trailing zeros divided by 8 give the byte's place in the group: bit 23 means
                    // slot (probeOffset + 2) and mask.
                    index = ((java.lang.Long.numberOfTrailingZeros(bits) shr 3) + probeOffset) and mask
                    if (elements[index] != element)
                    {
                        bits = bits and (bits - 1L)
                        continue
                    }
                }
                else
                {
                    // An empty slot in the group ends the probe
                    if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L)
                    {
                        // The step grows by 8 each round (8, 16, 24, …) and the mask wraps the
                        // offset.
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    // A byte counts as empty when its top bit is set and bit 1 is clear; reaching
                    // one without a match means the element is absent.
                    index = -1
                }
                return index >= 0
            }
        }
    }

    fun isEmpty(): Boolean
    {
        return size == 0
    }

    public override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is SwissHashSet) return false

        if (other.size != size) return false
        val elements = this.elements
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0)
        {
            var i = 0
            while (true)
            {
                var slot = metadata[i]
                // Skip groups without any full slot
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L)
                {
                    // Gives 7 on the last word and 8 before it; with lastIndex 1, i = 0 makes
                    // inv(-1) = 0, so 8, and i = 1 makes inv(0) = -1, whose sign bit gives 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count)
                    {
                        // Equal sizes and every element of this found in other mean both sets hold
                        // the same contents.
                        if ((slot and 0xffL) < 128L && !other.contains(elements[(i shl 3) + j]))
                        {
                            return false
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    public override fun hashCode(): Int
    {
        val elements = this.elements
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        var h = 0
        if (lastIndex >= 0)
        {
            var i = 0
            while (true)
            {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L)
                {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count)
                    {
                        if ((slot and 0xffL) < 128L)
                        {
                            val element = elements[(i shl 3) + j]
                            // Summing ignores slot order, matching equals; null counts as 0.
                            h += element?.hashCode() ?: 0
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) return h
                }
                if (i == lastIndex) return h
                i++
            }
        }
        return h
    }

    public override fun toString(): String
    {
        val transform: (Any?) -> CharSequence = { it.toString() }
        val builder = StringBuilder()
        builder.append("[")
        val elements = this.elements
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0)
        {
            var i = 0
            var written = 0
            while (true)
            {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L)
                {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count)
                    {
                        if ((slot and 0xffL) < 128L)
                        {
                            val element = elements[(i shl 3) + j]
                            if (written == -1)
                            {
                                builder.append("...")
                                return builder.toString()
                            }
                            if (written != 0)
                            {
                                builder.append(", ")
                            }
                            builder.append(transform(element))
                            written++
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        builder.append("]")
        return builder.toString()
    }


}
