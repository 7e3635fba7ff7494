/*
 * Turns numbers and templates into display strings: a whole-number percentage, positional
 * placeholder filling, a regular expression for email shape, and three decimal formatters that
 * print the magnitude with digits grouped in threes and at least two fraction digits. The decimal
 * formatters share one scheme. They split off the integer part, scale one plus the fraction by a
 * power of ten and round it. Then they read the digits after the leading 1, carrying into the
 * integer part when rounding reaches 2.
 */
package unnamed

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.withSign

object TextFormats {
    @JvmStatic
    fun formatPercent(intValue: Double): String {
        // factor is 10^0 = 1, so the value is rounded to a whole number: 12.6 becomes 13 and the
        // result is "13%".
        val factor = 10.0f.pow(0)
        val scaledValue = (intValue.toFloat() * factor).toDouble()
        // NaN and infinite input fail this comparison and count as 0, giving "0%".
        val roundedValue = (if (Math.abs(scaledValue) <= Double.MAX_VALUE) scaledValue else 0.0).roundToInt() / factor
        val roundedInt = roundedValue.toInt()
        return (if (roundedValue == roundedInt.toFloat()) roundedInt.toString() else roundedValue.toString()) + "%"
    }

    /**
     * Requires 1 to 64 characters before the @, dot-separated local parts of letters, digits,
     * plus, underscore or hyphen, a domain not starting with a hyphen, and a final label of at
     * least two letters.
     */
    @JvmField
    val EMAIL_PATTERN = "^(?=.{1,64}@)[A-Za-z0-9+_-]+(\\.[A-Za-z0-9+_-]+)*@[^-][A-Za-z0-9+-]+(\\.[A-Za-z0-9+-]+)*(\\.[A-Za-z]{2,})\$"
        .toRegex()

    @JvmStatic
    fun String.fillPlaceholders(args: List<String>): String {
        // Each argument replaces every "%n$s" token with n = index + 1, in order, so "Hi %1$s,
        // %2$s" with ["A", "B"] gives "Hi A, B". Tokens without an argument stay as they are.
        return args.foldIndexed(this) { index, acc, value ->
            acc.replace(
                oldValue = "%${index + 1}\$s",
                newValue = value
            )
        }
    }

    @JvmStatic
    fun formatDecimalFixed(number: Double): String {
        // groups the integer digits in threes, counted from the right
        fun formatBeforePoint(numberInt: Long): String {
            // Reversing, chunking, reversing the chunk list and then each chunk groups from the
            // right: 1234567 becomes "7654321", then [765, 432, 1], then "1 234 567".
            val resultBeforePointWithSpaces = numberInt.toString().reversed().chunked(3).reversed().joinToString(" ") { it.reversed() }
            return resultBeforePointWithSpaces
        }

        // NaN and infinities fail this comparison and print as "0.00".
        if (!(Math.abs(number) <= Double.MAX_VALUE)) {
            return "0." + "0".repeat(2)
        }
        // withSign(1) takes the magnitude, so the output never has a minus sign, and toLong drops
        // the fraction.
        var numberInt = number.withSign(1).toLong()
        val fraction = number.withSign(1) - numberInt
        val digitsAfterComma: Int = 2
        // The clamps reduce to exactly 2 whatever the integer length.
        val maxDigitsAfterComma = (7 - numberInt.toString().length).coerceAtMost(digitsAfterComma).coerceAtLeast(digitsAfterComma).coerceAtLeast(0)
        val maxValueWithPrecision = Math.pow(10.0, maxDigitsAfterComma.toDouble()).toLong()
        // Adding 1.0 keeps leading zeros of the fraction: 5.05 gives 105, whose digits after the 1
        // are "05".
        val scaledFraction = (fraction + 1.0) * maxValueWithPrecision
        // The scaled value is always rounded to the nearest whole number.
        val numberIntRounded = scaledFraction.roundToLong()
        // a leading '2' means the fraction was rounded up to the next whole number
        val needNextAfterSeparator = numberIntRounded.toString().firstOrNull() == '2'
        // A rounded value of exactly 100 (no fraction) or one starting with 2 gives "00".
        // Otherwise the leading 1 and trailing zeros are removed, so 5.1 gives 110, then "1",
        // which is later padded to "10".
        val trimmedAfterPoint = if (numberIntRounded != maxValueWithPrecision && !needNextAfterSeparator) {
            numberIntRounded.toString().drop(n = 1).dropLastWhile { it == '0' }
        } else {
            "00"
        }
        var resultAfterPoint = trimmedAfterPoint.take(maxDigitsAfterComma)
        if (resultAfterPoint.isEmpty()) {
            numberInt = number.withSign(1).toLong()
        }
        // Carry example: 0.999 scales to 199.9, rounds to 200, and prints as "1.00".
        val resultIntForPrint = if (needNextAfterSeparator) numberInt + 1 else numberInt
        val beforePoint = formatBeforePoint(resultIntForPrint)
        if (resultAfterPoint.length < digitsAfterComma) {
            val zeroes = "0".repeat((digitsAfterComma - resultAfterPoint.length).coerceAtLeast(0))
            resultAfterPoint += zeroes
        }
        return beforePoint + "." + resultAfterPoint
    }

