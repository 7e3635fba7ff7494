/*
 * Header parameter whose name and value both compare without regard to case.
 */
package unnamed

import java.util.Locale

class HeaderValueParam(
    val name: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean = if (other is HeaderValueParam) {
        StringMatching.equalsIgnoreCase(other.name, name) && StringMatching.equalsIgnoreCase(other.value, value)
    } else {
        false
    }

    override fun hashCode(): Int {
        var result = name.lowercase(Locale.ROOT).hashCode()
        // Since += adds 31*result to result, the hash equals 32 times the name hash plus the value
        // hash, both taken from Locale.ROOT lowercase forms.
        result += 31 * result + value.lowercase(Locale.ROOT).hashCode()
        return result
    }

    override fun toString(): String {
        return StringUtils.appendTail(
            StringBuilder("HeaderValueParam(name=").append(name).append(", value="),
            value,
            ", escapeValue=false)"
        )
    }
}
