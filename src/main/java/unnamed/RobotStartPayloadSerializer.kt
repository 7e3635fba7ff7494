/*
 * Converts RobotStartPayload for kotlinx.serialization. The descriptor fixes twelve element
 * indices that deserialize and childSerializers follow. Serializing wraps
 * RobotStartPayload.writeSelf in one structure; deserializing takes elements in whatever order the
 * decoder yields, records each one read as a mask bit, and passes mask and values to the
 * constructor.
 */
package unnamed

public object RobotStartPayloadSerializer : GeneratedSerializer<RobotStartPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.multiplatform.feature.robot.base.data.rawmodel.TradingRequestImpl.RobotStartPayload",
        RobotStartPayloadSerializer,
        12,
    ).apply {
        addElement("robotId", false)
        addElement("assetId", false)
        addElement("timeframe", false)
        addElement("initialAmount", false)
        addElement("profitLimit", false)
        addElement("strategy", false)
        addElement("indicator", false)
        addElement("accountId", false)
        addElement("autoSelectAsset", false)
        addElement("profitLimitEnabled", false)
        // The second argument marks an element optional: only lossLimit and lossLimitEnabled may
        // be absent.
        addElement("lossLimit", true)
        addElement("lossLimitEnabled", true)
    }

    /**
     * The payload has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerDefaults.EMPTY_SERIALIZER_ARRAY

    override fun serialize(
        encoder: Encoder,
        value: RobotStartPayload
    ) {
        val output = encoder.beginStructure(descriptor)
        RobotStartPayload.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RobotStartPayload {
        // Every element read goes through this composite decoder, which must be closed with
        // endStructure.
        val text = decoder.beginStructure(descriptor)

        // Bit n is set when index n is decoded; reading only robotId and accountId gives 1 or 128
        // = 129, and unread fields keep the defaults below.
        var mask = 0
        var robotId: String? = null
        var assetId: String? = null
        var timeframe: String? = null
        var initialAmount = 0
        var profitLimit = 0.0
        var strategy: String? = null
        var indicator: String? = null
        var accountId: String? = null
        var autoSelectAsset = false
        var profitLimitEnabled = false
        var lossLimit: Double? = null
        var lossLimitEnabled: Boolean? = null

        while (true) {
            // Returns the next element index in input order, or -1 when the structure ends; any
            // other index raises UnknownFieldException.
            when (val index = text.decodeElementIndex(descriptor)) {
                0 -> {
                    robotId = text.decodeStringElement(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    assetId = text.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }

                2 -> {
                    timeframe = text.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }

                3 -> {
                    initialAmount = text.decodeIntElement(descriptor, 3)
                    mask = mask or 8
                }

                4 -> {
                    profitLimit = text.decodeDoubleElement(descriptor, 4)
                    mask = mask or 16
                }

                5 -> {
                    strategy = text.decodeStringElement(descriptor, 5)
                    mask = mask or 32
                }

                6 -> {
                    indicator = text.decodeStringElement(descriptor, 6)
                    mask = mask or 64
                }

                7 -> {
                    accountId = text.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }

                8 -> {
                    autoSelectAsset = text.decodeBooleanElement(descriptor, 8)
                    mask = mask or 256
                }

                9 -> {
                    profitLimitEnabled = text.decodeBooleanElement(descriptor, 9)
                    mask = mask or 512
                }

                // Takes the previous value too; an explicit null yields null here but still sets
                // bit 1024.
                10 -> {
                    lossLimit = text.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        DoubleSerializer,
                        lossLimit
                    ) as Double?
                    mask = mask or 1024
                }

                11 -> {
                    lossLimitEnabled = text.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        BooleanSerializer,
                        lossLimitEnabled
                    ) as Boolean?
                    mask = mask or 2048
                }

                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }

        text.endStructure(descriptor)
        // Passing the mask lets the constructor tell unread fields from read ones; 1023 means all
        // ten required elements but neither optional one.
        return RobotStartPayload(
            mask,
            robotId,
            assetId,
            timeframe,
            initialAmount,
            profitLimit,
            strategy,
            indicator,
            accountId,
            autoSelectAsset,
            profitLimitEnabled,
            lossLimit,
            lossLimitEnabled
        )
    }

    /**
     * Listed in descriptor index order; the last two are nullable wrappers for elements 10 and 11.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        DoubleSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BuiltinSerializers.getNullable(DoubleSerializer),
        BuiltinSerializers.getNullable(BooleanSerializer)
    )

}
