package unnamed

class PushAllowedEvent(
    val type: PushPermissionType
) : BaseEvent(
    "pushAllowed",
    mapOf(
        "value" to JsonValues.primitive(type.value)
    )
), TrackedEvent, TaggedEntry {
    /**
     * The properties serve both interfaces, and both name getters return the label, so each
     * interface sees the same data.
     */
    override fun getSourceName(): String = label
    override fun getProperties(): Map<*, *> = properties
    override fun getTitle(): String = label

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
