/*
 * Carries the phone number for a captcha check and serializes it by hand. The descriptor declares
 * a single phone element at index 0, and serialize writes that element. deserialize reads element
 * indexes until the decoder reports it is done, then builds the value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** What the captcha check of a sign-in request is given: the phone number, empty when none. */
@Serializable(with = CaptchaDataSerializer::class)
data class CaptchaData(val phone: String)

object CaptchaDataSerializer : KSerializer<CaptchaData> {
    /**
     * The element's index (0) and its name, phone, must stay in step with serialize and
     * deserialize below.
     */
    override val descriptor = buildClassSerialDescriptor("CaptchaData") { element<String>("phone") }

    override fun serialize(encoder: Encoder, value: CaptchaData) =
        encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.phone) }

    override fun deserialize(decoder: Decoder): CaptchaData = decoder.decodeStructure(descriptor) {
        // The phone starts empty, so input without a phone field decodes to an empty phone and
        // does not fail.
        var phone = ""
        while (true) {
            // The format decides the order of the indexes. Index 0 is the only known one, and any
            // other index throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // When phone appears twice, the later value wins.
                0 -> phone = decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        CaptchaData(phone)
    }
}
