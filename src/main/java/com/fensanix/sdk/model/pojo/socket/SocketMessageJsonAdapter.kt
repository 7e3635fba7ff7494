/*
 * Converts SocketMessage to and from a JSON object with a required "type" string and six optional
 * nullable strings. Reading decodes each recognised key through one of two string delegates,
 * clears a mask bit for each optional key it sees, and skips unknown keys. The mask then chooses
 * either the plain constructor or a cached reflective one that applies defaults to optional keys
 * never seen. Writing emits all seven keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.socket

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

internal class SocketMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SocketMessage>() {
    /**
     * This index order sets the when branches below: 0 is "type", and 1 through 6 are the optional
     * keys, each clearing the bit with the same number.
     */
    private val options: Options =
            Options.of("type", "data", "id", "context", "to", "from", "parent")

    private val typeAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java, emptySet(),
                    "type")
    /**
     * One nullable adapter serves all six optional keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                    String::class.java, emptySet(),
                    "data")

    @Volatile
    private var constructorRef: Constructor<SocketMessage>? = null

    public override fun fromJson(reader: JsonReader): SocketMessage {
        var type: String? = null
        var data: String? = null
        var id: String? = null
        var context: String? = null
        var to: String? = null
        var from: String? = null
        var parent: String? = null
        // "type" clears no bit, so only bits 1 to 6 ever change.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "type" fails here, while an absent "type" fails later when
                    // the object is built.
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the property is set to null
                    // instead of taking its default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    parent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so the primary constructor can be used directly
        if (mask0 == 0xffffff81.toInt()) {
            // 0xffffff81 equals ~0x7E, with bits 1 to 6 cleared; "type" is checked separately
            // because it has no bit.
            return SocketMessage(type ?: throw Util.missingProperty("type", "type", reader),
                    data,
                    id,
                    context,
                    to,
                    from,
                    parent)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<SocketMessage> = this.constructorRef ?:
            SocketMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // For {"type":"x","id":"1"} only bit 2 is cleared, giving 0xfffffffb, so data,
            // context, to, from and parent take their defaults; the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader),
                    data,
                    id,
                    context,
                    to,
                    from,
                    parent,
                    mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SocketMessage?) {
        writeSocketMessage(writer, value_)
    }

    /**
     * Every key is written on each call, with null optional values handed to the delegate rather
     * than skipped.
     */
    fun writeSocketMessage(writer: JsonWriter, value_: SocketMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }

    /**
     * Capacity 35 matches the length of "GeneratedJsonAdapter(SocketMessage)".
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SocketMessage").append(')')
    }
}
