/*
 * Increments a numeric user tag by one and logs it; a missing or non-numeric stored value counts
 * as 0, so it becomes 1.
 */
package unnamed

import kotlin.text.toLongOrNull

internal suspend fun OneSignalAnalytics.incrementTag(
    tagKey: TagEvent
) {
    val count = getTag(tagKey.messageId).toLongOrNull() ?: 0L

    val newCount = count + 1
    OneSignal.user.addTag(tagKey.messageId, newCount.toString())
    logTag(tagKey, newCount.toString())
}
