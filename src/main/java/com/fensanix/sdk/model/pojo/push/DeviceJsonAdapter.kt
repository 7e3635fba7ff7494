package com.fensanix.sdk.model.pojo.push

import java.lang.reflect.Constructor
import unnamed.YW0
import unnamed.eW0
import unnamed.yN2
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE. DO NOT MODIFY.
 */
public class DeviceJsonAdapter(moshi: Moshi) : eW0<Device>() {
  /**
   * Option indices 0, 1 and 2 follow this name order and match the when branches below.
   */
  private val options: YW0 = YW0.a("device_id", "platform", "token")

  private val stringAdapter: eW0<String> = moshi.c(String::class.java, emptySet(),
      "deviceId")

  @Volatile
  private var constructorRef: Constructor<Device>? = null

  override fun a(reader: JsonReader): Device {
    reader.d()

    // Each set bit marks a parameter whose Kotlin default applies; starting at -1 means all
    // defaults apply.
    var mask0 = -1
    var deviceId: String? = null
    var platform: String? = null
    var token: String? = null

    while (reader.h()) {
      when (reader.F(options)) {
        0 -> {
          // A JSON null for a required field fails immediately rather than producing an empty
          // value.
          deviceId = stringAdapter.a(reader) ?: throw yN2.l("deviceId",
              "device_id", reader)
        }

        1 -> {
          platform = stringAdapter.a(reader) ?: throw yN2.l("platform",
              "platform", reader)
          // Clear the platform bit so its default value is not applied
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          token = stringAdapter.a(reader) ?: throw yN2.l("token", "token",
              reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.I()
          // Unknown names and their values are skipped, so extra server fields never fail parsing.
          reader.K()
        }
      }
    }
    reader.f()
    // Only the platform bit cleared means every default-bearing field was read, so the plain
    // constructor suffices.
    if (mask0 == 0xfffffffd.toInt()) {
      return Device(
          deviceId = deviceId ?: throw yN2.f("deviceId", "device_id", reader),
          platform = platform as String,
          token = token ?: throw yN2.f("token", "token", reader)
      )
    }

    // The synthetic defaults constructor takes the mask plus a trailing marker argument, and is
    // looked up once then cached.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Device> = this.constructorRef ?:
        Device::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, yN2.c)
        .also { this.constructorRef = it }
    // Passing a null platform with its bit still set lets the constructor substitute "android".
    return localConstructor.newInstance(
        deviceId ?: throw yN2.f("deviceId", "device_id", reader),
        platform,
        token ?: throw yN2.f("token", "token", reader),
        mask0,
        null
    )
  }

  /**
   * Writes all three fields, platform included, in the fixed order device_id, platform, token.
   */
  override fun g(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.g("device_id")
    stringAdapter.g(writer, value_.deviceId)
    writer.g("platform")
    stringAdapter.g(writer, value_.platform)
    writer.g("token")
    stringAdapter.g(writer, value_.token)
    writer.e()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Device").append(')') }
}
