/*
 * Holds an immutable set of ints as two 64-bit masks covering a 128-value window that starts at
 * offset, plus a sorted array for values below that window. Every plus or minus returns a new
 * instance, or this itself when nothing changes, so instances can be shared freely. Adding a value
 * above the window slides the window upward, spills the lower bits into the overflow array, then
 * adds the value again. Iteration yields the overflow values first, then the l bits, then the h
 * bits.
 */
package unnamed

class CompactIntSet(
    // these two longs construct bitset of ints in a 128 int-block
    val h: Long,
    val l: Long,
    // Values from offset up to offset + 128 lie within l and h;
    // values below offset lie in the sorted overflow array.
    val offset: Int,
    val overflow: IntArray?
) : Iterable<Int> {

    /**
     * Iteration is lazy through a sequence; bit n of l maps to offset + n and bit n of h maps to
     * offset + 64 + n.
     */
    override fun iterator(): Iterator<Int> {
        return sequence {
            val overflow = overflow
            if (overflow != null) {
                for (element in overflow) yield(element)
            }
            if (l != 0L) {
                for (index in 0 until 64) {
                    if ((l and (1L shl index)) != 0L) yield(index + offset)
                }
            }
            if (h != 0L) {
                for (index in 0 until 64) {
                    if ((h and (1L shl index)) != 0L) yield(index + 64 + offset)
                }
            }
        }.iterator()
    }

    operator fun plus(x: Int): CompactIntSet {
        val offset = offset
        val i = x - offset
        if (i in 0..63) {
            // When the bit is already set, control falls through to return this, so adding a
            // duplicate allocates nothing.
            if ((l and (1L shl i)) == 0L) return CompactIntSet(h, l or (1L shl i), offset, overflow)
        } else if (i in 64..127) {
            if ((h and (1L shl (i - 64))) == 0L) return CompactIntSet(
                h or (1L shl (i - 64)),
                l,
                offset,
                overflow
            )
        } else if (i >= 128) {
            if (!contains(x)) {
                // Move the 128-value block up until it covers x, spilling the lower bits into overflow.
                var h = h
                var l = l
                var nextOffset = offset
                // Example with offset 0 and x = 200: targetOffset is 201 / 64 * 64 = 192, l is
                // spilled as values 0..63, h shifts into l and is spilled as 64..127, the window
                // lands at 192, and the recursive plus sets bit 8 of l.
                val targetOffset = (x + 1) / 64 * 64
                var newOverflowList: MutableList<Int>? = null
                // The body runs at most twice, because after one shift h is zero and the next pass
                // breaks; spilled values are at or above the old offset, so appending them after
                // the old overflow keeps the list sorted.
                while (nextOffset < targetOffset) {
                    if (l != 0L) {
                        var list = newOverflowList
                        // The list is built lazily, starting from a copy of the old overflow; if l
                        // is never nonzero, the old overflow array is reused as it is.
                        if (list == null) {
                            list = ArrayList()
                            val overflow = overflow
                            if (overflow != null) {
                                for (element in overflow) list.add(element)
                            }
                            newOverflowList = list
                        }
                        for (bit in 0 until 64) {
                            if ((l and (1L shl bit)) != 0L) list.add(bit + nextOffset)
                        }
                    }
                    if (h == 0L) {
                        nextOffset = targetOffset
                        l = 0L
                        break
                    }
                    nextOffset += 64
                    l = h
                    h = 0L
                }
                // The new window starts within 64 of x, so the recursive call lands in l or the
                // overflow branch and does not slide again.
                return CompactIntSet(h, l, nextOffset, newOverflowList?.toIntArray() ?: overflow).plus(x)
            }
        } else {
            // i < 0
            val overflow = overflow
            if (overflow == null) return CompactIntSet(h, l, offset, intArrayOf(x))

            // binarySearch returns -(insertionPoint + 1) for an absent value; for example,
            // overflow [3, 9] and x = 5 give -2, insertion point 1 and the new array [3, 5, 9]. A
            // non-negative result means x is present, and this is returned.
            var insertionPoint = overflow.binarySearch(x)
            if (insertionPoint < 0) {
                insertionPoint = -(insertionPoint + 1)

                val newOverflow = IntArray(overflow.size + 1)
                overflow.copyInto(newOverflow, 0, 0, insertionPoint)

                overflow.copyInto(
                    newOverflow,
                    insertionPoint + 1,
                    insertionPoint,
                    overflow.size
                )

                newOverflow[insertionPoint] = x

                return CompactIntSet(h, l, offset, newOverflow)
            }
        }

        return this
    }

    operator fun contains(x: Int): Boolean {
        val test = x - this.offset
        if (test in 0..63) {
            return (this.l and (1L shl test)) != 0L
        } else if (test in 64..127) {
            return (this.h and (1L shl (test - 64))) != 0L
        } else if (test > 0) {
            return false
        }

        // It must be in overflow
        return this.overflow?.run {
            this.binarySearch(x) >= 0
        } ?: false // If the overflow is null, it doesn't contain it.
    }

    override fun toString(): String {
        // Prints the default identity string, followed by the elements in ascending order inside
        // brackets.
        return super.toString() + this.joinToString(prefix = " [", postfix = "]")
    }

    operator fun plus(xs: CompactIntSet): CompactIntSet {
        // These shortcuts compare against the shared EMPTY by reference; other empty instances
        // take the general path, which still gives the same result.
        if (xs === EMPTY) return this
        if (this === EMPTY) return xs

        // fast path: offsets and overflows are equal => all that we want is bitwise ORs
        if (xs.offset == this.offset && xs.overflow === this.overflow) {
            return CompactIntSet(h = xs.h or h, l = xs.l or l, this.offset, this.overflow)
        }

        // No overflow here: add this set's elements into xs.
        if (overflow == null) {
            var res = xs

            // Each += goes through plus(Int), so the window of the result may slide as larger
            // values arrive.
            for (x in this) {
                res += x
            }

            return res
        }

        // Otherwise add the elements of xs into this set.
        var res = this
        for (x in xs) {
            res += x
        }

        return res
    }

    operator fun minus(xs: CompactIntSet): CompactIntSet {
        if (xs === EMPTY) return this
        if (this === EMPTY) return EMPTY

        // A shared overflow array means every overflow value of this is also in xs, so the result
        // drops the overflow entirely and only masks the bits.
        if (xs.offset == this.offset && xs.overflow === this.overflow) { // another fast track.
            return CompactIntSet(
                h = h and xs.h.inv(),
                l = l and xs.l.inv(),
                offset,
                null
            )
        }

        var res = this
        // Each element of xs is removed one at a time through minus(Int).
        for (x in xs) {
            res -= x
        }

        return res
    }

    operator fun minus(x: Int): CompactIntSet {
        val testPos = x - this.offset
        if (testPos in 0..63) {
            val lValue = 1L shl testPos
            if ((this.l and lValue) != 0L) {
                // Clearing a bit never moves the window, even when both l and h become zero.
                return CompactIntSet(h, l and lValue.inv(), offset, overflow)
            }
        } else if (testPos in 64..127) {
            val hValue = 1L shl (testPos - 64)
            if ((this.h and hValue) != 0L) {
                return CompactIntSet(h and hValue.inv(), l, offset, overflow)
            }
        } else if (testPos < 0) {// search the overflow array.
            val overflow = overflow
            if (overflow != null) {

                // run is inline, so the returns inside it leave minus itself.
                run {
                    val removePoint = overflow.binarySearch(x)
                    if (removePoint >= 0) { // Only if element was actually present.

                        val newOverflowSize = overflow.size - 1
                        // An overflow that becomes empty is stored as null, which matches the null
                        // checks used elsewhere.
                        if (newOverflowSize == 0) return CompactIntSet(h, l, offset, null)

                        val newOverflow = IntArray(newOverflowSize)
                        // For overflow [2, 4, 7] and x = 4, removePoint is 1, so the prefix [2]
                        // and the suffix [7] give [2, 7].
                        if (removePoint > 0) {
                            overflow.copyInto(newOverflow, 0, 0, removePoint)
                        }
                        if (removePoint < newOverflowSize) {
                            overflow.copyInto(
                                newOverflow,
                                removePoint,
                                removePoint + 1,
                                newOverflowSize + 1
                            )
                        }

                        return CompactIntSet(h, l, offset, newOverflow)
                    }
                }

            }
        }

        return this
    }

    companion object {
        /**
         * Shared empty instance with its window at 0; plus and minus test for it by identity.
         */
        val EMPTY = CompactIntSet(0L, 0L, 0, null)
    }
}
