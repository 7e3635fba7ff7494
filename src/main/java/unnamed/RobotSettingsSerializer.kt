/*
 * Converts RobotSettings to and from any kotlinx.serialization format through twelve indexed
 * elements. Encoding defers to RobotSettings.writeSelf. Decoding accepts elements in whatever
 * order the decoder reports them and stores each in a local that starts at a default value. It
 * sets bit i of a mask for element i, so the constructor receives which elements were actually
 * present. The descriptor order, the index branches and childSerializers must stay aligned, since
 * the index is the only link between them.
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

@OptIn(InternalSerializationApi::class)
object RobotSettingsSerializer : GeneratedSerializer<RobotSettings> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.multiplatform.feature.robot.base.data.rawmodel.RobotSettings",
        this,
        12
    ).apply {
        // Property id is read and written under the serial name _id. Only assetId, timeframe,
        // lossLimit and lossLimitEnabled are marked optional; the other eight are declared
        // required.
        addElement("_id", false)
        addElement("assetId", true)
        addElement("timeframe", true)
        addElement("initialAmount", false)
        addElement("profitLimit", false)
        addElement("strategy", false)
        addElement("indicator", false)
        addElement("accountId", false)
        addElement("autoSelectAsset", false)
        addElement("profitLimitEnabled", false)
        addElement("lossLimit", true)
        addElement("lossLimitEnabled", true)
    }

    /**
     * Encoding is delegated entirely to RobotSettings.writeSelf. It receives the composite encoder
     * and the descriptor, so it writes elements by the same indices.
     */
    override fun serialize(encoder: Encoder, value: RobotSettings) {
        val localDesc = descriptor
        val compositeOutput = encoder.beginStructure(localDesc)
        RobotSettings.writeSelf(value, compositeOutput, localDesc)
        compositeOutput.endStructure(localDesc)
    }

    override fun deserialize(decoder: Decoder): RobotSettings {
        val localDesc = descriptor
        val compositeInput = decoder.beginStructure(localDesc)
        var reading = true
        var bitmask0 = 0
        // Defaults for elements that never arrive: strings and nullable values stay null,
        // initialAmount stays 0, profitLimit stays 0.0, and autoSelectAsset and profitLimitEnabled
        // stay false. Only the mask tells these defaults apart from real values.
        var id: String? = null
        var assetId: String? = null
        var timeframe: String? = null
        var initialAmount: Int = 0
        var profitLimit = 0.0
        var strategy: String? = null
        var indicator: String? = null
        var accountId: String? = null
        var autoSelectAsset = false
        var profitLimitEnabled = false
        var lossLimit: Double? = null
        var lossLimitEnabled: Boolean? = null
        // If an index repeats, the later read overwrites the earlier one and the mask bit is
        // simply set again.
        while (reading) {
            when (val readIndex = compositeInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    id = compositeInput.decodeStringElement(localDesc, 0)
                    bitmask0 = bitmask0 or 0x00000001
                }

                1 -> {
                    assetId = compositeInput.decodeStringElement(localDesc, 1)
                    bitmask0 = bitmask0 or 0x00000002
                }

                // Nullable elements go through decodeNullableSerializableElement, which accepts an
                // explicit null and receives the current local as its previous value.
                2 -> {
                    timeframe = compositeInput.decodeNullableSerializableElement(
                        localDesc, 2, String.serializer(), timeframe
                    )
                    bitmask0 = bitmask0 or 0x00000004
                }

                // Example mask: if only _id (0x1) and initialAmount (0x8) are read, bitmask0 ends
                // as 0x9; reading all twelve elements gives 0xFFF.
                3 -> {
                    initialAmount = compositeInput.decodeIntElement(localDesc, 3)
                    bitmask0 = bitmask0 or 0x00000008
                }

                4 -> {
                    profitLimit = compositeInput.decodeDoubleElement(localDesc, 4)
                    bitmask0 = bitmask0 or 0x00000010
                }

                5 -> {
                    strategy = compositeInput.decodeStringElement(localDesc, 5)
                    bitmask0 = bitmask0 or 0x00000020
                }

                6 -> {
                    indicator = compositeInput.decodeStringElement(localDesc, 6)
                    bitmask0 = bitmask0 or 0x00000040
                }

                7 -> {
                    accountId = compositeInput.decodeStringElement(localDesc, 7)
                    bitmask0 = bitmask0 or 0x00000080
                }

                8 -> {
                    autoSelectAsset = compositeInput.decodeBooleanElement(localDesc, 8)
                    bitmask0 = bitmask0 or 0x00000100
                }

                9 -> {
                    profitLimitEnabled = compositeInput.decodeBooleanElement(localDesc, 9)
                    bitmask0 = bitmask0 or 0x00000200
                }

                10 -> {
                    lossLimit = compositeInput.decodeNullableSerializableElement(
                        localDesc, 10, Double.serializer(), lossLimit
                    )
                    bitmask0 = bitmask0 or 0x00000400
                }

                11 -> {
                    lossLimitEnabled = compositeInput.decodeNullableSerializableElement(
                        localDesc, 11, Boolean.serializer(), lossLimitEnabled
                    )
                    bitmask0 = bitmask0 or 0x00000800
                }

                else -> throw UnknownFieldException(readIndex)
            }
        }
        compositeInput.endStructure(localDesc)
        // Passes the presence mask as seenMarker1 together with every decoded or default value.
        return RobotSettings(
            seenMarker1 = bitmask0,
            id = id,
            assetId = assetId,
            timeframe = timeframe,
            initialAmount = initialAmount,
            profitLimit = profitLimit,
            strategy = strategy,
            indicator = indicator,
            accountId = accountId,
            autoSelectAsset = autoSelectAsset,
            profitLimitEnabled = profitLimitEnabled,
            lossLimit = lossLimit,
            lossLimitEnabled = lossLimitEnabled
        )
    }

    /**
     * Entry i is the serializer for element i. Indices 2, 10 and 11 are nullable, matching the
     * nullable decode calls above, and every other entry is non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            Double.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Double.serializer().nullable,
            Boolean.serializer().nullable
        )
    }
}
