/*
 * An empty DEFAULT means no tabs; as a data class, two Tabs are equal when their lists are equal.
 */
package unnamed

/** The strategies that the strategy choice shows, one tab each. */
data class Tabs(val strategies: List<RobotStrategy>) {
    companion object {
        val DEFAULT = Tabs(emptyList())
    }
}
