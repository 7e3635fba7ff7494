package unnamed

class PushAllowedEvent(
    val type: PushPermissionType
) : TrackedEvent(
    "pushAllowed",
    mapOf(
        "value" to JsonValues.primitive(type.value)
    )
), AnalyticsEvent, TaggedEntry, LoggedEvent {
    /**
     * Both parameter-style members return eventParams and both name-style members return
     * eventName, so each interface sees the same data.
     */
    override val parameters get() = eventParams
    override val key get() = eventName
    override val properties get() = eventParams
    override val label get() = eventName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushAllowedEvent) return false

        // Types are compared by identity, so two events are equal only when they share the same
        // type instance.
        return type === other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "PushAllowed(type=$type)"
    }
}
