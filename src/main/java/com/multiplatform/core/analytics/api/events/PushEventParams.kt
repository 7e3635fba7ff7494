/*
 * Holds four nullable push fields and exposes them as a map keyed by field name.
 */
package com.multiplatform.core.analytics.api.events

import unnamed.wrapLong
import unnamed.wrapString

data class PushEventParams(
    val notificationId: String?,
    val sentTime: Long?,
    val title: String?,
    val body: String?,
) {
    /**
     * This map is rebuilt on every read, and null fields still go through wrapString or wrapLong.
     */
    val toMap
        get() = mapOf(
            "notificationId" to notificationId.wrapString(),
            "sentTime" to sentTime.wrapLong(),
            "title" to title.wrapString(),
            "body" to body.wrapString(),
        )
}
