/*
 * Implements lookup, equality, hashing and printing for an int-to-int map kept in open-addressed
 * slots. Keys and values sit in parallel arrays at the same slot index, and each slot has one
 * control byte, packed eight to a long in controlWords. A control byte below 128 marks an occupied
 * slot and holds seven hash bits of its key; bytes with the high bit set mark slots without an
 * entry. findIndex probes eight slots per step by testing all eight control bytes with one word
 * operation, and getValue and equals build on it. equals, hashCode and toString share one scan
 * over controlWords that skips words holding no entry.
 */
package unnamed

import java.util.NoSuchElementException

abstract class AbstractIntIntMap {

    // index mask for the slots
    @JvmField
    var capacityMask: Int = 0

    /**
     * Returns the slot holding key, or -1 once the probe reaches a group that contains an empty
     * slot and no match.
     */
    fun findIndex(key: Int): Int {
        // scramble the key, then split it into the control byte and the first slot
        val scrambled = key * -862048943
        val hash = scrambled xor (scrambled shl 16)

        // Seven bits, so the value always fits a byte that counts as occupied (below 128).
        val control = hash and 0x7F
        // One high bit per byte; it picks out the per-byte results of the word tricks below.
        val XEmptyMask = -0x7f7f7f7f7f7f7f80L
        var slotIdx = hash ushr 7 and capacityMask
        var steps = 0
        while (true) {
            // caddr is the word holding slot slotIdx and shift is the bit offset inside it; for
            // slotIdx 13, caddr is 1 and shift is 40.
            val caddr = slotIdx shr 3
            val shift = (slotIdx and 0x7) shl 3

            // the 8 control bytes starting at slotIdx
            val llow = controlWords[caddr] ushr shift
            // Fills the upper bytes from the next word, so controlWords needs a word past the last
            // slot's word. When shift is 0, shl 64 shifts by 0 on the JVM and would OR in the
            // whole next word; the mask -shift shr 63 is 0 in that case and all ones otherwise.
            val lhigh = (controlWords[caddr + 1] shl (64 - shift)) and (-shift.toLong() shr 63)

            val group = llow or lhigh
            // XOR with the control byte copied into all eight bytes turns every byte equal to
            // control into zero.
            val censored = (control.toLong() * 0x0101010101010101L) xor group
            // The zero-byte test sets the high bit of each zero byte; a borrow can also flag a
            // byte above a real match, which the key comparison rejects.
            var found = censored.inv() and
                    (censored - 0x0101010101010101L) and
                    XEmptyMask
            while (found != 0L) {
                // A flagged bit's position divided by 8 is the byte offset in the group; adding
                // slotIdx and masking wraps, so offset 3 from slot 62 with mask 63 gives slot 1.
                val index = ((found.countTrailingZeroBits() shr 3) + slotIdx) and capacityMask
                if (keys[index] == key) {
                    return index
                }
                // Clears the lowest flagged bit to move to the next candidate.
                found = found and (found - 1L)
            }

            // an empty slot in the group ends the probe
            if ((group and (group.inv() shl 6) and XEmptyMask) != 0L) {
                return -1
            }
            // Growing the stride by 8 each round gives offsets 8, 24, 48 from the start; with mask
            // 63 and start 5 the groups begin at 5, 13, 29, 53, then 21.
            steps += 8

            slotIdx = (slotIdx + steps) and capacityMask
        }
    }

    /**
     * Throws NoSuchElementException instead of returning a default when findIndex reports -1.
     */
    fun getValue(key: Int): Int {
        val idx = findIndex(key)
        if (idx < 0) {
            throw NoSuchElementException("Cannot find value for key $key")
        }
        return values[idx]
    }


