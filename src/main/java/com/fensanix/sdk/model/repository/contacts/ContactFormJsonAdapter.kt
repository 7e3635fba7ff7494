/*
 * Converts ContactForm to and from a JSON object keyed name, phone, email and timestamp. fromJson
 * accepts keys in any order and clears one mask bit for each key it sees. If all four appeared it
 * calls the ordinary constructor; otherwise it calls a reflected, default-filling constructor that
 * it caches. toJson writes all four keys, passing values to the nested string and long adapters.
 */
package com.fensanix.sdk.model.repository.contacts

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.JsonAdapter
import unnamed.JsonMapper
import unnamed.JsonOptions
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Util

/**
 * Generated JSON adapter for [ContactForm].
 */
class ContactFormJsonAdapter(moshi: JsonMapper) : JsonAdapter<ContactForm>() {
    /**
     * Key order here fixes the indices that selectName returns, which the when branches below
     * match.
     */
    private val options: JsonOptions = JsonOptions.of("name", "phone", "email", "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    /**
     * Set on the first partial read and reused afterwards; volatile makes the stored value visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ContactForm>? = null

    override fun fromJson(reader: JsonReader): ContactForm {
        var localName: String? = null
        var localPhone: String? = null
        var localEmail: String? = null
        var localTimestamp: Long? = 0L
        // Bit i set means parameter i was not seen and should take its default; starting at -1
        // marks every field missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1, and their values are skipped, so unknown fields are
            // ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected rather than replaced by the default.
                    localName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    localPhone = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    localEmail = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    localTimestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four property bits cleared: every field was present in the JSON
        if (mask0 == -16) {
            return ContactForm(
                localName!!,
                localPhone!!,
                localEmail!!,
                localTimestamp!!
            )
        }

        // The default-argument constructor takes the four properties plus an int mask and a marker
        // argument.
        val constructorRef = this.constructorRef ?:
                ContactForm::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Long::class.java, Int::class.java,
                DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
        }
        // Example: with only name and email present, mask0 = -1 and ~1 and ~4 = -6, which leaves
        // bits 1 and 3 set. So phone and timestamp get their defaults, and the null and 0 passed
        // for them are ignored.
        return constructorRef.newInstance(
                localName,
                localPhone,
                localEmail,
                localTimestamp,
                mask0,
                null
                )
    }

    override fun toJson(writer: JsonWriter, value_: ContactForm?) {
        // Callers wanting null output must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(ContactForm)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContactForm").append(')')
    }
}
