/*
 * Command to stop a robot, carrying a request id and whether the active trade also stops;
 * equality, hash and text use those plus version.
 */
package unnamed

class StopRobotCommand(
    val requestId: String,
    val stopActiveTrade: Boolean
) : Command("robot:stop", 13) {
    /**
     * Fixed for every instance, so equality in practice turns on requestId and stopActiveTrade.
     */
    val version: String = "v1.0.0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopRobotCommand) return false

        if (requestId != other.requestId) return false
        if (stopActiveTrade != other.stopActiveTrade) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + stopActiveTrade.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "StopRobot(requestId=${requestId}, stopActiveTrade=${stopActiveTrade}, version=${version})"
    }
}
