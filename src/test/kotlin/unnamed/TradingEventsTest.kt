/*
 * Checks the start and stop trading events. Their titles end with the mode, and their properties
 * depend on it: TOTAL carries none, DEMO carries the start amount but no loss-limit fields, and
 * REAL carries the loss-limit fields.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TradingEventsTest {
    /**
     * Builds a stop event with fixed values so that only the mode and the loss-limit flag vary.
     * The trailing 20.0 is what REAL must report back as loss_limit_sum.
     */
    private fun stop(mode: TradeMode, lossLimit: Boolean?) = TradingStop(
        mode, AssetSelection.Manual, "Trend", "EUR/USD", "MACD", 10L, "USD", 300, 100.0, 100.0,
        lossLimit, ProfitFilter.On, 5.0, false, "deal-1", 20.0,
    )

    @Test
    fun theRobotsStartAndStopEventsReportByMode() {
        val total = stop(TradeMode.TOTAL, true)
        assertEquals("Trading - Stop TOTAL", total.getTitle())
        assertTrue(total.getProperties().isEmpty())

        val demo = stop(TradeMode.DEMO, true).getProperties()
        assertEquals(JsonPrimitive(10L), demo["start_amount"])
        assertFalse(demo.containsKey("loss_limit"))

        val real = stop(TradeMode.REAL, true).getProperties()
        // The Boolean true comes out as the JSON string "on", not as a JSON boolean; false gives
        // "off", as the start event below shows.
        assertEquals(JsonPrimitive("on"), real["loss_limit"])
        assertEquals(JsonPrimitive(20.0), real["loss_limit_sum"])

        val params = TradeEventParams(
            TradeMode.REAL, AssetSelection.BestPair, "Trend", "EUR/USD", "MACD", 10L, "USD", 300, 100.0,
            100.0, false, ProfitFilter.Off, null, true, "deal-1", null,
        )
        val start = TradeEvent(params)
        assertEquals("Trading - Start REAL", start.getTitle())
        assertEquals(JsonPrimitive("off"), start.getProperties()["loss_limit"])
        // copy changes only the mode, so the empty map here comes from TOTAL alone.
        assertTrue(TradeEvent(params.copy(type = TradeMode.TOTAL)).getProperties().isEmpty())
    }
}
