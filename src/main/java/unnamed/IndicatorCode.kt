package unnamed

/** The indicator code of a robot's settings. */
enum class IndicatorCode {
    SUMMARY,
    CLOSE_PRICE,
    CCI,
    RSI,
    MACD,
    STOCH,
    BBANDS;

    /** The code on the wire: the entry's name. */
    fun getCode(): String = name
}
