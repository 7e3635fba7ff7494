/*
 * Converts U to and from JSON with Moshi, using one shared string adapter for both push_id and
 * user. Parsing fills two local nullables, skips unknown keys and builds U only once the object
 * has closed. A field that is missing or explicitly null causes an exception.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE. DO NOT MODIFY.
 */
public class UJsonAdapter(moshi: Moshi) : JsonAdapter<U>() {
  /**
   * Index 0 maps to pushId and index 1 maps to user.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("push_id", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushId")

  override fun fromJson(reader: JsonReader): U {
    reader.beginObject()

    var pushId: String? = null
    var user: String? = null

    // A key seen twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pushId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushId", "push_id",
              reader)
        }

        1 -> {
          user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected here, after endObject, so the error names the absent
    // property.
    return U(
        pushId = pushId ?: throw Util.missingProperty("pushId", "push_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * Both keys are always written, push_id first.
   */
  override fun toJson(writer: JsonWriter, value_: U?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_id")
    stringAdapter.toJson(writer, value_.pushId)
    writer.name("user")
    stringAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  override fun toString(): String = buildString(23) { append("GeneratedJsonAdapter(").append("U").append(')') }
}
