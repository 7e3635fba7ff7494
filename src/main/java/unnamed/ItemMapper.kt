/*
 * Stateless function object forwarding each SourceItem to ItemMapping.map; the shared INSTANCE has
 * arity 1.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ItemMapper(i: Int) : Lambda<Any?>(i), Function1<SourceItem, Any?> {
    override fun invoke(it: SourceItem) = ItemMapping.map(it)
    companion object {
        @JvmField
        val INSTANCE = ItemMapper(1)
    }}
