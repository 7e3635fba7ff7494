/*
 * Abstract menu entry whose kind records which constructor built it: kind 1 carries a name and a
 * checked flag, and kind 0 has neither. toString shows the name for kind 1 and the default object
 * text otherwise. compareOrder ranks two entries by the shared EntryOrdering table and returns
 * null when the table cannot decide.
 */
package unnamed

import android.view.MenuInflater
import android.view.View

abstract class MenuEntry {

    @JvmField
    val kind: Int

    @JvmField
    var name: Any? = null

    @JvmField
    var checked: Boolean = false

    constructor() {
        this.kind = 0
    }

    constructor(name: String, checked: Boolean) {
        this.kind = 1
        this.name = name
        this.checked = checked
    }

    abstract fun getMenuState(): MenuState

    abstract fun reset()

    override fun toString(): String {
        return when (kind) {
            1 -> {
                return getName()
            }
            else -> {
                return super.toString()
            }
        }
    }

    abstract fun getActionView(): View

    abstract fun getMenuInflater(): MenuInflater

    abstract fun getTitle(): CharSequence?

    abstract fun getSubtitle(): CharSequence?

    abstract fun isExpanded(): Boolean

    abstract fun collapse()

    abstract fun setActionView(view: View?)
    abstract fun setIcon(icon: Int)
    abstract fun setTitle(title: CharSequence?)
    abstract fun setTitleResource(resId: Int)
    abstract fun setSubtitle(subtitle: CharSequence?)

    abstract fun setChecked(checked: Boolean)

    val self: MenuEntry
        get() = this

    /**
     * Fails if name is null or is not a String, so use it only on kind 1 entries or after a String
     * name is set.
     */
    fun getName(): String {
        return name as String
    }

    fun compareOrder(visibility: MenuEntry): Int? {
        if (this === visibility) {
            return 0;
        } else {
            val orders = EntryOrdering.orders

            // Check if both menu entries have predefined ordering
            val order: Int? = orders.get(this) as Int?
            val order2: Int? = orders.get(visibility) as Int?

            return if (order != null && order2 != null && order != order2) {
                // Compare based on predefined order
                order - order2
            } else {
                null
            }
        }
    }
}
