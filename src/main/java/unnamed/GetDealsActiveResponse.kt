/*
 * Response carrying a DealsActivePayload; success defaults to true, error and requestId to null.
 */
package unnamed

@SerialModel
data class GetDealsActiveResponse(
    private val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    val payload: DealsActivePayload
): BaseResponse2() {

    companion object
}
