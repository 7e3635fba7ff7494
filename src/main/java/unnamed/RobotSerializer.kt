/*
 * Converts Robot to and from kotlinx.serialization formats through a fixed structure of thirteen
 * elements described by the descriptor. Serializing opens a structure and hands the encoder to
 * Robot.writeSelf. Deserializing reads elements in whatever order the decoder reports them and
 * records each one as a bit in a mask. It then passes that mask, together with all thirteen
 * values, to a Robot constructor. The descriptor, the decoding branches and childSerializers all
 * number elements 0 to 12 in the same order, so they have to change together.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.UnknownFieldException

public object RobotSerializer : GeneratedSerializer<Robot> {
    /**
     * The second addElement argument marks an element optional, and only stoppedAt, stopReason,
     * error and stopReasonIsError are marked so. The required elements are indices 0 to 7 plus 10,
     * which correspond to mask bits 0x4FF. Element 0 has the serial name "_id", while the local
     * that receives it is id.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.Robot", this, 13).apply { addElement("_id", false)
addElement("robotId", false)
addElement("owner", false)
addElement("status", false)
addElement("profit", false)
addElement("settings", false)
addElement("createdAt", false)
addElement("launchedAt", false)
addElement("stoppedAt", true)
addElement("stopReason", true)
addElement("retriesCount", false)
addElement("error", true)
addElement("stopReasonIsError", true)
 }

    /**
     * Robot has no type parameters; this returns the shared empty array.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    public override fun serialize(
        encoder: Encoder,
        `value`: Robot,
    ): Unit {
        // writeSelf gets the open composite encoder and the descriptor. endStructure has to follow
        // it to close the structure the encoder opened.
        val output = encoder.beginStructure(descriptor)
        Robot.writeSelf(`value`, output, descriptor)
        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): Robot {
        // seen1 collects bit n for each decoded index n. For example, input containing every
        // element except stoppedAt (index 8, bit 0x100) ends with 0x1FFF minus 0x100, which is
        // 0x1EFF.
        var `seen1`: Int = 0

        var id: String? = null

        var robotId: String? = null

        // Locals start at 0, 0.0, false or null. An element absent from the input keeps that
        // placeholder and leaves its bit clear in seen1, and both are passed to the constructor.
        var owner: Long = 0

        var status: String? = null

        var profit: Double = 0.0

        var settings: RobotSettings? = null

        var createdAt: Long = 0

        var launchedAt: Long = 0

        var stoppedAt: Long? = null

        var stopReason: String? = null

        var retriesCount: Int = 0

        var error: String? = null

        var stopReasonIsError: Boolean = false

        val input = decoder.beginStructure(descriptor)
        var inputDone = false
        while (!inputDone) {
            // The loop ends only on DECODE_DONE, and any other index outside 0 to 12 throws
            // UnknownFieldException. If an element repeats, the later value overwrites the earlier
            // one. For settings and the nullable elements, the earlier value is passed in as the
            // previous value.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> inputDone = true
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    `seen1` = `seen1` or 0x00000001
                }
                1 -> {
                    robotId = input.decodeStringElement(descriptor, 1)
                    `seen1` = `seen1` or 0x00000002
                }
                2 -> {
                    owner = input.decodeLongElement(descriptor, 2)
                    `seen1` = `seen1` or 0x00000004
                }
                3 -> {
                    status = input.decodeStringElement(descriptor, 3)
                    `seen1` = `seen1` or 0x00000008
                }
                4 -> {
                    profit = input.decodeDoubleElement(descriptor, 4)
                    `seen1` = `seen1` or 0x00000010
                }
                5 -> {
                    settings = input.decodeSerializableElement(descriptor, 5, RobotSettings.serializer(),
                            settings)
                    `seen1` = `seen1` or 0x00000020
                }
                6 -> {
                    createdAt = input.decodeLongElement(descriptor, 6)
                    `seen1` = `seen1` or 0x00000040
                }
                7 -> {
                    launchedAt = input.decodeLongElement(descriptor, 7)
                    `seen1` = `seen1` or 0x00000080
                }
                8 -> {
                    // Elements 8, 9 and 11 can decode as null, so they use nullable element
                    // decoding with the matching Long or String serializer.
                    stoppedAt = input.decodeNullableSerializableElement(descriptor, 8,
                            LongSerializer, stoppedAt)
                    `seen1` = `seen1` or 0x00000100
                }
                9 -> {
                    stopReason = input.decodeNullableSerializableElement(descriptor, 9,
                            StringSerializer, stopReason)
                    `seen1` = `seen1` or 0x00000200
                }
                10 -> {
                    retriesCount = input.decodeIntElement(descriptor, 10)
                    `seen1` = `seen1` or 0x00000400
                }
                11 -> {
                    error = input.decodeNullableSerializableElement(descriptor, 11,
                            StringSerializer, error)
                    `seen1` = `seen1` or 0x00000800
                }
                12 -> {
                    // stopReasonIsError is optional but not nullable. When it is absent it stays
                    // false and bit 0x1000 stays unset.
                    stopReasonIsError = input.decodeBooleanElement(descriptor, 12)
                    `seen1` = `seen1` or 0x00001000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Robot(
            seen1,
            id,
            robotId,
            owner,
            status,
            profit,
            settings,
            createdAt,
            launchedAt,
            stoppedAt,
            stopReason,
            retriesCount,
            error,
            stopReasonIsError,
        )
    }

    /**
     * Positions here must match descriptor indices. The three nullable wrappers sit at 8, 9 and
     * 11, matching the nullable decode calls, while index 12 uses the plain BooleanSerializer.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        LongSerializer,
        StringSerializer,
        DoubleSerializer,
        RobotSettings.serializer(),
        LongSerializer,
        LongSerializer,
        LongSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer,
        StringSerializer.nullable,
        BooleanSerializer,
    )
}
