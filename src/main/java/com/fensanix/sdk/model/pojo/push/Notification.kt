package com.fensanix.sdk.model.pojo.push

import unnamed.cW0
import unnamed.lW0

/**
 * Both fields are required; no defaults exist for missing keys.
 */
@lW0(generateAdapter = true)
data class Notification(
    @cW0(name = "body_loc_key") val key: String,
    @cW0(name = "body_loc_args") val args: List<String>
)
