/*
 * Stores Int values under arbitrary keys in parallel keys and values arrays. A metadata LongArray
 * packs one byte per slot, so eight slots are read as one word. indexOf hashes a key into a
 * seven-bit tag and a start slot, matches the tag against eight bytes at once, and confirms
 * candidates with ==. equals, hashCode and toString walk metadata a word at a time and read each
 * filled slot at word * 8 + byte. The lateinit arrays must be assigned before any method runs, or
 * access throws.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * Open-addressing map from keys to [Int] values. One metadata byte tags each slot,
 * and a lookup scans a group of eight slots per probe step.
 */
abstract class CompactHashMap {
    lateinit var metadata: LongArray
    lateinit var keys: Array<Any?>
    lateinit var values: IntArray
    @JvmField
    var mask: Int = 0
    @JvmField
    var size: Int = 0

    /**
     * Returns the slot index holding key, or -1. The seven low bits of the mixed hash form the tag
     * and the remaining bits pick the first slot to probe.
     */
    fun indexOf(key: Any?): Int {
        val hash = key.hashCode()
        val h = hash * -862048943
        val hashcode = h xor (h shl 16)
        val tag = (hashcode and 0x7f)
        val m = mask
        var offset = hashcode ushr 7
        var probe = 0

        while (true) {
            val index = offset and m
            val bitmask = metadata
            val word = index shr 3
            val shift = (index and 0x7) shl 3
            val slot1 = bitmask[word]
            val slot2 = bitmask[word + 1]
            // Gathers the eight metadata bytes starting at index even when they straddle two
            // longs. When shift is 0 the final mask is zero, because a shift left by 64 acts as a
            // shift by 0 on the JVM and would OR in all of slot2. Reading word + 1 needs one long
            // past the last group.
            var slot = (slot1 ushr shift) or ((slot2 shl (64 - shift)) and (-shift.toLong() shr 63))

            val match = tag * 0x0101010101010101L
            var flags = match xor slot
            // Sets the top bit of each byte that may equal tag. False hits can occur, so each
            // candidate is confirmed by comparing keys.
            flags = flags.inv() and (flags - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (flags != 0L) {
                val first = (flags.countTrailingZeroBits() shr 3)
                val idx = (index + first) and m
                if (keys[idx] == key) {
                    return idx
                }
                flags = flags and (flags - 1)
            }
            // A byte with its top bit set and bit 1 clear marks an empty slot. Once a group holds
            // one, the key cannot lie further along the probe sequence.
            val hasEmpty = (slot.inv() shl 6) and (slot and -0x7f7f7f7f7f7f7f80L)
            if (hasEmpty != 0L) return -1

            // Each step moves the window 8 slots further than the last, so offsets from the first
            // index grow 8, 24, 48 and so on.
            probe += 8
            offset = index + probe
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CompactHashMap) return false
        // With equal sizes, finding every entry of this in other with the same value is enough.
        if (other.size != size) return false

        val localKeys = keys
        val localValues = values
        val localMetadata = metadata
        val lastIndex = localMetadata.size - 2

        for (i in 0..lastIndex) {
            var slot = localMetadata[i]
            val maskedSlot = (slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L
            if (maskedSlot != -0x7f7f7f7f7f7f7f80L) {
                // Gives 8 for every word except the one at lastIndex, which gets 7. For i =
                // lastIndex, inv(0) is -1 and ushr 31 yields 1.
                val limit = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until limit) {
                    // A byte below 128 has its top bit clear and marks a filled slot.
                    if (slot and 0xFFL < 128L) {
                        val key = localKeys[(i shl 3) + j]
                        val value = localValues[(i shl 3) + j]
                        val deserializedIndex = other.indexOf(key)
                        if (deserializedIndex < 0) {
                            return false
                        }
                        if (value != other.values[deserializedIndex]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                if (limit != 8) return true
            }
            if (i == lastIndex) return true
        }
        return true
    }

    final override fun hashCode(): Int {
        val localKeys = keys
        val localValues = values
        val localMetadata = metadata
        val lastIndex = localMetadata.size - 2

        var hash = 0
        for (i in 0..lastIndex) {
            var slot = localMetadata[i]
            val maskedSlot = (slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L
            if (maskedSlot != -0x7f7f7f7f7f7f7f80L) {
                val limit = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until limit) {
                    if (slot and 0xFFL < 128L) {
                        val currentKey = localKeys[(i shl 3) + j]
                        // Summing key hash xor value makes the result independent of slot order,
                        // so equal maps with different layouts hash alike.
                        hash += currentKey.hashCode() xor localValues[(i shl 3) + j]
                    }
                    slot = slot shr 8
                }
                if (limit != 8) return hash
            }
            if (i == lastIndex) return hash
        }
        return hash
    }

    final override fun toString(): String {
        if (size == 0) return "{}"
        val sb = StringBuilder()
        sb.append('{')
        var count = 0
        val localKeys = keys
        val localValues = values
        val localMetadata = metadata
        val lastIndex = localMetadata.size - 2
        for (i in 0..lastIndex) {
            var slot = localMetadata[i]
            val maskedSlot = (slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L
            if (maskedSlot != -0x7f7f7f7f7f7f7f80L) {
                val limit = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until limit) {
                    if (slot and 0xFFL < 128L) {
                        val key = localKeys[(i shl 3) + j]
                        val value = localValues[(i shl 3) + j]
                        // Prints a key that is this map itself as "(this)" so toString does not
                        // recurse.
                        sb.append(if (key === this) "(this)" else key)
                        sb.append('=')
                        sb.append(value)
                        if (++count < size) {
                            sb.append(',')
                            sb.append(' ')
                        }
                    }
                    slot = slot shr 8
                }
                if (limit != 8) break
            }
            if (i == lastIndex) break
        }
        sb.append('}')
        return sb.toString()
    }
}
