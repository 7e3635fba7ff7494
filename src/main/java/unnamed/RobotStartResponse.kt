/*
 * Serializable response with an optional request id, a success flag that defaults to true, an
 * error text and a payload.
 */
package unnamed

@SerializableModel
data class RobotStartResponse(
    private val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    private val payload: RobotPayload
) : BaseResponse()
