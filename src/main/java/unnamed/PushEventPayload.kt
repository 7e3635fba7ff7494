package unnamed

import com.multiplatform.core.analytics.api.events.PushEventParams

/** A push notification as it was received, with its id, time, title and body, for the analytics sources. */
data class PushEventPayload(val params: PushEventParams)
