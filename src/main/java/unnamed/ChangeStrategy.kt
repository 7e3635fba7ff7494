package unnamed

/**
 * The event name is EventNames.PREFIX followed by " - Strategy". The strategy is carried under the
 * key "type". Equality and hashCode use only strategy.
 */
class ChangeStrategy(
    val strategy: String
) : BaseEvent(StringUtils.concat(EventNames.PREFIX, " - Strategy"), StringUtils.singleEntryMap("type", JsonValue.of(strategy))), ConfigSource, TaggedEntry {

    /**
     * Both property getters return the same eventParams, and both name getters return eventName.
     */
    override fun getProperties4(): Map<*, *> {
        return eventParams
    }

    override fun getSourceName(): String {
        return eventName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ChangeStrategy)
            return false
        val change = other
        if (this.strategy != change.strategy)
            return false
        return true
    }

    override fun getProperties(): Map<*, *> {
        return eventParams
    }

    override fun getLabel(): String {
        return eventName
    }

    override fun hashCode(): Int {
        return this.strategy.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("ChangeStrategy(strategy=")
        sb.append(this.strategy)
        sb.append(")")
        return sb.toString()
    }
}
