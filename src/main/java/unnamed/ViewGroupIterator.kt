/*
 * Iterates over a ViewGroup's children by index and can remove the child last returned.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val group: ViewGroup): MutableIterator<View> {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Stepping the index back keeps the child that shifts into the removed slot from being
        // skipped.
        group.removeViewAt(--index)
    }

}
