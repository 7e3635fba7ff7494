/*
 * Serializes and deserializes any JSON tree node by handing writes to the library's primitive,
 * object or array serializer and reading a whole element from a JSON decoder. The descriptor marks
 * the type as a sealed polymorphic root, so formats treat each value as one of its subtypes.
 */
package unnamed

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonPrimitiveSerializer

internal object JsonElementSerializer : kotlinx.serialization.KSerializer<JsonElement> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(
            "kotlinx.serialization.json.JsonElement",
            PolymorphicKind.SEALED,
            *arrayOf<SerialDescriptor>(),
            builder = NodeScope.elementBuilder,
        )

    override fun serialize(encoder: Encoder, value: JsonElement) {
        JsonElementChecks.verify(encoder)
        // JsonNull is a JsonPrimitive subtype, so it takes the first branch. The three branches
        // cover every JsonElement subtype.
        if (value is JsonPrimitive) encoder.encodeSerializableValue(JsonPrimitiveSerializer, value) else if (value is JsonObject) encoder.encodeSerializableValue(JsonObjectSerializer, value) else if (value is JsonArray) encoder.encodeSerializableValue(JsonArraySerializer, value)
    }

    override fun deserialize(decoder: Decoder): JsonElement =
        JsonElementChecks.asJsonDecoder(decoder).decodeJsonElement()
}
