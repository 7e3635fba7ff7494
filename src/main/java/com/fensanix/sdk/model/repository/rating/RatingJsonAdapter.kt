/*
 * Converts Rating to and from a JSON object with keys rate and comment, using the same mask scheme
 * as the contact adapter. Present keys clear bits, and a complete object uses the plain
 * constructor. A partial object goes through a cached reflected constructor that supplies
 * defaults.
 */
package com.fensanix.sdk.model.repository.rating

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonAdapter
import unnamed.JsonMapper
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Util

/**
 * Generated JSON adapter for [Rating].
 */
class RatingJsonAdapter(moshi: JsonMapper) : JsonAdapter<Rating>() {
    private val options: JsonOptions = JsonOptions.of("rate", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "rate")

    @Volatile
    private var constructorRef: Constructor<Rating>? = null

    override fun fromJson(reader: JsonReader): Rating {
        var localRate: String? = null
        var localComment: String? = null
        // Bit 0 tracks rate and bit 1 tracks comment; a set bit means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                0 -> {
                    localRate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rate", "rate", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    localComment = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("comment", "comment", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both property bits cleared: every field was present in the JSON
        if (mask0 == -4) {
            return Rating(
                localRate!!,
                localComment!!
            )
        }

        // Looked up once with the two strings, the int mask and a marker, then stored for reuse.
        val constructorRef = this.constructorRef ?:
                Rating::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.java, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
        }
        // Example: with only comment present, mask0 = -1 and ~2 = -3, so bit 0 stays set and rate
        // becomes the empty default.
        return constructorRef.newInstance(
                localRate,
                localComment,
                mask0,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value_: Rating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        stringAdapter.toJson(writer, value_.rate)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    /**
     * Capacity 28 equals the length of "GeneratedJsonAdapter(Rating)": 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Rating").append(')')
    }
}
