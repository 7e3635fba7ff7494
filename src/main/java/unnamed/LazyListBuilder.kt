/*
 * Adds all items to the m41 scope through X as one indexed block, with kind choosing the variant:
 * kind 0 uses tag 16, the primary selector and ItemContent variant 0, and any other kind uses tag
 * 19, the secondary selector and variant 1.
 */
package unnamed

class LazyListBuilder(
    val items: List<*>,
    val model: ListModel,
    val actions: ItemActions,
    val kind: Int,
) : (m41) -> Unit {

    override fun invoke(scope: m41) {
        when (kind) {
            0 -> {
                val items = this.items
                val contentType = IndexedContentType(16, ContentTypeSelectors.primaryList, items)
                val itemContent = ItemContent(items, model, actions, 0)
                scope.X(items.size, null, contentType, vM(itemContent, true, -632812321))
            }

            else -> {
                val items = this.items
                val contentType = IndexedContentType(19, ContentTypeSelectors.secondaryList, items)
                val itemContent = ItemContent(items, model, actions, 1)
                scope.X(items.size, null, contentType, vM(itemContent, true, -632812321))
            }
        }
    }
}
