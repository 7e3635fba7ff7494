/*
 * A response holding a ProfileResult in stopReason.
 */
package unnamed

data class RobotStopped(val stopReason: ProfileResult) : BaseResponse()
