/*
 * Holds resolution parameters and returns them by type, either in order through a cursor or by
 * searching the whole list.
 */
package unnamed

class ParametersHolder(
    _values: ArrayList<Any?> = ArrayList()
) {
    val values: List<Any?> = _values
    var index: Int = 0
    val useFirstMatch: Boolean? = null

    /**
     * Returns the value under the cursor only if it is an instance of clazz. A match moves the
     * cursor, which stops at the last index: with three values it never passes 2.
     */
    fun nextValue(clazz: InputValue): Any? {
        val value = values[index].let { if (clazz.isInstance(it)) it else null }
        if (value != null && index < values.lastIndex) index++
        return value
    }

    /**
     * An empty list returns null before nextValue can index it. When useFirstMatch is null, the
     * positional match is tried first and then the first matching value anywhere.
     */
    fun findValue(clazz: InputValue): Any? =
        when (values.isEmpty()) {
            true -> null
            else -> when (useFirstMatch) {
                null -> nextValue(clazz) ?: values.find { clazz.isInstance(it) } ?: null
                else -> when (useFirstMatch) {
                    true -> nextValue(clazz)
                    else -> values.find { clazz.isInstance(it) } ?: null
                }
            }
        }

    override fun toString(): String {
        return "DefinitionParameters" + ArrayUtils.joinToString(values)
    }

}
