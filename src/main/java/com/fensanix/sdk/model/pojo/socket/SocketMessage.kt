package com.fensanix.sdk.model.pojo.socket

import unnamed.Json
import unnamed.JsonClass

/**
 * One message on the chat socket: its type, and the optional data, id, context, addressee, sender
 * and parent, each null when absent.
 */
@JsonClass(generateAdapter = true)
data class SocketMessage(
    @Json(name = "type") val type: String,
    @Json(name = "data") val data: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "context") val context: String? = null,
    @Json(name = "to") val to: String? = null,
    @Json(name = "from") val from: String? = null,
    @Json(name = "parent") val parent: String? = null,
)
