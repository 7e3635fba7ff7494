/*
 * Parameter entry labelled Platform that carries one JSON-encoded value and presents it through
 * several interfaces.
 */
package unnamed

class Platform2(override val value: String) : NamedParamsBase("Platform", uBytes("value", value.jsonString)), ConfigSource, TaggedEntry, TagEvent, Keyed {
    override val platformType: String get() = "platform"
    /**
     * Properties and attributes both return the inherited params, and sourceName and eventName
     * both return label, so every interface sees the same data.
     */
    override val properties get() = params
    override val sourceName get() = label
    override val attributes get() = params
    override val eventName get() = label

    /**
     * Hashing and equality use only value, the single parameter passed to the base.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Platform2) return false
        if (value != other.value) return false
        return true
    }

    override fun toString(): String {
        return "Platform(value=$value)"
    }
}
