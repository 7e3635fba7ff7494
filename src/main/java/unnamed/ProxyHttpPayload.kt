/*
 * Models an HTTP request that the platform hands over, together with the pieces its custom
 * serializer needs. While decoding, bit n of the mask is set for each element n that was read.
 * Bits 0 and 1 (value 3) must both be set, or throwMissingFieldException is raised. When bit 2
 * (body) or bit 3 (headers) is clear, that field becomes null even if a value was passed. For
 * example, mask 5 (url and body) fails because method's bit is missing, while mask 11 gives url,
 * method and headers with a null body.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

/** The HTTP method of a request that the platform asks the app to make for it. */
enum class ProxyHttpMethod { GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS }

/** An HTTP request that the platform hands over (platform:http:message): url and method required, body and headers optional. */
@Serializable(with = ProxyHttpPayloadSerializer::class)
data class ProxyHttpPayload(
    val url: String,
    val method: ProxyHttpMethod,
    val body: JsonElement? = null,
    val headers: String? = null,
) {
    /** The decoding constructor: mask has bit n set for each element n read; url and method are required. */
    constructor(mask: Int, url: String?, method: ProxyHttpMethod?, body: JsonElement?, headers: String?) : this(
        url.also { if ((mask and 3) != 3) throwMissingFieldException(mask, 3, ProxyHttpPayloadSerializer.descriptor) }!!,
        method!!,
        if ((mask and 4) == 0) null else body,
        if ((mask and 8) == 0) null else headers,
    )

    companion object {
        // Indexed by element number. Only method, at index 1, needs a serializer built here, an
        // enum serializer under its serial name; the other slots stay null because built-in
        // serializers cover them. The lazy delays building it until first use.
        private val lazies: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy { null },
            lazy { createSimpleEnumSerializer("com.multiplatform.feature.robot.base.data.rawmodel.ProxyHttpMethod", ProxyHttpMethod.entries.toTypedArray()) },
            lazy { null },
            lazy { null },
        )

        // Returns the same shared array every time, not a copy, so writing into it changes it for
        // every caller.
        @JvmStatic
        fun childSerializerLazies(): Array<Lazy<KSerializer<*>?>> = lazies

        @JvmStatic
        fun writeSelf(self: ProxyHttpPayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Elements are written in index order 0 to 3, matching the descriptor. url and method
            // are always written.
            output.encodeStringElement(descriptor, 0, self.url)
            // The array holds serializers of unknown type, so slot 1 has to be cast back to the
            // enum's serializer.
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(descriptor, 1, lazies[1].value as KSerializer<ProxyHttpMethod>, self.method)
            output.writeOptional(descriptor, 2, JsonElement.serializer(), self.body)
            output.writeOptional(descriptor, 3, String.serializer(), self.headers)
        }
    }
}
