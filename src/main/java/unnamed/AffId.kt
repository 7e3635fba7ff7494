/*
 * Tracking event named "Aff_id" whose single value is passed through zW0.c; analytics and
 * attribution report the same name and parameters.
 */
package unnamed

public data class AffId(
    public val value: String
) : TrackingEvent("Aff_id", mapOf("value" to zW0.c(value))), AnalyticsEvent, AttributionEvent, MarketingEvent {

    override fun analyticsParams(): Map<String, Any?> = eventParams

    override fun analyticsName(): String = eventName

    override fun attributionParams(): Map<String, Any?> = eventParams

    override fun attributionName(): String = eventName
}
