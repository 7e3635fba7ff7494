/*
 * Names JsonElement and JsonNavigator under further aliases, and adds JsonPrimitive factories on
 * JsonElement's companion and on nullable receivers; every factory turns null into JsonNull.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

// A JSON value of an event's properties: kotlinx.serialization's JsonElement, with the
// JsonPrimitive factories that the events call on it.
typealias JsonValue = JsonElement

/**
 * EncodedValue and JsonPrimitiveValue are both JsonElement, not JsonPrimitive, so they can also
 * hold objects and arrays.
 */
typealias EncodedValue = JsonElement

typealias JsonPrimitiveValue = JsonElement

typealias JsonValues = JsonNavigator

/**
 * These are called as JsonElement.ofString("x"); within each group, the string and number variants
 * differ only by name.
 */
fun JsonElement.Companion.ofString(value: String?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.string(value: String?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.c(value: String?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.of(value: String?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.wrap(value: String?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.ofNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.number(value: Number?): JsonPrimitive = JsonPrimitive(value)
fun JsonElement.Companion.b(value: Number?): JsonPrimitive = JsonPrimitive(value)

/** An event property from a value that may be missing (a JSON null then). */
fun String?.wrapString(): JsonPrimitive = JsonPrimitive(this)
/**
 * A null Long gives JsonNull, and any other Long gives a number primitive.
 */
fun Long?.wrapLong(): JsonPrimitive = JsonPrimitive(this)
fun toPropertyValue(value: String?): JsonPrimitive = JsonPrimitive(value)

/** kotlinx.serialization.json's JsonPrimitive factories under their minified facade's names. */
object zW0 {
    // a, b and c take a Boolean, a Number and a String, in that order.
    fun a(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    fun b(value: Number?): JsonPrimitive = JsonPrimitive(value)

    fun c(value: String?): JsonPrimitive = JsonPrimitive(value)
}
