/*
 * State holding the strategy tabs, with a default built from the tabs' default.
 */
package unnamed

data class StrategySelectionState(
    val strategies: Tabs,
) {
    companion object {
        val DEFAULT = StrategySelectionState(Tabs.DEFAULT)
    }
}
