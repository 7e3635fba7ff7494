/*
 * Reads and writes `UserRegisterResBase` as a structure with one required element, `data`, in the
 * form the serialization plugin generates. Decoding loops over element indices until the decoder
 * reports it is done, recording in a bit mask which elements appeared. Encoding always writes
 * `data` through the same element serializer.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UserRegisterResSerializer : GeneratedSerializer<UserRegisterResBase> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.UserRegisterResBase",
            this, 1).apply {
            // False marks `data` as not optional in the descriptor.
            addElement("data", false)
        }

    /**
     * One serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UserRegisterMessageSerializer
    )

    override fun deserialize(decoder: Decoder): UserRegisterResBase {
        val dd = descriptor
        val composite = decoder.beginStructure(dd)
        var complete = false
        var data: AccessTokenMessage? = null
        // Bit 0 stands for `data`; it stays 0 when the input has no data key, and `data` then
        // stays null.
        var seen = 0
        while (!complete) {
            // Any index other than 0 or `DECODE_DONE` throws `UnknownFieldException`.
            when (val index = composite.decodeElementIndex(dd)) {
                CompositeDecoder.DECODE_DONE -> complete = true
                0 -> {
                    // The value already read is passed as the previous value in case the key
                    // appears again.
                    data = composite.decodeSerializableElement(dd, 0, UserRegisterMessageSerializer, data)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(dd)
        // The mask is passed to the constructor together with `data`, so the class receives which
        // fields were present.
        return UserRegisterResBase(seen, data)
    }

    override fun serialize(encoder: Encoder, value: UserRegisterResBase) {
        val dd = descriptor
        val composite = encoder.beginStructure(dd)
        composite.encodeSerializableElement(dd, 0, UserRegisterMessageSerializer, value.data)
        composite.endStructure(dd)
    }
}
