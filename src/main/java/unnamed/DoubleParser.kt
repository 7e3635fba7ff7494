package unnamed

public open class DoubleParser : NumberBase {
    public constructor() : super(0)

    public constructor(i: Int) : super(0)

    public companion object {
        /**
         * Validates the specified string to comply the syntax:
         *  **floatLiteral ::** **[SIGN]** (`NaN` | `Infinity` | **HexFP** |  **[Digits]**  (**`.`**  **[Digits]**)?  **[Exponent]**)<br></br>
         *
         * @return true if the string comply the syntax of floating-point literal.
         */
        @JvmStatic
        public fun isFloatingLiteral(s: String): Boolean {
            val len = s.length
            var end = len - 1
            var index = 0

            while (index <= end && s[index] <= ' ') index++
            if (index > end) return false
            while (end > index && s[end] <= ' ') end--

            if (s[index] == '+' || s[index] == '-') index++
            if (index > end) return false

            var hexadecimal = false
            if (s[index] == '0') {
                val tmpIndex = index + 1
                // A lone "0", signed or not, is a valid literal.
                if (tmpIndex > end) return true // just a number zero "0" or with sign

                if ((s[tmpIndex].code or 0x20) == 'x'.code) {
                    index += 2 // begin of a hexadecimal significand
                    var scan = index
                    while (scan <= end) {
                        val ch = s[scan]
                        // Stops at the first character that is not a hex digit; the unsigned mask
                        // makes one compare cover both ends of each range.
                        if (((ch.code - 48) and 0xffff) >= 10 && (((ch.code or 0x20) - 97) and 0xffff) >= 6) break
                        scan++
                    }
                    val hasInteger = index != scan
                    if (scan <= end) {
                        val hasFloat: Boolean
                        if (s[scan] == '.') {
                            scan++
                            index = scan
                            while (index <= end) {
                                val ch = s[index]
                                if (((ch.code - 48) and 0xffff) >= 10 && (((ch.code or 0x20) - 97) and 0xffff) >= 6) break
                                index++
                            }
                            hasFloat = scan != index
                        } else {
                            index = scan
                            hasFloat = false
                        }
                        // A hex significand needs at least one digit before or after the point;
                        // "0x." is rejected.
                        if (!hasInteger && !hasFloat) index = -1
                    } else {
                        index = -1
                    }
                    // a hexadecimal literal needs an exponent after the significand
                    if (index == -1 || index > end) return false
                    hexadecimal = true
                }
            }

            if (!hexadecimal) {
                var scan = index
                while (scan <= end && ((s[scan].code - 48) and 0xffff) < 10) scan++
                val hasInteger = index != scan

                if (scan > end) {
                    index = scan
                } else {
                    val hasFloat: Boolean
                    if (s[scan] == '.') {
                        scan++
                        index = scan
                        while (index <= end && ((s[index].code - 48) and 0xffff) < 10) index++
                        hasFloat = scan != index
                    } else {
                        index = scan
                        hasFloat = false
                    }

                    // With no digits at all, only exactly "NaN" or "Infinity" can still match; the
                    // length of what remains selects which word to check.
                    if (!hasInteger && !hasFloat) {
                        val token = when (end) {
                            index + 2 -> "NaN"
                            index + 7 -> "Infinity"
                            else -> null
                        }
                        index = if (token == null || StringSearch.indexOf(index, s, token, false) != index) -1 else end + 1
                    }
                }

                if (index == -1) return false
                if (index > end) return true
            }

            var expIndex = index + 1
            val expLetter = s[index].code or 0x20
            // A non-exponent letter is allowed only as a final f or d suffix on a decimal literal,
            // e.g. "1.5f".
            if (expLetter != (if (hexadecimal) 'p'.code else 'e'.code)) {
                return !hexadecimal && (expLetter == 'f'.code || expLetter == 'd'.code) && expIndex > end
            }
            if (expIndex > end) return false // exponent has to be present

            if (s[expIndex] == '+' || s[expIndex] == '-') {
                expIndex = index + 2
                if (expIndex > end) return false // truncated exponent?
            }

            while (expIndex <= end && ((s[expIndex].code - 48) and 0xffff) < 10) expIndex++
            if (expIndex > end) return true
            // Exactly one trailing character after the exponent digits may be an f or d suffix.
            if (expIndex == end) {
                val suffix = s[expIndex].code or 0x20
                return suffix == 'f'.code || suffix == 'd'.code
            }
            return false
        }

        /**
         * @return a double value by parsing the string if the specified string complies the syntax of
         * [the floating-point literal][isFloatingLiteral] and not out of the double range,
         * or `null` if the string does not comply that syntax or has no numeric value represented by it.
         */
        @JvmStatic
        public fun parseDoubleOrNull(s: String): Double? {
            return try {
                // A valid literal can still fail to parse, so the exception is caught as well and
                // also yields null.
                if (!isFloatingLiteral(s)) null else s.toDouble()
            } catch (ignored: NumberFormatException) {
                null
            }
        }
    }
}
