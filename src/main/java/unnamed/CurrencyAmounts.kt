/*
 * Converts between Long amounts counted in hundredths and decimal strings with up to two
 * fractional digits.
 */
package unnamed

import kotlin.math.pow

object CurrencyAmounts {

    const val DECIMAL_OFFSET_ZERO = 0
    private const val OFFSET_TWO_DECIMALS = 2
    private const val DECIMAL_BASE = 10.0

    @JvmField
    val CENTS_PER_UNIT = DECIMAL_BASE.pow(OFFSET_TWO_DECIMALS).toLong()

    @JvmStatic
    fun formatAmount(amount: Long): String {
        val sb = StringBuilder()
        val remainder = amount % CENTS_PER_UNIT
        return if (remainder > DECIMAL_OFFSET_ZERO) {
            if (amount.toString().length <= OFFSET_TWO_DECIMALS) {
                // Left-pads short values so a digit precedes the point: 5 becomes 005, then 0.05.
                repeat(OFFSET_TWO_DECIMALS - amount.toString().length + 1) {
                    sb.append("0")
                }
            }
            sb.append(amount.toString())
            sb.insert(sb.length - OFFSET_TWO_DECIMALS, ".")
            // Strips trailing zeros from the fraction; the non-zero remainder keeps the point, so
            // 150 gives 1.5.
            val regex = Regex("0+\$")
            regex.replace(sb, "")
        } else {
            // Whole amounts print without a point: 200 gives 2.
            sb.append(amount / CENTS_PER_UNIT)
            sb.toString()
        }
    }

    @JvmStatic
    fun parseAmount(value: String): Long {
        val parts = value.splitOn(".")
        // Returns Long.MAX_VALUE when this check rejects the integer part.
        if (kotlin.text.b.h(parts[0]) == null) {
            return Long.MAX_VALUE
        }
        val units = parts[0].toLong()
        return if (parts.size > 1 && parts[1].isNotEmpty()) {
            // Scales the fraction to hundredths: 12.5 gives 1200 + 5 × 10 = 1250.
            val decimalMultiplier = DECIMAL_BASE.pow(OFFSET_TWO_DECIMALS - parts[1].length).toLong()
            units * CENTS_PER_UNIT + parts[1].toLong() * decimalMultiplier
        } else {
            units * CENTS_PER_UNIT
        }
    }
}
