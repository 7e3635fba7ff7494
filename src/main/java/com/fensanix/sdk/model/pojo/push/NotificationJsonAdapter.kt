package com.fensanix.sdk.model.pojo.push

import unnamed.YW0
import unnamed.eW0
import unnamed.mq2
import unnamed.yN2
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE. DO NOT MODIFY.
 */
public class NotificationJsonAdapter(moshi: Moshi) : eW0<Notification>() {
  /**
   * Index order here must match the when branches: key is 0, args is 1.
   */
  private val options: YW0 = YW0.a("body_loc_key", "body_loc_args")

  private val stringAdapter: eW0<String> = moshi.c(String::class.java, emptySet(),
      "key")

  /**
   * Element type is kept so each list item is read as a String.
   */
  private val listAdapter: eW0<List<String>> =
      moshi.c(mq2.m(List::class.java, String::class.java), emptySet(), "args")

  override fun a(reader: JsonReader): Notification {
    reader.d()

    var key: String? = null
    var args: List<String>? = null

    while (reader.h()) {
      when (reader.F(options)) {
        0 -> {
          key = stringAdapter.a(reader) ?: throw yN2.l("key", "body_loc_key",
              reader)
        }

        1 -> {
          args = listAdapter.a(reader) ?: throw yN2.l("args", "body_loc_args",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.I()
          // Skipping the value keeps the reader aligned on the next name.
          reader.K()
        }
      }
    }
    reader.f()
    // Missing keys fail after the object closes, naming both the property and JSON key.
    return Notification(
        key = key ?: throw yN2.f("key", "body_loc_key", reader),
        args = args ?: throw yN2.f("args", "body_loc_args", reader)
    )
  }

  /**
   * A null value is rejected; nullable writes need a null-safe wrapper.
   */
  override fun g(writer: JsonWriter, value_: Notification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.g("body_loc_key")
    stringAdapter.g(writer, value_.key)
    writer.g("body_loc_args")
    listAdapter.g(writer, value_.args)
    writer.e()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Notification").append(')') }
}
