/*
 * Reads and writes InnerData as a structure with one element, ftt_deals, which FttDealsSerializer
 * handles. deserialize loops over element indexes until the end marker. It then builds InnerData
 * from a seen-flag and the decoded value. serialize always writes that element. Each
 * beginStructure is paired with an endStructure in both directions.
 */
package unnamed

object InnerDataSerializer : GeneratedModelSerializer<InnerData> {
    override val descriptor: GeneratedDescriptor = GeneratedDescriptor(
        "com.multiplatform.feature.auth.impl.data.rawmodel.CurrenciesMinMaxAmountsResponseImpl.InnerData",
        this,
        1
    ).apply {
        addElement("ftt_deals", false)
    }

    override fun childSerializers(): Array<ModelSerializer<*>> = arrayOf<ModelSerializer<*>>(FttDealsSerializer)

    override fun typeParametersSerializers(): Array<ModelSerializer<*>> = AppUtils.emptySerializerArray

    override fun deserialize(decoder: FieldDecoder): InnerData {
        val descriptor = this.descriptor
        val compositeDecoder: StructureDecoder = decoder.beginStructure(descriptor)
        var localObj: FttDeals? = null
        var localInt: Int
        // Set to 1 once element 0 is read. If the input has no ftt_deals, it stays 0 and localObj
        // stays null when both are passed to InnerData.
        var flag = 0
        var shouldContinue = 1

        do {
            localInt = compositeDecoder.decodeElementIndex(descriptor)
            when (localInt) {
                // -1 marks the end of the structure
                -1 -> shouldContinue = 0

                0 -> {
                    // The value read so far is passed in as the old value, so a repeated index 0
                    // decodes again with it.
                    localObj = compositeDecoder.decodeSerializableElement(descriptor, 0, FttDealsSerializer, localObj) as FttDeals?
                    flag = 1
                }

                else -> throw UnknownElementException(localInt)
            }

        } while (shouldContinue != 0)

        compositeDecoder.endStructure(descriptor)
        return InnerData(flag, localObj)
    }

    override fun serialize(encoder: FieldEncoder, value: InnerData) {
        val descriptor = this.descriptor
        val compositeEncoder: FieldEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, FttDealsSerializer, value.fttDeals)
        compositeEncoder.endStructure(descriptor)
    }
}
