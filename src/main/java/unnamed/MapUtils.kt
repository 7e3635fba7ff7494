/*
 * Forwards to kotlin.collections' map builders. mapOf, pairsToMap and Bd1.e are identical: with a
 * duplicate key the last pair's value wins, while the key keeps the position of its first
 * appearance.
 */
package unnamed

// kotlin.collections' map builders under the names that the code calls.
object MapUtils {
    @JvmStatic
    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    @JvmStatic
    fun <K, V> pairsToMap(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}

/** kotlin.collections' map builder under its minified facade's name. */
object Bd1 {
    fun <K, V> e(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
