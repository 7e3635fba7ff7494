/*
 * Converts Device to and from JSON with Moshi, matching keys by their index in a fixed options
 * table. Parsing gathers fields into local nullables and uses a bit mask to record whether
 * platform appeared. It then calls either the plain constructor or a cached reflective one that
 * lets Kotlin supply the platform default. Writing always emits all three keys in order.
 */
package com.fensanix.sdk.model.pojo.push

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE. DO NOT MODIFY.
 */
public class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
  /**
   * The index order here decides the when branches in fromJson: 0 is device_id, 1 is platform and
   * 2 is token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id", "platform", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  /**
   * The first reflective lookup is cached here, and later parses reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<Device>? = null

  override fun fromJson(reader: JsonReader): Device {
    reader.beginObject()

    // With all bits set, every defaulted parameter still takes its default; only bit 1 (value 2),
    // which stands for platform, is ever cleared.
    var mask0 = -1
    var deviceId: String? = null
    var platform: String? = null
    var token: String? = null

    // A key seen twice keeps its later value, and an explicit JSON null for any known key throws
    // at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "device_id", reader)
        }

        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          // Clear the platform bit so its default value is not applied
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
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
    // This is equal only when platform was read (-1 and 0xfffffffd gives 0xfffffffd), so the
    // direct constructor suffices and the cast cannot fail.
    if (mask0 == 0xfffffffd.toInt()) {
      return Device(
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          platform = platform as String,
          token = token ?: throw Util.missingProperty("token", "token", reader)
      )
    }

    // Otherwise platform is null and bit 1 is still set, so the synthetic constructor, given the
    // mask and a null marker, substitutes "android".
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Device> = this.constructorRef ?:
        Device::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
        platform,
        token ?: throw Util.missingProperty("token", "token", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Device").append(')') }
}
