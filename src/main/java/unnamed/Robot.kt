package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Robot(
    val sessionId: String,
    val id: String,
    val owner: Long,
    val status: String,
    val profit: Double,
    val settings: RobotSettings,
    val createdAt: Long,
    val launchedAt: Long,
    val stoppedAt: Long? = null,
    val stopReason: String? = null,
    val retriesCount: Int,
    val error: String? = null,
) : BaseModel() {
    /**
     * True only when stopReason equals StopReasonCode.ERROR's value; a null stopReason gives false.
     */
    val stopReasonIsError = stopReason == StopReasonCode.ERROR.value
}
