/*
 * Function object that returns the default items followed by the expansion of the given item, with
 * one shared instance kept.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemExpander(arity: Int) : Lambda<Any?>(arity), (SourceItem) -> Any? {
    override fun invoke(item: SourceItem): Any? {
        val mode = ExpansionSettings.mode
        val t = ListOps.concat(DefaultItems.items as Iterable<*>, ItemExpansion.expand(item))
        return t
    }

    companion object {
        @JvmField
        val instance = ItemExpander(1)
    }
}
