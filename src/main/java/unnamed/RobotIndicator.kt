/*
 * Immutable value for an indicator: its type, whether it is locked and whether it is selected.
 */
package unnamed

data class RobotIndicator(
    val type: IndicatorType,
    val isLocked: Boolean,
    val isSelected: Boolean
)
