/*
 * Device record for JSON with keys device_id, platform and token; platform defaults to "android"
 * if absent.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class Device(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "platform") val platform: String = "android",
    @Json(name = "token") val token: String
)
