/*
 * Immutable data-class value wrapping a list of indicator fields, compared by content.
 */
package unnamed

data class IndicatorSelectionState(
    val indicators: List<IndicatorField>,
)
