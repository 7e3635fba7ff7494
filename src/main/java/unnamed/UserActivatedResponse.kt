/*
 * Serializable response with an optional request id and a required payload; success defaults to
 * true and error to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class UserActivatedResponse(
    val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    val payload: UserActivatedResponsePayload
) : BaseResponse2() {

    companion object {

    }
}
