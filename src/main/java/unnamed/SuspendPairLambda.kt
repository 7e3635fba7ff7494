/*
 * Kind 0 reports whether the JaState's id, as text, equals the query; any other kind pairs the
 * query with the state's item value. A state that is not a JaState throws.
 */
package unnamed

class SuspendPairLambda(
    private val kind: Int,
) {
    suspend operator fun invoke(state: Any?, query: String?): Any? {
        return if (kind == 0) compareWithLabel(state, query) else buildPair(state, query)
    }

    private fun compareWithLabel(state: Any?, query: String?): Boolean {
        val label = (state as JaState).id
        return label.toString() == query
    }

    private fun buildPair(state: Any?, query: String?): PairValue {
        return PairValue(query, (state as JaState).item.value)
    }
}
