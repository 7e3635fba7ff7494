/*
 * Gives a null fallback that Java can call statically: orDefault returns value unless it is null.
 */
package unnamed

object ValueUtils {
    @JvmStatic
    fun <T> orDefault(value: T?, default: T): T = value ?: default
}
