/*
 * Wraps a language string as a named-properties entry whose type name is "Language" and whose only
 * attribute, "value", holds the string. The parameter, property, name and label accessors all
 * return that one attribute map or type name.
 */
package unnamed

class LanguageTag(@JvmField val value: String) :
    NamedProperties("Language", MiscHelpers.singletonMap("value", JsonNavigator.wrap(value))),
    ParameterSource, TaggedEntry, LabeledEntry {

    override fun getParameters(): Map<String, Any?> {
        return attributes
    }

    override fun getName(): String {
        return typeName
    }

    /**
     * Two tags are equal exactly when their value strings are equal, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LanguageTag) {
            return false
        }

        if (this.value != other.value) return false
        return true
    }

    override fun getProperties(): Map<String, Any?> {
        return attributes
    }

    override fun getLabel(): String {
        return typeName
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return MiscHelpers.concat(StringBuilder("Language(value="), this.value, ")")
    }
}
