/*
 * Rebuilds every indicator from source. An indicator is enabled only for primary or secondary
 * types when isFanToCanSpeak is false, and active when its type equals state.
 */
package unnamed

class ItemConversionContinuation(val source: RobotIndicatorsSource) {
    suspend operator fun invoke(isFanToCanSpeak: Boolean, state: IndicatorType): List<RobotIndicator> =
        source.indicators.map { indicator ->
            val isCurrent = indicator.type == PrimaryIndicatorType || indicator.type == SecondaryIndicatorType
            val isEnabled = !isFanToCanSpeak && isCurrent
            val isActive = indicator.type == state
            RobotIndicatorsSource.updateIndicator(source, RobotIndicator(indicator.type, isEnabled, isActive))
        }
}
