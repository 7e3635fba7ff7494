/*
 * Converts UserRegisterEmailReqBase to and from any kotlinx.serialization format as a structure of
 * three elements: data, captcha and list. Serialization always writes data and captcha, and writes
 * list only when it differs from the default listOf("data") or the format asks for defaults.
 * Deserialization loops over element indices until the decoder reports the end, records each
 * element it sees in a bitmask, and passes that mask with the values to the
 * UserRegisterEmailReqBase constructor. The list serializer is the class's childSerializers entry
 * at position 2, which all three methods read.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object UserRegisterEmailSerializer : GeneratedSerializer<UserRegisterEmailReqBase> {
    /**
     * The element order sets the indices 0, 1 and 2 used in serialize, deserialize and
     * childSerializers, so any reordering here must be repeated in all three.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.UserRegisterEmailReqBase") {
        element("data", UserRegisterEmailDataSerializer.descriptor, isOptional = false)
        element(
            "captcha", CaptchaSerializer2.descriptor, isOptional = false
        )
        // Marked optional, so the input may leave list out.
        element(
            "list", (UserRegisterEmailReqBase.childSerializers[2].value as KSerializer<*>).descriptor, isOptional = true
        )
    }

    public override fun serialize(encoder: Encoder, value: UserRegisterEmailReqBase) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(this.descriptor)
        val serialDesc: SerialDescriptor = this.descriptor
        compositeOutput.encodeSerializableElement(
            serialDesc, 0, UserRegisterEmailDataSerializer, value.data
        )
        compositeOutput.encodeSerializableElement(
            serialDesc, 1, CaptchaSerializer2, value.captcha
        )

        // With list equal to ["data"] and a format that doesn't encode defaults, the list field is
        // left out of the output entirely.
        val serialContext = compositeOutput.shouldEncodeElementDefault(serialDesc, 2)
        val o: UserRegisterEmailReqBase = value
        if (serialContext || o.list != listOf(
                "data"
            )
        ) {
            compositeOutput.encodeSerializableElement(
                serialDesc, 2, UserRegisterEmailReqBase.childSerializers[2].value as KSerializer<Any?>, o.list
            )
        }
        compositeOutput.endStructure(serialDesc)
    }

    public override fun deserialize(decoder: Decoder): UserRegisterEmailReqBase {
        var data: LoginData?
        var captcha: Captcha?
        var list: List<*>?
        var flag = true
        // Bit 1 marks data, 2 captcha and 4 list. Input with only data and captcha gives 3.
        var b = 0
        val compositeInput: CompositeDecoder = decoder.beginStructure(this.descriptor)
        val array = UserRegisterEmailReqBase.childSerializers
        data = null
        captcha = null
        list = null
        while (flag) {
            // The value -1 is the decoder's end-of-structure signal. Any other index outside 0 to
            // 2 throws UnknownFieldException.
            when (val i: Int = compositeInput.decodeElementIndex(this.descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The value read so far is passed as the previous value, so a repeated element
                    // is decoded with the earlier one available.
                    data = compositeInput.decodeSerializableElement(
                        this.descriptor, 0, UserRegisterEmailDataSerializer, data
                    ) as LoginData?
                    b = b or 1
                }
                1 -> {
                    captcha = compositeInput.decodeSerializableElement(
                        this.descriptor, 1, CaptchaSerializer2, captcha
                    ) as Captcha?
                    b = b or 2
                }
                2 -> {
                    list = compositeInput.decodeSerializableElement(
                        this.descriptor, 2, array[2].value as KSerializer<*>, list
                    ) as List<*>?
                    b = b or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeInput.endStructure(this.descriptor)
        // An element absent from the input reaches the constructor as null, and the mask shows
        // which elements were read.
        return UserRegisterEmailReqBase(b, data, captcha, list)
    }

    /**
     * Returns the serializers in element-index order, matching those used for each field in
     * serialize and deserialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val array = UserRegisterEmailReqBase.childSerializers
        return arrayOf(
            UserRegisterEmailDataSerializer, CaptchaSerializer2, array[2].value as KSerializer<*>
        )
    }
}
