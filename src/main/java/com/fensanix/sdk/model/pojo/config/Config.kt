/*
 * Holds settings parsed from a JSON object: four required host and site strings, plus an optional
 * license flag, rate form setting and rate settings that default to null when absent.
 */
package com.fensanix.sdk.model.pojo.config

import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.model.pojo.response.Response
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
internal data class Config(
    @Json(name = "site_id") val siteId: String,
    @Json(name = "chatserver_host") val chatserverHost: String,
    @Json(name = "api_host") val apiHost: String,
    @Json(name = "files_host") val filesHost: String,
    @Json(name = "license") val license: Boolean? = null,
    @Json(name = "show_rate_form") val showRateForm: Int? = null,
    @Json(name = "rate_settings") val rateSettings: RateSettings? = null
) : Response()
