/*
 * Converts DealBet values to and from any kotlinx.serialization format under the serial name set
 * in init, with 24 elements at fixed indices 0 to 23. The descriptor names each element and marks
 * it optional or required. childSerializers lists the element serializers in that same index
 * order, and deserialize relies on both. Serializing opens a structure and hands the field writing
 * to DealBet.write. Deserializing reads elements in whatever order the decoder yields them, sets
 * one bit per index in a mask and passes that mask, with the values, to the DealBet constructor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * internal, experimental library APIs.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object DealsBetSerializer : GeneratedSerializer<DealBet> {
    /**
     * Assigned exactly once in the init block, so the descriptor is built when the object is first
     * used and is shared by every serialize and deserialize call.
     */
    override val descriptor: SerialDescriptor
    init {
        // The 24 must equal both the number of addElement calls below and the size of the
        // childSerializers array. The descriptor takes its element types from this object's
        // childSerializers, so that array has to keep the same index order as these calls.
        val serialDesc = PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.DealsBet", this, 24)
        // The second argument is the optional flag. Nine elements pass false and so are required:
        // _id, assetId, amount, direction, duration, createdAt, platformId, profit and valueOpen.
        // The names are the keys on the wire, so "_id" here is the local id.
        serialDesc.addElement("_id", false)
        serialDesc.addElement("owner", true)
        serialDesc.addElement("robot", true)
        serialDesc.addElement("robotId", true)
        serialDesc.addElement("accountId", true)
        serialDesc.addElement("assetId", false)
        serialDesc.addElement("amount", false)
        serialDesc.addElement("prevSum", true)
        serialDesc.addElement("direction", false)
        serialDesc.addElement("duration", false)
        serialDesc.addElement("result", true)
        serialDesc.addElement("createdAt", false)
        serialDesc.addElement("placedAt", true)
        serialDesc.addElement("finishedAt", true)
        serialDesc.addElement("platformId", false)
        serialDesc.addElement("requestId", true)
        serialDesc.addElement("status", true)
        serialDesc.addElement("profit", false)
        serialDesc.addElement("currency", true)
        serialDesc.addElement("valueOpen", false)
        serialDesc.addElement("valueClose", true)
        serialDesc.addElement("strategy", true)
        serialDesc.addElement("indicator", true)
        serialDesc.addElement("isClosed", true)
        descriptor = serialDesc
    }

    /**
     * DealBet has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: DealBet) {
        val serialDesc = descriptor
        val composite = encoder.beginStructure(serialDesc)
        // The field writing is delegated to DealBet.write, which receives the open composite
        // encoder and the same descriptor; endStructure must follow it to close the structure.
        DealBet.write(value, composite, serialDesc)
        composite.endStructure(serialDesc)
    }

    /**
     * Reads one DealBet structure, accepting elements in any order, and collects them into locals
     * before constructing the object.
     */
    override fun deserialize(decoder: Decoder): DealBet {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var id: String? = null
        var owner: Long? = null
        var robot: String? = null
        var robotId: String? = null
        var accountId: String? = null
        var assetId: String? = null
        // Primitive locals start at zero or false and keep that value if their element never
        // appears; nullable locals start as null.
        var amount = 0.0
        var prevSum: Double? = null
        var direction: String? = null
        var duration = 0L
        var result: String? = null
        var createdAt = 0L
        var placedAt: Long? = null
        var finishedAt: Long? = null
        var platformId: String? = null
        var requestId: String? = null
        var status: String? = null
        var profit = 0.0
        var currency: String? = null
        var valueOpen = 0.0
        var valueClose: Double? = null
        var strategy: String? = null
        var indicator: String? = null
        // One bit per element index that has been read
        var seenMask = 0
        var readNext = true
        var isClosed = false
        // The loop keeps asking the decoder for the next element index until it reports that the
        // structure is finished.
        while (readNext) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Indices 0 to 23 decode that
            // element and set bit 1 shl index. Any other index throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> {
                    readNext = false
                }

                0 -> {
                    id = beginStructure.decodeStringElement(serialDesc, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    // Nullable elements go through decodeNullableSerializableElement with the
                    // current value as the previous argument, so a null in the input stores null.
                    // If a key repeats, the later value replaces the earlier one and the bit is
                    // simply set again.
                    owner = beginStructure.decodeNullableSerializableElement(serialDesc, 1, Long.serializer(), owner)
                    seenMask = seenMask or 2
                }

                2 -> {
                    robot = beginStructure.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), robot)
                    seenMask = seenMask or 4
                }

                3 -> {
                    robotId = beginStructure.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), robotId)
                    seenMask = seenMask or 8
                }

                4 -> {
                    accountId = beginStructure.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), accountId)
                    seenMask = seenMask or 16
                }

                5 -> {
                    assetId = beginStructure.decodeStringElement(serialDesc, 5)
                    seenMask = seenMask or 32
                }

                6 -> {
                    // Required numeric elements use the primitive decode calls, so they never hold
                    // null; amount stays 0.0 only if the element is absent.
                    amount = beginStructure.decodeDoubleElement(serialDesc, 6)
                    seenMask = seenMask or 64
                }

                7 -> {
                    prevSum = beginStructure.decodeNullableSerializableElement(serialDesc, 7, Double.serializer(), prevSum)
                    seenMask = seenMask or 128
                }

                8 -> {
                    direction = beginStructure.decodeStringElement(serialDesc, 8)
                    seenMask = seenMask or 256
                }

                9 -> {
                    // Durations and timestamps such as createdAt are read as Long, matching the
                    // Long serializers at those indices in childSerializers.
                    duration = beginStructure.decodeLongElement(serialDesc, 9)
                    seenMask = seenMask or 512
                }

                10 -> {
                    result = beginStructure.decodeNullableSerializableElement(serialDesc, 10, String.serializer(), result)
                    seenMask = seenMask or 1024
                }

                11 -> {
                    createdAt = beginStructure.decodeLongElement(serialDesc, 11)
                    seenMask = seenMask or 2048
                }

                12 -> {
                    placedAt = beginStructure.decodeNullableSerializableElement(serialDesc, 12, Long.serializer(), placedAt)
                    seenMask = seenMask or 4096
                }

                13 -> {
                    finishedAt = beginStructure.decodeNullableSerializableElement(serialDesc, 13, Long.serializer(), finishedAt)
                    seenMask = seenMask or 8192
                }

                14 -> {
                    platformId = beginStructure.decodeStringElement(serialDesc, 14)
                    seenMask = seenMask or 16384
                }

                15 -> {
                    requestId = beginStructure.decodeNullableSerializableElement(serialDesc, 15, String.serializer(), requestId)
                    seenMask = seenMask or 32768
                }

                16 -> {
                    status = beginStructure.decodeNullableSerializableElement(serialDesc, 16, String.serializer(), status)
                    seenMask = seenMask or 65536
                }

                17 -> {
                    profit = beginStructure.decodeDoubleElement(serialDesc, 17)
                    seenMask = seenMask or 131072
                }

                18 -> {
                    currency = beginStructure.decodeNullableSerializableElement(serialDesc, 18, String.serializer(), currency)
                    seenMask = seenMask or 262144
                }

                19 -> {
                    valueOpen = beginStructure.decodeDoubleElement(serialDesc, 19)
                    seenMask = seenMask or 524288
                }

                20 -> {
                    // valueClose is nullable while valueOpen at index 19 is a required primitive
                    // Double, so the two use different decode calls.
                    valueClose = beginStructure.decodeNullableSerializableElement(serialDesc, 20, Double.serializer(), valueClose)
                    seenMask = seenMask or 1048576
                }

                21 -> {
                    strategy = beginStructure.decodeNullableSerializableElement(serialDesc, 21, String.serializer(), strategy)
                    seenMask = seenMask or 2097152
                }

                22 -> {
                    indicator = beginStructure.decodeNullableSerializableElement(serialDesc, 22, String.serializer(), indicator)
                    seenMask = seenMask or 4194304
                }

                23 -> {
                    // isClosed is optional but not nullable, so it is read with
                    // decodeBooleanElement and stays false when absent.
                    isClosed = beginStructure.decodeBooleanElement(serialDesc, 23)
                    // 8388608 is 1 shl 23, the highest bit. When all 24 elements are read,
                    // seenMask equals 16777215.
                    seenMask = seenMask or 8388608
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure only after the loop has consumed every element, and before any
        // DealBet is built.
        beginStructure.endStructure(serialDesc)
        // The arguments follow descriptor index order after the leading mask. Reordering them
        // would put values into the wrong properties without any error for fields of the same
        // type.
        return DealBet(seenMask, id, owner, robot, robotId, accountId, assetId, amount, prevSum, direction, duration, result, createdAt, placedAt, finishedAt, platformId, requestId, status, profit, currency, valueOpen, valueClose, strategy, indicator, isClosed)
    }

    /**
     * Serializer i describes element i. Nullable wrappers appear exactly where deserialize uses
     * decodeNullableSerializableElement, and plain serializers appear where it uses the primitive
     * or string decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, 
        String.serializer().nullable, String.serializer(), Double.serializer(), Double.serializer().nullable, 
        String.serializer(), Long.serializer(), String.serializer().nullable, Long.serializer(), 
        Long.serializer().nullable, Long.serializer().nullable, String.serializer(), String.serializer().nullable, 
        String.serializer().nullable, Double.serializer(), String.serializer().nullable, Double.serializer(), 
        Double.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer())
    }
}
