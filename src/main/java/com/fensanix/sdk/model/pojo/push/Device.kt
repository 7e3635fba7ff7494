package com.fensanix.sdk.model.pojo.push

import unnamed.cW0
import unnamed.lW0

/**
 * Serialized under the annotated JSON names; platform defaults to "android" when absent.
 */
@lW0(generateAdapter = true)
data class Device(
    @cW0(name = "device_id") val deviceId: String,
    @cW0(name = "platform") val platform: String = "android",
    @cW0(name = "token") val token: String
)
