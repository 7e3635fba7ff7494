/*
 * Converts Response to and from a JSON object keyed "ok" and "error_list". Reading decodes each
 * known key through a delegate adapter and clears that key's bit in a mask. The mask then picks
 * either the plain constructor or a cached reflective one that fills defaults for absent keys.
 * Writing emits both keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.response

import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
import unnamed.Util

internal class ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the branch numbers in
     * fromJson and which mask bit each branch clears.
     */
    private val options: Options = Options.of("ok", "error_list")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(
                    Boolean::class.javaPrimitiveType, emptySet(),
                    "isOk")
    private val errorListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "errorList")

    /**
     * The constructor is looked up on first need and then reused; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    public override fun fromJson(reader: JsonReader): Response {
        var isOk: Boolean = false
        var errorList: List<String>? = null
        // All bits start set; bit 0 is cleared when "ok" is read, and bit 1 when "error_list" is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isOk = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOk",
                            "ok", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    errorList = errorListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Keys outside the option list are skipped along with their values, so extra
                    // fields never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly
        if (mask0 == 0xfffffffc.toInt()) {
            return Response(isOk, errorList)
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<Response> = this.constructorRef
                    ?: Response::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // A set bit makes that parameter take its declared default. For {"ok":true} the mask
            // is 0xfffffffe, so only bit 1 is set and errorList falls back to its default; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(isOk,
                    errorList,
                    mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Response?) {
        writeResponse(writer, value_)
    }

    fun writeResponse(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.isOk)
        writer.name("error_list")
        errorListAdapter.toJson(writer, value_.errorList)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the length of "GeneratedJsonAdapter(Response)".
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Response").append(')')
    }
}
