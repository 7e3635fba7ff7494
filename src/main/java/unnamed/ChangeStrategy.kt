package unnamed

/**
 * The event name is the trading prefix followed by " - Strategy". The strategy is carried under the
 * key "type". Equality and hashCode use only strategy.
 */
class ChangeStrategy(
    val strategy: String
) : BaseEvent(StringUtils.concat(EventCategory.Trading.name, " - Strategy"), StringUtils.singleEntryMap("type", JsonValue.of(strategy))), ConfigSource, TaggedEntry {

    /**
     * The properties serve both interfaces, and both name getters return the label.
     */
    override fun getSourceName(): String {
        return label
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
        return properties
    }

    override fun getTitle(): String {
        return label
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
