package com.fensanix.sdk.model.pojo.push

import unnamed.YW0
import unnamed.eW0
import unnamed.yN2
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE. DO NOT MODIFY.
 */
public class UJsonAdapter(moshi: Moshi) : eW0<U>() {
  /**
   * Index order here must match the when branches: pushId is 0, user is 1.
   */
  private val options: YW0 = YW0.a("push_id", "user")

  private val stringAdapter: eW0<String> = moshi.c(String::class.java, emptySet(),
      "pushId")

  override fun a(reader: JsonReader): U {
    reader.d()

    var pushId: String? = null
    var user: String? = null

    while (reader.h()) {
      when (reader.F(options)) {
        0 -> {
          pushId = stringAdapter.a(reader) ?: throw yN2.l("pushId", "push_id",
              reader)
        }

        1 -> {
          user = stringAdapter.a(reader) ?: throw yN2.l("user", "user", reader)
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
    // A key absent from the object fails here, after parsing, rather than yielding null.
    return U(
        pushId = pushId ?: throw yN2.f("pushId", "push_id", reader),
        user = user ?: throw yN2.f("user", "user", reader)
    )
  }

  /**
   * Writes push_id then user; a null value is rejected.
   */
  override fun g(writer: JsonWriter, value_: U?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.g("push_id")
    stringAdapter.g(writer, value_.pushId)
    writer.g("user")
    stringAdapter.g(writer, value_.user)
    writer.e()
  }

  override fun toString(): String = buildString(23) { append("GeneratedJsonAdapter(").append("U").append(')') }
}
