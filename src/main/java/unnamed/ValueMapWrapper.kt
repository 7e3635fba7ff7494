/*
 * Wraps the inherited data, cast to a map, in ValueMapImpl.
 */
package unnamed

class ValueMapWrapper(i: Int, i1: Int) : ValueHolder(i, i1) {
    fun toValueMap(): ValueMap {
        // Throws ClassCastException when data is not a Map.
        return ValueMapImpl(data as Map<*, *>)
    }
}
