/*
 * Converts BetNewResponse to and from kotlinx.serialization formats under the serial name
 * "bet:new" with four elements. Encoding hands field writing to BetNewResponse.write$Self between
 * beginStructure and endStructure. Decoding reads elements in whatever order the format yields
 * them and records each index it sees in a bit mask, which goes to the constructor along with the
 * values.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BetNewSerializer : GeneratedSerializer<BetNewResponse> {
  /**
   * The second argument marks an element optional: requestId, success and error may be absent, but
   * payload may not.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("bet:new", this, 4).apply {
    addElement("requestId", true)
    addElement("success", true)
    addElement("error", true)
    addElement("payload", false)
  }

  /**
   * Entries must stay in the same order as the descriptor's element indices 0 to 3.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable as KSerializer<*>,
    BooleanSerializer as KSerializer<*>,
    StringSerializer.nullable as KSerializer<*>,
    BetErrorSerializer as KSerializer<*>
  )

  override fun serialize(encoder: Encoder, value: BetNewResponse) {
    val descriptor = descriptor
    val output = encoder.beginStructure(descriptor)
    BetNewResponse.`write$Self`(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): BetNewResponse {
    val descriptor = descriptor
    val input = decoder.beginStructure(descriptor)
    var keepLoop = true
    var bitMask = 0
    var requestId: String? = null
    var success = false
    var error: String? = null
    var payload: BetError? = null

    // decodeElementIndex returns -1 once no elements remain; any value other than -1 to 3 throws
    // UnknownFieldException.
    while (keepLoop) {
      val i = input.decodeElementIndex(descriptor)
      when (i) {
        -1 -> keepLoop = false
        0 -> {
          requestId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, requestId)
          // Bits are 1 for requestId, 2 for success, 4 for error and 8 for payload, so input
          // holding only requestId and payload yields 9, while the absent fields keep null or
          // false.
          bitMask = bitMask or 1
        }
        1 -> {
          success = input.decodeBooleanElement(descriptor, 1)
          bitMask = bitMask or 2
        }
        2 -> {
          error = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, error)
          bitMask = bitMask or 4
        }
        3 -> {
          payload = input.decodeSerializableElement(descriptor, 3, BetErrorSerializer, payload)
          bitMask = bitMask or 8
        }
        else -> throw UnknownFieldException(i)
      }
    }
    input.endStructure(descriptor)

    return BetNewResponse(
      bitMask = bitMask,
      requestId = requestId,
      success = success,
      error = error,
      payload = payload
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
