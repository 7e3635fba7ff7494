/*
 * Static helpers build maps from pairs, lists and other maps, plus a strict key lookup. No entries
 * gives the shared empty instance, and otherwise the result is an insertion-ordered LinkedHashMap.
 * When keys repeat, later pairs overwrite earlier values through put.
 */
package unnamed

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.NoSuchElementException

public open class MapBuilders : MapBuilderBase {
    public constructor() : super(0)

    public constructor(i: Int) : super(0)

    public companion object {
        @JvmStatic
        public fun emptyMap(): Map<Any?, Any?> {
            val instance = EmptyMapHolder.instance
            return instance as Map<Any?, Any?>
        }
        @JvmStatic
        public fun getValue(map: Map<Any?, Any?>, key: Any?): Any? {
            val empty: Any?
            if (map is DefaultingMap) {
                empty = (map as DefaultingMap).implicitValue()
            } else {
                val empty_1 = map[key]
                if (empty_1 == null && !map.containsKey(key)) {
                    throw NoSuchElementException("Key $key is missing in the map.")
                } else {
                    empty = empty_1
                }
            }

            return empty
        }
        @JvmStatic
        public fun mapOf(vararg pairs: Pair<Any?, Any?>): Map<Any?, Any?> {
            val map1: Map<Any?, Any?>
            // No pairs returns the shared empty map rather than a new one.
            if (pairs.size <= 0) {
                map1 = emptyMap()
            } else {
                // mapCapacity sizes the table from the pair count; pairs (k,1),(k,2) give {k=2}.
                val linkedHashMap = LinkedHashMap<Any?, Any?>(MapBuilderBase.mapCapacity(pairs.size))
                putAllPairs(linkedHashMap, pairs)
                map1 = linkedHashMap
            }

            return map1
        }
        @JvmStatic
        public fun linkedMapOf(vararg pairs: Pair<Any?, Any?>): LinkedHashMap<Any?, Any?> {
            // Unlike mapOf, always returns a new mutable map, even for no pairs.
            val linkedHashMap = LinkedHashMap<Any?, Any?>(MapBuilderBase.mapCapacity(pairs.size))
            putAllPairs(linkedHashMap, pairs)
            return linkedHashMap
        }
        @JvmStatic
        public fun plusMap(map1: Map<Any?, Any?>, map: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> {
            // The second map wins on shared keys; those keys keep the first map's order, and new
            // keys follow.
            return LinkedHashMap<Any?, Any?>(map1).also {
                it.putAll(map)
            }
        }
        @JvmStatic
        public fun putAllPairs(map: HashMap<Any?, Any?>, pairs: Array<out Pair<Any?, Any?>>) {
            val length = pairs.size
            var i = 0
            while (i < length) {
                val pair = pairs[i]
                map.put(pair.first, pair.second)
                i++
            }
        }
        @JvmStatic
        public fun toMapFromPairs(list: ArrayList<Pair<Any?, Any?>>): Map<Any?, Any?> {
            val result: Map<Any?, Any?>
            val size = list.size
            // Size 0 gives the shared empty map, size 1 the single-entry map from singleMapOf, and
            // anything larger a new LinkedHashMap.
            if (size == 0) {
                result = emptyMap()
            } else if (size != 1) {
                val linkedHashMap = LinkedHashMap<Any?, Any?>(MapBuilderBase.mapCapacity(list.size))
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val nextValue = iterator.next()
                    linkedHashMap.put(nextValue.first, nextValue.second)
                }
                result = linkedHashMap
            } else {
                result = MapBuilderBase.singleMapOf(list[0])
            }

            return result
        }
        @JvmStatic
        public fun toMapCopy(map: Map<Any?, Any?>): Map<Any?, Any?> {
            val size = map.size
            val result: Map<Any?, Any?>
            // Same size split as toMapFromPairs; a single entry goes into
            // Collections.singletonMap, which rejects changes.
            if (size == 0) {
                result = emptyMap()
            } else if (size != 1) {
                result = toMutableMapCopy(map)
            } else {
                val entry = map.entries.iterator().next()
                result = Collections.singletonMap<Any?, Any?>(
                    entry.key,
                    entry.value
                )
            }

            return result
        }
        @JvmStatic
        public fun toMutableMapCopy(map: Map<Any?, Any?>): LinkedHashMap<Any?, Any?> {
            // Shallow copy: keys and values are shared with the source, and only the map is new.
            return LinkedHashMap<Any?, Any?>(map)
        }
    }
}
