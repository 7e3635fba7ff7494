/*
 * Collects the source's messages that contain the filter into a local list.
 */
package unnamed

private suspend fun ColorScheme.collectItems(
    filter: FlowTransform2
) {
    val items = ArrayList<Any?>()
    source.collect { message ->
        if (filter in message) items.add(message)
    }
}
