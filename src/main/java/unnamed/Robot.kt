package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class Robot(
    val sessionId: String,
    val id: String,
    val owner: Long,
    val status: String,
    val profit: Double,
    val settings: RobotSettings,
    val createdAt: Long,
    val launchedAt: Long,
    val stoppedAt: Long? = null,
    val stopReason: String? = null,
    val retriesCount: Int,
    val error: String? = null,
) : BaseModel() {
    /**
     * True only when stopReason equals StopReasonCode.ERROR's value; a null stopReason gives false.
     */
    val stopReasonIsError = stopReason == StopReasonCode.ERROR.value

    /**
     * The decoding constructor: seen1 has bit n set for each element n read; _id to launchedAt and
     * retriesCount are required. stopReasonIsError is always worked out from stopReason again.
     */
    constructor(
        seen1: Int,
        sessionId: String?,
        id: String?,
        owner: Long,
        status: String?,
        profit: Double,
        settings: RobotSettings?,
        createdAt: Long,
        launchedAt: Long,
        stoppedAt: Long?,
        stopReason: String?,
        retriesCount: Int,
        error: String?,
        @Suppress("UNUSED_PARAMETER") stopReasonIsError: Boolean,
    ) : this(
        sessionId.also { if ((seen1 and 1279) != 1279) throwMissingFieldException(seen1, 1279, RobotSerializer.descriptor) }!!,
        id!!, owner, status!!, profit, settings!!, createdAt, launchedAt,
        if ((seen1 and 256) == 0) null else stoppedAt,
        if ((seen1 and 512) == 0) null else stopReason,
        retriesCount,
        if ((seen1 and 2048) == 0) null else error,
    )

    companion object {
        /** Writes the elements in descriptor order; the optional ones only when set or when defaults are encoded. */
        @JvmStatic
        fun writeSelf(self: Robot, output: CompositeEncoder, descriptor: SerialDescriptor) {
            output.encodeStringElement(descriptor, 0, self.sessionId)
            output.encodeStringElement(descriptor, 1, self.id)
            output.encodeLongElement(descriptor, 2, self.owner)
            output.encodeStringElement(descriptor, 3, self.status)
            output.encodeDoubleElement(descriptor, 4, self.profit)
            output.encodeSerializableElement(descriptor, 5, RobotSettings.serializer(), self.settings)
            output.encodeLongElement(descriptor, 6, self.createdAt)
            output.encodeLongElement(descriptor, 7, self.launchedAt)
            output.writeOptional(descriptor, 8, Long.serializer(), self.stoppedAt)
            output.writeOptional(descriptor, 9, String.serializer(), self.stopReason)
            output.encodeIntElement(descriptor, 10, self.retriesCount)
            output.writeOptional(descriptor, 11, String.serializer(), self.error)
            if (output.shouldEncodeElementDefault(descriptor, 12)) {
                output.encodeBooleanElement(descriptor, 12, self.stopReasonIsError)
            }
        }
    }
}