    @JvmStatic
    fun formatDecimalSeparated(number: Double?, separator: String = " "): String {
        // groups the integer digits in threes, counted from the right
        fun formatBeforePoint(numberInt: Long): String {
            val resultBeforePointWithSpaces = numberInt.toString().reversed().chunked(3).reversed().joinToString(separator) { it.reversed() }
            return resultBeforePointWithSpaces
        }

        if (number == null || !(Math.abs(number) <= Double.MAX_VALUE)) {
            return "0." + "0".repeat(2)
        }
        var numberInt = number.withSign(1).toLong()
        val fraction = number.withSign(1) - numberInt
        val digitsAfterComma: Int = 2
        // This works out to max(7 - integer digits, 2): 0.1234567 keeps 6 digits and prints
        // "0.123457", while 1234.5 keeps 3 and prints "1 234.50".
        val maxDigitsAfterComma = (7 - numberInt.toString().length).coerceAtLeast(0).coerceAtLeast(digitsAfterComma).coerceAtLeast(0)
        val maxValueWithPrecision = Math.pow(10.0, maxDigitsAfterComma.toDouble()).toLong()
        val scaledFraction = (fraction + 1.0) * maxValueWithPrecision
        val numberIntRounded = scaledFraction.roundToLong()
        if (9 == maxDigitsAfterComma && numberInt == 0L) {
            return formatDecimalSeparated(null)
        }
        // a leading '2' means the fraction was rounded up to the next whole number
        val needNextAfterSeparator = numberIntRounded.toString().firstOrNull() == '2'
        val trimmedAfterPoint = if (numberIntRounded != maxValueWithPrecision && !needNextAfterSeparator) {
            numberIntRounded.toString().drop(n = 1).dropLastWhile { it == '0' }
        } else {
            "00"
        }
        // take caps the fraction at maxDigitsAfterComma, and padding below only ever fills it up
        // to two digits.
        var resultAfterPoint = trimmedAfterPoint.take(maxDigitsAfterComma)
        if (resultAfterPoint.isEmpty()) {
            numberInt = number.withSign(1).toLong()
        }
        val resultIntForPrint = if (needNextAfterSeparator) numberInt + 1 else numberInt
        val beforePoint = formatBeforePoint(
            numberInt = resultIntForPrint
        )
        if (resultAfterPoint.length < digitsAfterComma) {
            resultAfterPoint += "0".repeat(
                (digitsAfterComma - resultAfterPoint.length).coerceAtLeast(minimumValue = 0)
            )
        }
        return beforePoint + "." + resultAfterPoint
    }

    @JvmStatic
    fun formatDecimal(number: Double): String {
        // groups the integer digits in threes, counted from the right
        fun formatBeforePoint(numberInt: Long): String {
            val resultBeforePointWithSpaces = numberInt.toString().reversed().chunked(3).reversed().joinToString(" ") { it.reversed() }
            return resultBeforePointWithSpaces
        }

        if (!(Math.abs(number) <= Double.MAX_VALUE)) {
            return "0." + "0".repeat(2)
        }
        var numberInt = number.withSign(1).toLong()
        val fraction = number.withSign(1) - numberInt
        val digitsAfterComma: Int = 2
        val maxDigitsAfterComma = (7 - numberInt.toString().length).coerceAtMost(digitsAfterComma).coerceAtLeast(digitsAfterComma).coerceAtLeast(0)
        val maxValueWithPrecision = Math.pow(10.0, maxDigitsAfterComma.toDouble()).toLong()
        val scaledFraction = (fraction + 1.0) * maxValueWithPrecision
        val numberIntRounded = scaledFraction.roundToLong()
        if (9 == maxDigitsAfterComma && numberInt == 0L) {
            return formatDecimalSeparated(null)
        }
        // a leading '2' means the fraction was rounded up to the next whole number
        val needNextAfterSeparator = numberIntRounded.toString().firstOrNull() == '2'
        val trimmedAfterPoint = if (numberIntRounded != maxValueWithPrecision && !needNextAfterSeparator) {
            numberIntRounded.toString().drop(n = 1).dropLastWhile { it == '0' }
        } else {
            "00"
        }
        var resultAfterPoint = trimmedAfterPoint.take(maxDigitsAfterComma)
        if (resultAfterPoint.isEmpty()) {
            numberInt = number.withSign(1).toLong()
        }
        val resultIntForPrint = if (needNextAfterSeparator) numberInt + 1 else numberInt
        val beforePoint = formatBeforePoint(resultIntForPrint)
        if (resultAfterPoint.length < digitsAfterComma) {
            val zeroes = "0".repeat((digitsAfterComma - resultAfterPoint.length).coerceAtLeast(0))
            resultAfterPoint += zeroes
        }
        return beforePoint + "." + resultAfterPoint
    }
}
