/*
 * Parses base-10 text into Int or Long without throwing, returning null for input that is not an
 * optionally signed decimal number or that does not fit the type, while f is the throwing path for
 * invalid input. Both parsers share one scheme: an optional leading sign picks the lower bound,
 * digits are accumulated as a negative number, and two checks before each step reject overflow
 * before it can happen. The class itself only adds constructors that hand 0 to DoubleParser.
 */
package kotlin.text

import unnamed.ComposerCache
import unnamed.DoubleParser

public open class b : DoubleParser {
    public constructor() : super(0)

    public constructor(i: Int) : super(0)

    public companion object {
        // Always throws NumberFormatException with a message built from the input; it never
        // returns normally.
        @JvmStatic
        public fun f(input: String) {
            throw NumberFormatException(ComposerCache.m('\'', "Invalid number format: '", input))
        }

        @JvmStatic
        public fun g(str: String): Int? {
            checkRadix(10)
            val length: Int = str.length
            // Empty input gives null rather than zero.
            if (length == 0) {
                return null
            }
            val charAt: Char = str.get(0)
            var limit: Int = -2147483647
            var index: Int
            var isNegative: Boolean
            // A first character below '0' must be a sign followed by at least one more character;
            // a lone + or -, or a leading space or dot, yields null.
            if (charAt < '0') {
                if (length == 1) {
                    return null
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null
                    }
                    // A minus sign lowers the bound to MIN_VALUE, one further than the positive
                    // side, which stops at -MAX_VALUE (-2147483647).
                    limit = Int.MIN_VALUE
                    isNegative = true
                } else {
                    isNegative = false
                }
                index = 1
            } else {
                isNegative = false
                index = 0
            }
            // Starts as an initial threshold; the first time result drops below it, it is replaced
            // by limit / 10, and any later drop below that replaced value returns null.
            var limitBeforeMul: Int = -59652323
            var result = 0
            // Accumulates negatively to cover the full range down to MIN_VALUE
            while (index < length) {
                // Character.digit also accepts non-ASCII decimal digits such as Arabic-Indic ones;
                // anything else, including a letter, gives -1 and thus null.
                val digit: Int = Character.digit(str.get(index).code, 10)
                if (digit < 0) {
                    return null
                }
                // Both bounds give limit / 10 = -214748364, so a result already below it would
                // pass the bound after one more multiplication by ten.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null
                    }
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) {
                        return null
                    }
                }
                val product: Int = result * 10
                // Rejects the step when subtracting the digit would go below limit: for
                // "2147483648" the product is -2147483640 and limit + 8 is -2147483639, so null;
                // for "2147483647" the two are equal and result becomes -2147483647.
                if (product < limit + digit) {
                    return null
                }
                result = product - digit
                index++
            }
            // The negative total is returned as is for a minus sign and negated otherwise;
            // negating cannot overflow because the positive bound stopped at -MAX_VALUE.
            return if (isNegative) result else -result
        }

        // Same algorithm as g on Long: the positive bound is -Long.MAX_VALUE, a minus sign lowers
        // it to Long.MIN_VALUE, and the same two overflow checks apply, so "9223372036854775808"
        // gives null while "-9223372036854775808" parses.
        @JvmStatic
        public fun h(str: String): Long? {
            checkRadix(10)
            val length: Int = str.length
            if (length == 0) {
                return null
            }
            val charAt: Char = str.get(0)
            var limit: Long = -9223372036854775807L
            var index: Int
            var isNegative: Boolean
            if (charAt < '0') {
                if (length == 1) {
                    return null
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null
                    }
                    limit = Long.MIN_VALUE
                    isNegative = true
                } else {
                    isNegative = false
                }
                index = 1
            } else {
                index = 0
                isNegative = false
            }
            var limitBeforeMul: Long = -256204778801521550L
            var result: Long = 0
            while (index < length) {
                val digit: Int = Character.digit(str.get(index).code, 10)
                if (digit < 0) {
                    return null
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null
                    }
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) {
                        return null
                    }
                }
                val product: Long = result * 10
                if (product < limit + digit) {
                    return null
                }
                result = product - digit
                index++
            }
            return if (isNegative) result else -result
        }
    }
}
