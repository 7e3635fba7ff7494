/*
 * Replaces or adds the owner's item registered under key. A matching entry is removed first, then
 * a new one is appended, so an updated entry moves to the end.
 */
package unnamed

class UpsertItemAction(val owner: Navigator, val key: NamedSupplier, val value: ItemValue, val changeListeners: ArrayList<Any?>) : Function0<Any?> {
    override fun invoke(): Any? {
        val array = owner.items
        
        var index = -1
        for ((i, item) in array.withIndex()) {
            // Each item is cast to RegisteredModule, so any other item type throws; only the first
            // match is used.
            if ((item as RegisteredModule).name == key) {
                index = i
                break
            }
        }
        val existingIndex = if (index < 0) null else index
        if (existingIndex != null) {
            CollectionsHelper.removeWhen(array, ItemRemover(changeListeners, array, existingIndex))
        }
        
        return array.add(RegisteredModule(key, value, value))
    }
}
