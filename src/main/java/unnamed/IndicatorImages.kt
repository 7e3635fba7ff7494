/*
 * Builds image URLs by joining one shared base path with a fixed file name; indicatorIconUrl picks
 * that file name from the indicator type.
 */
package unnamed

// External image URLs used across the indicators feature.

val activationStepImageUrl: String =
    "https://assets.example/images" + "/activation-steps/activate_account.png"

val aiIllustrationImageUrl: String =
    "https://assets.example/images" + "/indicators/indicator-charts/ai_illustration.png"

val emptyDealsImageUrl: String =
    "https://assets.example/images" + "/deals_empty.png"

/**
 * The when is an expression over IndicatorType, so it must cover every case; adding a type means
 * adding a file name here. Only Summary looks at active.
 */
fun IndicatorType.indicatorIconUrl(active: Boolean): String =
    "https://assets.example/images/indicators/" + when (this) {
        IndicatorType.Summary -> if (active) "summary.png" else "summary_active.png"
        IndicatorType.Macd -> "macd.png"
        IndicatorType.Stochastic -> "stoch.png"
        IndicatorType.BollingerBands -> "bb.png"
        IndicatorType.Rsi -> "rsi.png"
        IndicatorType.Cci -> "cci.png"
        IndicatorType.ClosePrice -> "close_price.png"
        IndicatorType.Ai -> "ai_circle.png"
    }
