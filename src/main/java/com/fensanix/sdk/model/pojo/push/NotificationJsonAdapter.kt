/*
 * Converts Notification to and from JSON with Moshi, reading the string under body_loc_key and the
 * string list under body_loc_args. Unknown keys are skipped. An explicit null throws at once, and
 * a missing key throws after the object closes. Writing emits both keys in order through the
 * string and list adapters.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE. DO NOT MODIFY.
 */
public class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
  /**
   * Index 0 maps to key and index 1 maps to args in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body_loc_key", "body_loc_args")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * This adapter is built for List<String>, so each element in body_loc_args must be a JSON
   * string.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "args")

  override fun fromJson(reader: JsonReader): Notification {
    reader.beginObject()

    var key: String? = null
    var args: List<String>? = null

    // When a key repeats, its later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "body_loc_key",
              reader)
        }

        1 -> {
          args = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("args", "body_loc_args",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty args array is accepted, and only an absent one throws.
    return Notification(
        key = key ?: throw Util.missingProperty("key", "body_loc_key", reader),
        args = args ?: throw Util.missingProperty("args", "body_loc_args", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body_loc_key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("body_loc_args")
    listAdapter.toJson(writer, value_.args)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Notification").append(')') }
}
