/*
 * Builds the error text at each call, reading the digit count's current value and the parser's
 * expected description.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DigitRunMessage(
    private val digitCount: Ref.IntRef,
    private val parser: DigitParser,
) : Function0<String> {
    override fun invoke(): String =
        "Only found " + digitCount.element + " digits in a row, but need to parse " + parser.describeExpected()
}
