/*
 * Event titled "Pushes - Deny" whose only property, "value", carries the converted push type
 * value.
 */
package unnamed

data class PushDeniedChange(val type: PushType) : BaseEvent(
    "Pushes - Deny",
    mapOf("value" to toPropertyValue(type.value)),
),
    TaggedEntry {
    override fun getProperties(): Map<*, *> = properties

    override fun getTitle(): String = label
}
