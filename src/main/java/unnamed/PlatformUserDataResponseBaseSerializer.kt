/*
 * Serializes PlatformUserDataResponseBase with kotlinx.serialization as a structure with one
 * element, "data", which is encoded and decoded as nullable through InnerDataSerializer. The
 * descriptor is built once when the object initializes and is shared by serialize, deserialize and
 * getDescriptor.
 */
package unnamed

object PlatformUserDataResponseBaseSerializer : GeneratedSerializer {

    @JvmField
    val descriptor: PluginGeneratedSerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor(
            "com.multiplatform.feature.auth.impl.data.rawmodel.PlatformUserDataResponseBase",
            this, 1
        )
        // Element 0, registered as not optional.
        desc.addElement("data", false)
        this.descriptor = desc
    }

    override fun getDescriptor(): SerialDescriptor {
        return this.descriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return ProfileModel.DEFAULT_SERIALIZERS
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val response = value as PlatformUserDataResponseBase
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        output.encodeNullableSerializableElement(
            desc,
            0,
            InnerDataSerializer,
            response.data
        )
        output.endStructure(desc)
    }

    /**
     * Reads element indices until -1 marks the end. Index 0 decodes data and sets seen to 1, and
     * any other index throws UnknownFieldException. seen is passed to the constructor along with
     * data, so an input without "data" gives seen 0 and data null.
     */
    override fun deserialize(decoder: Decoder): Any {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        var data: InnerData? = null
        var reading = 1
        var seen = 0
        while (reading != 0) {
            val index = input.decodeElementIndex(desc)
            if (index != -1) {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // Passes the current data as the previous value, so a repeated key decodes with
                // the earlier result available.
                data = input.decodeNullableSerializableElement(
                    desc,
                    0,
                    InnerDataSerializer,
                    data
                ) as InnerData?
                seen = 1
            } else {
                reading = 0
            }
        }
        input.endStructure(desc)
        return PlatformUserDataResponseBase(seen, data)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InnerDataSerializer)
    }
}
