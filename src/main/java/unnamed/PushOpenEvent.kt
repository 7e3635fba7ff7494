/*
 * Analytics event labelled with the push prefix plus " - open", taking its properties from the
 * push parameters' map.
 */
package unnamed

import com.multiplatform.core.analytics.api.events.PushEventParams

internal data class PushOpenEvent(
	val eventParams: PushEventParams,
) : BaseEvent(label = "${PushEventNames.prefix} - open",
	properties = eventParams.toMap
), TaggedEntry {

	override fun getProperties() = properties

	override fun getTitle() = label

	override fun toString(): String {
		return "PushOpen(eventParams=$eventParams)"
	}
}
