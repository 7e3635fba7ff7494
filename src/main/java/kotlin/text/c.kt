/*
 * Parses base-10 text into unsigned 32-bit and 64-bit values, returning null instead of throwing
 * for anything malformed or out of range. Only a leading + is accepted as a sign, so a minus sign
 * always gives null. Digits are accumulated in plain Int or Long arithmetic read as unsigned, with
 * a check beforehand that multiplying by ten cannot wrap and a check afterwards that adding the
 * digit did not wrap.
 */
package kotlin.text

import unnamed.UnsignedInt
import unnamed.UnsignedLong

public abstract class c {
    public companion object {
        @JvmStatic
        public fun a(str: String): UnsignedInt? {
            checkRadix(10)
            val length: Int = str.length
            if (length == 0) {
                return null
            }
            var result = 0
            val charAt: Char = str.get(0)
            var index: Int
            if (charAt < '0') {
                // A lone +, or a first character below '0' such as - or a space, returns null.
                if (length == 1 || charAt != '+') {
                    return null
                }
                index = 1
            } else {
                index = 0
            }
            // Initial threshold; on the first result above it the limit is recomputed as the
            // unsigned maximum divided by ten, and a later result above that value returns null.
            var limit: Int = 119304647
            // Unsigned comparisons are done by flipping the sign bit
            while (index < length) {
                val digit: Int = Character.digit(str.get(index).code, 10)
                if (digit < 0) {
                    return null
                }
                val flipped: Int = result xor Int.MIN_VALUE
                if (flipped > (limit xor Int.MIN_VALUE)) {
                    if (limit != 119304647) {
                        return null
                    }
                    // 0xffffffff / 10 is 429496729, so a result of 429496730 or more cannot take
                    // another digit.
                    limit = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
                    if (flipped > (limit xor Int.MIN_VALUE)) {
                        return null
                    }
                }
                val product: Int = result * 10
                result = product + digit
                // Catches wrap from adding the digit: for "4294967296" the product is 4294967290
                // and adding 6 wraps to 0, below the product as unsigned, so null; "4294967295"
                // ends exactly at the maximum.
                if ((result xor Int.MIN_VALUE) < (product xor Int.MIN_VALUE)) {
                    return null
                }
                index++
            }
            // The raw Int bits are handed to UnsignedInt; 4294967295 is held as Int -1.
            return UnsignedInt(result)
        }

        @JvmStatic
        public fun b(str: String): UnsignedLong? {
            checkRadix(10)
            val length: Int = str.length
            // Empty input skips the loop and falls through to the final null.
            if (length != 0) {
                val charAt: Char = str.get(0)
                var index: Int
                if (charAt < '0') {
                    if (length == 1 || charAt != '+') {
                        return null
                    }
                    index = 1
                } else {
                    index = 0
                }
                val radix: Long = 10
                var result: Long = 0L
                // Initial threshold, replaced on first overrun the same way as in a.
                var limit: Long = 512409557603043100L
                while (true) {
                    if (index >= length) {
                        return UnsignedLong(result)
                    }
                    val digit: Int = Character.digit(str.get(index).code, 10)
                    if (digit < 0) {
                        // Each failure breaks out to the shared null return; only reaching the end
                        // of the string returns a value.
                        break
                    }
                    val flipped: Long = result xor Long.MIN_VALUE
                    if (flipped > (limit xor Long.MIN_VALUE)) {
                        if (limit != 512409557603043100L) {
                            break
                        }
                        if (radix < 0L) {
                            if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) {
                                limit = 0L
                            } else {
                                limit = 1L
                            }
                        } else {
                            // Computes the unsigned quotient of all-ones by the radix without
                            // unsigned division: (Long.MAX_VALUE / 10) shl 1 is
                            // 1844674407370955160, the leftover 15 is at least 10, so the limit
                            // becomes 1844674407370955161.
                            val quotient: Long = (Long.MAX_VALUE / radix) shl 1
                            limit = quotient + (if (((-1L - quotient * radix) xor Long.MIN_VALUE) >= (radix xor Long.MIN_VALUE)) 1 else 0)
                        }
                        if (flipped > (limit xor Long.MIN_VALUE)) {
                            break
                        }
                    }
                    val product: Long = result * radix
                    result = (digit.toLong() and 0xffffffffL) + product
                    // Same unsigned wrap test as in a: 18446744073709551615 fits, while one more
                    // wraps below the product and ends in null.
                    if ((result xor Long.MIN_VALUE) < (product xor Long.MIN_VALUE)) {
                        break
                    }
                    index++
                }
            }
            return null
        }
    }
}
