/*
 * A named configuration source called Start Version whose only parameter maps "value" to the given
 * string. properties and sourceName expose the base class's params and name.
 */
package unnamed

public class StartVersion(public val value: String) :
    NamedParamsBase("Start Version", StringUtils.mapOfValue("value", PropertyValues.of(value))),
    ConfigSource, Keyed {
    public override val properties: Map<*, *>
        get() = params

    public override val sourceName: String
        get() = name

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StartVersion) {
            return false
        }
        val that: StartVersion = other
        // Equality and hashCode use only value, which is enough because the name is constant and
        // params derive from value.
        if (value != that.value) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        return value.hashCode()
    }

    public override fun toString(): String {
        return StringUtils.appendAndClose(StringBuilder("StartVersion(value="), value, ")")
    }
}
