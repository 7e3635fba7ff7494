/*
 * Gives each RecyclerView row a top offset: large for section and block holders and for default or
 * wide items, small for other item kinds.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    @JvmField
    val largeSpacing: Int = dpToPixels(16)

    @JvmField
    val smallSpacing: Int = dpToPixels(4)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view without an adapter position (-1) gets no offset, and other holder types leave
        // outRect unchanged.
        if (-1 != parent.getChildAdapterPosition(view)) {
            val holder = parent.getChildViewHolder(view)
            if (holder is ItemViewHolder) {
                val item = holder.binding.item.value as ListItem?
                // An item without a kind is treated like the default kind.
                val kind = item?.kind ?: DefaultItemKind
                if (kind == DefaultItemKind || kind == WideItemKind) {
                    outRect.top = largeSpacing
                } else {
                    outRect.top = smallSpacing
                }
            } else if (holder is SectionViewHolder) {
                outRect.top = largeSpacing
            } else if (holder is BlockViewHolder) {
                outRect.top = largeSpacing
            }
        }
    }
}
