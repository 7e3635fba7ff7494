/*
 * Collects JsonPrimitive factories under many names, each giving the same result for the same
 * argument, plus casts of a JsonElement to its primitive, object or array form.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// kotlinx.serialization.json's JsonPrimitive factories and element casts.
object JsonNavigator {
    @JvmStatic
    fun primitive(value: String?): JsonPrimitive = JsonPrimitive(value)
    /**
     * A null argument gives JsonNull; a string gives a primitive with isString true, and numbers
     * and booleans give ones with isString false.
     */
    fun primitive(value: Number?): JsonPrimitive = JsonPrimitive(value)
    fun primitive(value: Boolean?): JsonPrimitive = JsonPrimitive(value)
    fun primitiveOf(value: String?): JsonPrimitive = JsonPrimitive(value)
    fun ofString(value: String?): JsonPrimitive = JsonPrimitive(value)
    fun ofNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)
    fun ofBoolean(value: Boolean?): JsonPrimitive = JsonPrimitive(value)
    fun fromString(value: String?): JsonPrimitive = JsonPrimitive(value)
    fun fromNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)
    fun toJson(value: String?): JsonPrimitive = JsonPrimitive(value)
    fun toJson(value: Number?): JsonPrimitive = JsonPrimitive(value)
    fun toJsonValue(value: String?): JsonPrimitive = JsonPrimitive(value)
    fun wrap(value: String?): JsonPrimitive = JsonPrimitive(value)
    /**
     * Each cast throws IllegalArgumentException when the element is of another kind, and JsonNull
     * passes asPrimitive.
     */
    fun asPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive
    fun asObject(element: JsonElement): JsonObject = element.jsonObject
    fun asArray(element: JsonElement): JsonArray = element.jsonArray
}

/**
 * The same factories as extensions, so a null receiver also gives JsonNull.
 */
fun String?.toJsonValue(): JsonPrimitive = JsonPrimitive(this)

fun Number?.toJsonValue(): JsonPrimitive = JsonPrimitive(this)

fun Boolean?.toJsonValue(): JsonPrimitive = JsonPrimitive(this)
