/*
 * Wraps a single ParamType. Equality requires the exact same runtime class, and toString prints
 * the name Params.
 */
package unnamed

data class TypedParams(
    val type: ParamType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as TypedParams

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "Params(type=$type)"
}
