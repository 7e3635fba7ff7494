package com.fensanix.sdk.model.pojo.push

import unnamed.cW0
import unnamed.lW0

/**
 * Both fields are required, with no defaults.
 */
@lW0(generateAdapter = true)
data class U(
    @cW0(name = "push_id") val pushId: String,
    @cW0(name = "user") val user: String
)
