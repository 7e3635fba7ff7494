/*
 * Encodes values to JSON text and decodes them from either text or an already-parsed node tree,
 * using the settings and serializers module it was built with. Text decoding runs a streaming
 * decoder over a string lexer. Tree decoding picks a decoder that matches the node's kind. The
 * companion object is a ready-made instance with preset settings and an empty module.
 */
package unnamed

public abstract class AnnotationScanner(internal val configuration: JsonSettings, override val serializersModule: ModuleContext) : TextFormat {

    public fun <T> encodeToString(serializer: SerialStrategy<T>, value: T): String {
        val result = JsonTextBuffer()
        try {
            AppUtils2.encodeJsonTo(this, result, serializer, value)
            return result.toString()
        } finally {
            result.release()
        }
    }

    public fun <T> decodeFromString(deserializer: SerialStrategy<T>, string: String): T {
        val lexer = StringLexer(string)
        val input = StreamingDecoder(this, DecodeMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeValue(deserializer)
        // Called after decoding so that any text left after the first value causes a failure
        // instead of being ignored.
        lexer.expectEnd()
        return result
    }

    public fun <T> decodeFromJsonElement(
        deserializer: SerialStrategy<T>,
        element: JsonNode
    ): T {
        // Object, array, literal and null nodes each get their own decoder, and any other node
        // kind throws.
        val input = when (element) {
            is ObjectNode -> ObjectNodeDecoder(this, element, null, null)
            is ArrayNode -> ArrayNodeDecoder(this, element)
            is LiteralNode, NullNode -> PrimitiveNodeDecoder(this, element as PrimitiveNode)
            else -> throw UnexpectedOrdinalException(0)
        }
        return input.decodeValue(deserializer)
    }

    public val charPool: PhoneTextWatcher = PhoneTextWatcher(20)

    public companion object Default : AnnotationScanner(
        JsonSettings(
            false, false, false, false, false, true, "    ", false, false, "type", false, true, false,
            false, DiscriminatorMode.POLYMORPHIC
        ),
        emptyModuleContext
    )
}
