package unnamed

/**
 * Only payload is required; success defaults to true and error to null.
 */
@SerializableModel
internal data class ProxyHttpResponse(
	val requestId: String? = null,
	override val success: Boolean = true,
	override val error: String? = null,
	val payload: ProxyHttpPayload
) : BaseResponse2()
