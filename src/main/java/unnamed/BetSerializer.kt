/*
 * Kotlinx serialization serializer for Bet, describing its 19 fields under one serial name.
 * serialize opens a structure and hands the writing to Bet.write. deserialize reads fields in
 * whatever order the decoder yields them and records each field index seen in a bitmask. The
 * descriptor, the decoding branches and childSerializers all share one index order, 0 to 18, so a
 * field's position must change in all three together.
 */
package unnamed

object BetSerializer: GeneratedSerializer<Bet> {

    /**
     * The second addElement argument marks a field optional; only placedAt, finishedAt, result and
     * platformId are optional, and they are also the only nullable ones.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.multiplatform.feature.robot.base.data.rawmodel.Bet",
        BetSerializer, 19
    ).apply {
        addElement("_id", false)
        addElement("owner", false)
        addElement("robot", false)
        addElement("robotId", false)
        addElement("accountId", false)
        addElement("assetId", false)
        addElement("amount", false)
        addElement("profit", false)
        addElement("direction", false)
        addElement("duration", false)
        addElement("placedAt", true)
        addElement("createdAt", false)
        addElement("finishedAt", true)
        addElement("requestId", false)
        addElement("status", false)
        addElement("result", true)
        addElement("platformId", true)
        addElement("indicator", false)
        addElement("strategy", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    /**
     * Bet.write is called between beginStructure and endStructure, so the element writes land
     * inside this structure.
     */
    override fun serialize(encoder: Encoder, value: Bet) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        Bet.write(value,composite,desc)
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Bet {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        // Nullable locals stay null and primitives stay at 0 when their field never appears; the
        // bitmask tells Bet which of them were really decoded.
        var placedAt: Long? = null
        var finishedAt: Long? = null
        var id: String? = null
        var robot: String? = null
        var robotId: String? = null
        var accountId: String? = null
        var assetId: String? = null
        var direction: String? = null
        var requestId: String? = null
        var status: String? = null
        var indicator: String? = null
        var strategy: String? = null
        var result: String? = null
        var platformId: String? = null
        var owner: Int = 0
        var amount: Int = 0
        var duration: Int = 0
        var createdAt: Long = 0L
        var profit: Double = 0.0
        // Decoding index i sets bit i; for example, input holding only _id and owner leaves
        // bitHolder at 0b11, which is 3.
        var bitHolder = 0

        var loop = true

        // Loops until decodeElementIndex returns -1, which signals the end of the structure.
        while (loop) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                0 -> { id = composite.decodeStringElement(desc,0); bitHolder = bitHolder or (1 shl 0)}
                1 -> { owner = composite.decodeIntElement(desc,1); bitHolder = bitHolder or (1 shl 1)}
                2 -> { robot = composite.decodeStringElement(desc,2); bitHolder = bitHolder or (1 shl 2)}
                3 -> { robotId = composite.decodeStringElement(desc,3); bitHolder = bitHolder or (1 shl 3)}
                4 -> { accountId = composite.decodeStringElement(desc,4); bitHolder = bitHolder or (1 shl 4)}
                5 -> { assetId = composite.decodeStringElement(desc,5); bitHolder = bitHolder or (1 shl 5)}
                6 -> { amount = composite.decodeIntElement(desc,6); bitHolder = bitHolder or (1 shl 6)}
                7 -> { profit = composite.decodeDoubleElement(desc,7); bitHolder = bitHolder or (1 shl 7)}
                8 -> { direction = composite.decodeStringElement(desc,8); bitHolder = bitHolder or (1 shl 8)}
                9 -> { duration = composite.decodeIntElement(desc,9); bitHolder = bitHolder or (1 shl 9)}
                // The current value is passed in as the previous value, and an explicit null in
                // the input is accepted.
                10 -> { placedAt = composite.decodeNullableSerializableElement(desc,10,LongSerializer,placedAt) as Long?; bitHolder = bitHolder or (1 shl 10)}
                11 -> { createdAt = composite.decodeLongElement(desc,11); bitHolder = bitHolder or (1 shl 11)}
                12 -> { finishedAt = composite.decodeNullableSerializableElement(desc,12,LongSerializer,finishedAt) as Long?; bitHolder = bitHolder or (1 shl 12)}
                13 -> { requestId = composite.decodeStringElement(desc,13); bitHolder = bitHolder or (1 shl 13)}
                14 -> { status = composite.decodeStringElement(desc,14); bitHolder = bitHolder or (1 shl 14)}
                15 -> { result = composite.decodeNullableSerializableElement(desc,15,StringSerializer,result) as String?; bitHolder = bitHolder or (1 shl 15)}
                16 -> { platformId = composite.decodeNullableSerializableElement(desc,16,StringSerializer,platformId) as String?; bitHolder = bitHolder or (1 shl 16)}
                17 -> { indicator = composite.decodeStringElement(desc,17); bitHolder = bitHolder or (1 shl 17)}
                18 -> { strategy = composite.decodeStringElement(desc,18); bitHolder = bitHolder or (1 shl 18)}
                else -> throw UnknownFieldException(index)
            }

        }

        // endStructure runs only after every element has been read, before the Bet is built.
        composite.endStructure(desc)

        return Bet(
            bitHolder,
            id,
            owner,
            robot,
            robotId,
            accountId,
            assetId,
            amount,
            profit,
            direction,
            duration,
            placedAt,
            createdAt,
            finishedAt,
            requestId,
            status,
            result,
            platformId,
            indicator,
            strategy
        )
    }

    /**
     * The array order must match the descriptor indices; the four optional fields at indices 10,
     * 12, 15 and 16 use nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            DoubleSerializer,
            StringSerializer,
            IntSerializer,
            LongSerializer.nullable,
            LongSerializer,
            LongSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            StringSerializer
        )
    }
}
