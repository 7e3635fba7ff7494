package unnamed

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Only payload is required; success defaults to true and error to null.
 */
@SerializableModel
internal data class ProxyHttpResponse(
	val requestId: String? = null,
	override val success: Boolean = true,
	override val error: String? = null,
	val payload: ProxyHttpPayload
) : BaseResponse2() {
	/** The decoding constructor: mask has bit n set for each element n read; payload is required. */
	constructor(mask: Int, requestId: String?, success: Boolean, error: String?, payload: ProxyHttpPayload?) : this(
		if ((mask and 1) == 0) null else requestId,
		if ((mask and 2) == 0) true else success,
		if ((mask and 4) == 0) null else error,
		payload.also { if ((mask and 8) != 8) throwMissingFieldException(mask, 8, HttpMessageSerializer.descriptor) }!!,
	)

	companion object {
		@JvmStatic
		fun writeSelf(self: ProxyHttpResponse, output: CompositeEncoder, descriptor: SerialDescriptor) {
			output.writeMessageHead(descriptor, self.requestId, self.success, self.error)
			output.encodeSerializableElement(descriptor, 3, ProxyHttpPayloadSerializer, self.payload)
		}
	}
}

/** The socket's platform:http:message, as its serializer names it. */
internal typealias HttpMessage = ProxyHttpResponse
