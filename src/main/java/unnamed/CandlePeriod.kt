/*
 * Lists three candle periods and sends each one's name as its code, so ONE_MINUTE goes out as
 * ONE_MINUTE.
 */
package unnamed

/** The candle period code that the trading socket takes. */
enum class CandlePeriod {
    ONE_MINUTE,
    FIVE_MINUTES,
    FIFTEEN_MINUTES;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
