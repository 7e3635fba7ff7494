/*
 * Static tables of eight fully qualified property names on enum, collection, map and char sequence
 * types, each paired with a short name. The three derived fields are computed in the companion
 * initializer from specialPropertyMap. specialPropertyMap must therefore stay declared before
 * them, or they would read it uninitialized.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

public abstract class SpecialPropertyNames {
    public companion object {
        @JvmField
        public val specialPropertyMap: Map<PackageName, ClassName> = MapBuilders.mapOf(
            Pair(BuiltinNames.enumType.child(ClassName.identifier("name")).toSafe(), ClassName.identifier("name")),
            Pair(BuiltinNames.enumType.child(ClassName.identifier("ordinal")).toSafe(), ClassName.identifier("ordinal")),
            Pair(NameHelpers.child(BuiltinNames.collection, "size"), ClassName.identifier("size")),
            Pair(NameHelpers.child(BuiltinNames.map, "size"), ClassName.identifier("size")),
            Pair(BuiltinNames.charSequence.child(ClassName.identifier("length")).toSafe(), ClassName.identifier("length")),
            Pair(NameHelpers.child(BuiltinNames.map, "keys"), ClassName.identifier("keySet")),
            Pair(NameHelpers.child(BuiltinNames.map, "values"), ClassName.identifier("values")),
            Pair(NameHelpers.child(BuiltinNames.map, "entries"), ClassName.identifier("entrySet"))
        )

        // Maps each getter name to the short names of the properties read through it
        @JvmField
        public val propertiesByOwner: LinkedHashMap<ClassName, List<ClassName>> = run {
            // Replaces each key with its short name and keeps the value, ready for grouping.
            val shortNamePairs = ArrayList<Pair<ClassName, ClassName>>(CollectionSizes.sizeOrDefault(specialPropertyMap.entries, 10))
            for (entry in specialPropertyMap.entries) {
                shortNamePairs.add(Pair(entry.key.shortName(), entry.value))
            }
            val grouped = LinkedHashMap<ClassName, MutableList<ClassName>>()
            // Groups by value in first-seen order. Both size entries land under size, so eight
            // entries give seven groups.
            for (pair in shortNamePairs) {
                grouped.getOrPut(pair.second) { ArrayList() }.add(pair.first)
            }
            val result = LinkedHashMap<ClassName, List<ClassName>>(MapSizing.capacityFor(grouped.size))
            for (entry in grouped.entries) {
                result.put(entry.key, CollectionUtils.toValueList(entry.value))
            }
            result
        }

        @JvmField
        public val specialPropertyNames: Set<PackageName> = specialPropertyMap.keys

        @JvmField
        public val specialPropertyNameList: Set<ClassName> = run {
            // The short names go into a set, so equal names appear only once.
            val shortNames = ArrayList<ClassName>(CollectionSizes.sizeOrDefault(specialPropertyNames, 10))
            for (name in specialPropertyNames) {
                shortNames.add(name.shortName())
            }
            CollectionUtils.toSet(shortNames)
        }
    }
}
