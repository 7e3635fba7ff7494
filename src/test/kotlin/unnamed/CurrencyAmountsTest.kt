/*
 * Checks that amounts are held in cents: 12.5 parses to 1250, and 1200 formats back to 12 with no
 * zero fraction.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyAmountsTest {
    @Test
    fun amountsInCentsParseAndFormat() {
        assertEquals(1250L, CurrencyAmounts.parseAmount("12.5"))
        assertEquals(1200L, CurrencyAmounts.parseAmount("12"))
        // Text that isn't a number gives the largest amount.
        assertEquals(Long.MAX_VALUE, CurrencyAmounts.parseAmount("twelve"))
        assertEquals("12.5", CurrencyAmounts.formatAmount(1250L))
        assertEquals("12", CurrencyAmounts.formatAmount(1200L))
    }
}
