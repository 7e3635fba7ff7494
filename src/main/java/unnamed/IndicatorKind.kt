/*
 * value and getCode both return the entry name, so BBANDS is sent as "BBANDS".
 */
package unnamed

/** The indicator code that the trading socket takes, and the code of a robot's settings. */
enum class IndicatorKind {
    SUMMARY,
    CLOSE_PRICE,
    CCI,
    RSI,
    MACD,
    STOCH,
    BBANDS;

    /** The code on the wire: the entry's name. */
    val value: String get() = name

    fun getCode(): String = name
}

typealias IndicatorCode = IndicatorKind
