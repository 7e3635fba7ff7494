/*
 * Groups endpoints into per-key sets held in BackingMap. Adding inserts an endpoint or re-inserts
 * one already present. getAll reads without creating a set. find may create an empty set for the
 * key before it scans.
 */
package unnamed

class EndpointSetStore : EndpointRegistry {

    @JvmField
    val sets = BackingMap()

    override fun add(key: EndpointKey, endpoint: Endpoint) {
        val set = sets.getOrPut(key, ProviderLambda.newSetForAdd) as MutableSet<Endpoint>
        // An entry that is already present is re-inserted so it moves to the end
        if (!set.add(endpoint)) {
            set.remove(endpoint)
            set.add(endpoint)
        }
    }

    override fun getAll(key: EndpointKey): Any = sets.map[key] ?: emptySet<Any?>()

    override fun find(key: EndpointKey, map: Map<String, String>): Endpoint? {
        val set = sets.getOrPut(key, ProviderLambda.newSetForLookup) as Set<Endpoint>

        // An empty filter returns the first endpoint. Otherwise every pair must equal the
        // endpoint's attribute, so a missing attribute never matches.
        outer@ for (endpoint in set) {
            if (map.isEmpty()) {
                return endpoint
            }
            for (entry in map.entries) {
                if (endpoint.attributes[entry.key] != entry.value) {
                    continue@outer
                }
            }
            return endpoint
        }
        return null
    }
}
