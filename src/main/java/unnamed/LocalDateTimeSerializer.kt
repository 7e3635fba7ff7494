/*
 * Converts DateTimeValue to and from text under a string descriptor. Decoding parses ISO-8601
 * local date-time text with java.time.LocalDateTime.
 */
package unnamed

import java.time.LocalDateTime
import java.time.format.DateTimeParseException

object LocalDateTimeSerializer : ElementSerializer {
    @JvmField
    val DESCRIPTOR: NamedDescriptor = DurationChecks.stringDescriptor("kotlinx.datetime.LocalDateTime")

    override fun descriptor(): ElementDescriptor = DESCRIPTOR

    override fun serialize(encoder: ValueEncoder, value: Any) {
        val value = value as DateTimeValue
        // Encoding writes the value's toString output as a plain string.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: ValueDecoder): Any {
        val input = decoder.decodeString()
        val notation = DateTimeFormats.ISO
        return try {
            DateTimeValue(LocalDateTime.parse(input))
        } catch (e: DateTimeParseException) {
            throw InvalidArgumentException(e)
        }
    }
}
