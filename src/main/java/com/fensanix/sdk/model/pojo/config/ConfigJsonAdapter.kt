/*
 * Converts Config to and from a JSON object. fromJson matches each key against the options table,
 * reads its value with a per-type adapter, and tracks in a bit mask which optional fields
 * appeared. The mask then picks either the plain constructor or a cached reflective one that fills
 * in defaults. toJson writes the seven keys in a fixed order through the same adapters.
 */
package com.fensanix.sdk.model.pojo.config

import com.fensanix.sdk.model.pojo.rate.RateSettings
import java.lang.reflect.Constructor
import unnamed.JsonAdapter
import unnamed.JsonMapper
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Util

internal class ConfigJsonAdapter(
  moshi: JsonMapper
) : JsonAdapter<Config>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * site_id through 6 for rate_settings, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "site_id", 
      "chatserver_host", 
      "api_host", 
      "files_host", 
      "license", 
      "show_rate_form", 
      "rate_settings"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "siteId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "license")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "showRateForm")

  private val nullableRateSettingsAdapter: JsonAdapter<RateSettings?> =
      moshi.adapter(RateSettings::class.java, emptySet(), "rateSettings")

  /**
   * The defaults-aware constructor is looked up on first need and then reused. Concurrent first
   * calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Config>? = null

  override fun fromJson(reader: JsonReader): Config {
    var siteId: String? = null
    var chatserverHost: String? = null
    var apiHost: String? = null
    var filesHost: String? = null
    var license: Boolean? = null
    var showRateForm: Int? = null
    var rateSettings: RateSettings? = null
    // All bits start set. Bits 4, 5 and 6 match the parameter positions of license, showRateForm
    // and rateSettings, and each is cleared when its key is read, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null value throws here, while an absent key is caught later by
        // missingProperty. A repeated key overwrites the earlier value.
        0 -> siteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteId",
            "site_id", reader)
        1 -> chatserverHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "chatserverHost", "chatserver_host", reader)
        2 -> apiHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiHost",
            "api_host", reader)
        3 -> filesHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filesHost",
            "files_host", reader)
        4 -> {
          license = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          showRateForm = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          rateSettings = nullableRateSettingsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with only bits 4 to 6 cleared, so it means all three optional keys were
    // present. For example, JSON with license and show_rate_form but no rate_settings leaves the
    // mask at 0xffffffcf, so the reflective branch runs and rateSettings gets its default.
    return if (mask0 == 0xffffff8f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      Config(
          siteId = siteId ?: throw Util.missingProperty("siteId", "site_id", reader),
          chatserverHost = chatserverHost ?: throw Util.missingProperty("chatserverHost",
              "chatserver_host", reader),
          apiHost = apiHost ?: throw Util.missingProperty("apiHost", "api_host", reader),
          filesHost = filesHost ?: throw Util.missingProperty("filesHost", "files_host", reader),
          license = license,
          showRateForm = showRateForm,
          rateSettings = rateSettings
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructorRef = constructorRef ?:
          Config::class.java.getDeclaredConstructor(
            String::class.java, 
            String::class.java, 
            String::class.java, 
            String::class.java, 
            Boolean::class.javaObjectType, 
            Int::class.javaObjectType, 
            RateSettings::class.java, 
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      // Set bits in the trailing mask tell the constructor which optional parameters take their
      // defaults; the final null fills the marker parameter.
      localConstructorRef.newInstance(
          siteId ?: throw Util.missingProperty("siteId", "site_id", reader),
          chatserverHost ?: throw Util.missingProperty("chatserverHost", "chatserver_host",
              reader),
          apiHost ?: throw Util.missingProperty("apiHost", "api_host", reader),
          filesHost ?: throw Util.missingProperty("filesHost", "files_host", reader),
          license,
          showRateForm,
          rateSettings,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // writer.name is called for all seven keys, null optionals included; what a null value
    // produces is left to the writer and adapters.
    writer.beginObject()
    writer.name("site_id")
    stringAdapter.toJson(writer, value_.siteId)
    writer.name("chatserver_host")
    stringAdapter.toJson(writer, value_.chatserverHost)
    writer.name("api_host")
    stringAdapter.toJson(writer, value_.apiHost)
    writer.name("files_host")
    stringAdapter.toJson(writer, value_.filesHost)
    writer.name("license")
    nullableBooleanAdapter.toJson(writer, value_.license)
    writer.name("show_rate_form")
    nullableIntAdapter.toJson(writer, value_.showRateForm)
    writer.name("rate_settings")
    nullableRateSettingsAdapter.toJson(writer, value_.rateSettings)
    writer.endObject()
  }

  /**
   * A capacity of 28 is exactly the length of GeneratedJsonAdapter(Config).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Config").append(')') }
}
