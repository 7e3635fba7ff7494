/*
 * Base list holder exposing the item view's Context; bind does nothing unless a subclass overrides
 * it.
 */
package unnamed

import android.content.Context
import android.view.View

abstract class ItemViewHolder(
    itemView: View
) : ListViewHolder(itemView) {
    val itemContext: Context
        get() = itemView.context

    open fun bind(item: AdapterItem) {
    }
}
