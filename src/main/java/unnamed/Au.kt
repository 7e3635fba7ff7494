/*
 * Holds the log tag for battery charging tracking, built once with the logger's prefix.
 */
package unnamed

object Au {

    @JvmField
    val a: String = WorkLogger.tagWithPrefix("BatteryChrgTracker")
}