    /**
     * Any AbstractIntIntMap can compare equal, whatever its subclass; with sizes equal, each entry
     * here must be found in other with the same value.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        if (other !is AbstractIntIntMap) {
            return false
        }

        if (other.size != size) {
            return false
        }

        //iterate values:
        val realkeys : IntArray = keys
        val realvalues : IntArray = values
        val realcontrol : LongArray = controlWords
        // n is the last word scanned, so the final word of controlWords is never visited; with
        // fewer than two words there is no scan and the maps count as equal.
        val n : Int = realcontrol.size - 2
        if (n >= 0) {
            var index : Int = 0
            while (true) {
                // A word is skipped when every byte has its high bit set and bit 0 clear, which no
                // occupied byte can satisfy.
                var controlWord = realcontrol[index]
                // skip groups without any occupied slot
                if (((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // the last group has one slot less
                    val spareBytesCounter = (index - n).inv() ushr 31
                    // spareBytesCounter is 1 only when index equals n, since (index - n).inv() is
                    // -1 there and non-negative earlier; for n = 3, index 1 scans 8 bytes and
                    // index 3 scans 7.
                    val occupiedPlacesToCheck = 8 - spareBytesCounter
                    for (slot in 0 until occupiedPlacesToCheck) {
                        // A low byte below 128 means the slot holds an entry; the right shift by 8
                        // after each slot brings the next byte down.
                        if ((controlWord and 0xFFL) < 128L) {
                            val currentValueIndex = (index shl 3) + slot
                            val value = realvalues[currentValueIndex]
                            val otherIndex = other.findIndex(realkeys[currentValueIndex])
                            if (otherIndex < 0 || other.values[otherIndex] != value) {
                                return false
                            }
                        }
                        controlWord = controlWord shr 8
                    }
                    // Only the word at index n scans fewer than 8 bytes, so this ends the scan; if
                    // that word was skipped, the index == n check ends it instead.
                    if (occupiedPlacesToCheck != 8) {
                        return true
                    }
                }
                if (index == n) {
                    return true
                }
                ++index
            }
        }

        return true
    }

    /**
     * Sums key xor value over all entries, so slot order does not matter and maps with the same
     * entries hash alike; the sum wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = 0

        //iterate values:
        val realkeys : IntArray = keys
        val realvalues : IntArray = values
        val realcontrol : LongArray = controlWords
        val n : Int = realcontrol.size - 2
        if (n >= 0) {
            var index : Int = 0
            while (true) {
                var controlWord = realcontrol[index]
                // skip groups without any occupied slot
                if (((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // the last group has one slot less
                    val spareBytesCounter = (index - n).inv() ushr 31
                    val occupiedPlacesToCheck = 8 - spareBytesCounter
                    for (slot in 0 until occupiedPlacesToCheck) {
                        if ((controlWord and 0xFFL) < 128L) {
                            val currentValueIndex = (index shl 3) + slot
                            result += realvalues[currentValueIndex] xor realkeys[currentValueIndex]
                        }
                        controlWord = controlWord shr 8
                    }
                    if (occupiedPlacesToCheck != 8) {
                        return result
                    }
                }
                if (index == n) {
                    return result
                }
                ++index
            }
        }

        return result
    }

    /**
     * Prints entries as {key=value, key=value} in slot order, using the same scan as equals.
     */
    override fun toString(): String {
        if (size == 0) {
            return "{}"
        } else {
            val sb = StringBuilder("{")

            //iterate values:
            val realkeys : IntArray = keys
            val realvalues : IntArray = values
            val realcontrol : LongArray = controlWords
            val n : Int = realcontrol.size - 2
            // mSize counts the separators still owed; with size 2 the first entry appends ", " and
            // the second does not.
            var mSize : Int = size - 1
            if (n >= 0) {
                var index : Int = 0
                while (true) {
                    var controlWord = realcontrol[index]
                    // skip groups without any occupied slot
                    if (((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // the last group has one slot less
                        val spareBytesCounter = (index - n).inv() ushr 31
                        val occupiedPlacesToCheck = 8 - spareBytesCounter
                        for (slot in 0 until occupiedPlacesToCheck) {
                            if ((controlWord and 0xFFL) < 128L) {
                                val currentValueIndex = (index shl 3) + slot
                                val key = realkeys[currentValueIndex]
                                val value = realvalues[currentValueIndex]
                                sb.append(key)
                                    .append("=")
                                    .append(value)

                                if (mSize-- > 0) {
                                    sb.append(", ")
                                }
                            }
                            controlWord = controlWord shr 8
                        }
                        if (occupiedPlacesToCheck != 8) {
                            break
                        }
                    }
                    if (index == n) {
                        break
                    }
                    ++index
                }
            }

            sb.append('}')
            return sb.toString()
        }
    }

    lateinit var keys: IntArray
    lateinit var values: IntArray

    // control bytes of the slots, eight to a word
    lateinit var controlWords: LongArray

    // number of entries in this map
    @JvmField
    var size: Int = 0
}
