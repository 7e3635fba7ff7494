/*
 * Presents a PersistentHashMap's keys as a set. Iteration starts from rootKey through tz0, e()
 * forwards to map.b(), and membership delegates to containsKey.
 */
package unnamed

internal class PersistentMapKeySet<K, V>(
        private val rootKey: Any?,
        private val rootValue: Any?,
        val map: PersistentHashMap<K, V>
) : l2<K>(0), LA1<K> {

    override fun iterator(): Iterator<K?> = tz0<K?>(map, rootKey)

    override fun e(): Int = map.b()

    override operator fun contains(element: K?): Boolean = map.containsKey(element)

    companion object {
        @JvmField
        val EMPTY = PersistentMapKeySet<Any?, Any?>(
            kl0.d_2,
            kl0.d_2,
            PersistentHashMap.f as PersistentHashMap<Any?, Any?>
        )
    }
}
