/*
 * Names eight indicator singletons in a sealed hierarchy, so a when over IndicatorType needs eight
 * branches or an else.
 */
package unnamed

/** The technical indicator that a robot trades on. */
sealed class IndicatorType {
    object Summary : IndicatorType()

    object Macd : IndicatorType()

    object Stochastic : IndicatorType()

    object BollingerBands : IndicatorType()

    object Rsi : IndicatorType()

    object Cci : IndicatorType()

    object ClosePrice : IndicatorType()

    /** The extended summary that the AI signals add to the others. */
    object Ai : IndicatorType()
}

typealias Indicator = IndicatorType
typealias SummaryIndicator = IndicatorType.Summary
typealias MacdIndicator = IndicatorType.Macd
typealias StochIndicator = IndicatorType.Stochastic
typealias BollingerBandsIndicator = IndicatorType.BollingerBands
/**
 * BollingerBandsIndicator and BbandsIndicator name the same object, so either name matches in a
 * when.
 */
typealias BbandsIndicator = IndicatorType.BollingerBands
typealias RsiIndicator = IndicatorType.Rsi
typealias CciIndicator = IndicatorType.Cci
typealias ClosePriceIndicator = IndicatorType.ClosePrice
typealias ExtendedSummaryIndicator = IndicatorType.Ai
