/*
 * Holds a reply's ok flag and optional error list, defaulting to false and null.
 */
package com.fensanix.sdk.model.pojo.response

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
open class Response(@Json(name = "ok") val isOk: Boolean = false,
                         @Json(name = "error_list") val errorList: List<String>? = null) {
}
