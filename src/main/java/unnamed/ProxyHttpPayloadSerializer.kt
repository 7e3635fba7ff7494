/*
 * Reads and writes ProxyHttpPayload through kotlinx.serialization as a four-element structure: url
 * and method are required, body and headers optional. Writing hands the fields to the payload's
 * writeSelf; reading loops over element indices, records each element seen as a bit in a mask and
 * passes the mask and raw values to the payload's mask-taking constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
object ProxyHttpPayloadSerializer : GeneratedSerializer<ProxyHttpPayload> {
  /**
   * Element order here fixes indices 0 to 3 used by childSerializers and deserialize; the count 4
   * must equal the addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.multiplatform.feature.robot.base.data.rawmodel.ProxyHttpPayload",
      this,
      4
    ).apply {
      addElement("url", false)
      addElement("method", false)
      addElement("body", true)
      addElement("headers", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The method serializer comes from the payload's lazily held child serializers at index 1, the
    // same entry deserialize uses.
    val lazys = ProxyHttpPayload.childSerializerLazies()
    return arrayOf(String.serializer(), lazys[1].value as KSerializer<*>,
        JsonElement.serializer().nullable, String.serializer().nullable)
  }

  override fun serialize(encoder: Encoder, value: ProxyHttpPayload): Unit {
    val composite = encoder.beginStructure(descriptor)
    ProxyHttpPayload.writeSelf(value, composite, descriptor)
    composite.endStructure(descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ProxyHttpPayload {
    val composite: CompositeDecoder = decoder.beginStructure(descriptor)
    var url: String?
    var method: ProxyHttpMethod?
    var body: JsonElement?
    var headers: String?
    var seen: Int
    var isComplete: Boolean = true
    val lazys = ProxyHttpPayload.childSerializerLazies()
    url = null
    method = null
    body = null
    headers = null
    seen = 0
    // Loops until decodeElementIndex returns -1 (DECODE_DONE); any index above 3 throws
    // UnknownFieldException.
    while (isComplete) {
      val index: Int = composite.decodeElementIndex(descriptor)
      if (index == -1) isComplete = false else when (index) {
          0 -> {
          url = composite.decodeStringElement(descriptor, 0)
          // Bits are 1 url, 2 method, 4 body, 8 headers; input with only url and method gives seen
          // 3.
          seen = seen.or(1)
          }
          1 -> {
          method = composite.decodeSerializableElement(descriptor, 1,
              lazys[1].value as KSerializer<ProxyHttpMethod>, method)
          seen = seen.or(2)
          }
          2 -> {
          // An explicit null body still sets bit 4, so a null given and a field left out differ in
          // the mask.
          body = composite.decodeNullableSerializableElement(descriptor, 2,
              JsonElement.serializer(), body)
          seen = seen.or(4)
          }
          3 -> {
          headers = composite.decodeNullableSerializableElement(descriptor, 3,
              String.serializer(), headers)
          seen = seen.or(8)
          }
          else -> throw UnknownFieldException(index)
        }
    }
    composite.endStructure(descriptor)
    return ProxyHttpPayload(seen, url, method, body,
        headers)
  }
}
