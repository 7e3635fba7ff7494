/*
 * Every member is static. updateFlags and update forward to updateChangedFlags, and the two
 * equality helpers compare plain ints.
 */
package unnamed

/**
 * Compose runtime's changed-flags helpers as the compiled composables call them: the flags a
 * restarted group passes on (updateChangedFlags) and the equality of two operation parameters.
 */
object ChangedBits {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    @JvmStatic
    fun updateFlags(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun update(flags: Int): Int = updateChangedFlags(flags)

    /**
     * This is plain integer equality, and sameParameter below does the same.
     */
    @JvmStatic
    fun indexEquals(parameter: Int, other: Int): Boolean = parameter == other

    @JvmStatic
    fun sameParameter(parameter: Int, other: Int): Boolean = parameter == other
}
