/*
 * Tracks which chip ids in a ChipGroup are checked, keeping a set of ids and the chips' own
 * checked state in step. checkChip and uncheckChip change the set and the chip view together. In
 * single selection, checkChip first unchecks any chip mapped under firstCheckedId, so a new check
 * replaces the old one. getCheckedIds reports the checked ids in the group's child order, and
 * notifyListener hands that list back to the owning group. The Any and Serializable fields hold
 * the map and set only when the no-argument constructor builds them, and every method casts them
 * back.
 */
package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.chip.ChipGroup
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class ChipSelectionManager {
    @JvmField
    var singleSelection = false
    @JvmField
    var selectionRequired = false
    /**
     * Maps chip id to chip when built by the no-argument constructor; checkChip reads it to find
     * the chip it must uncheck.
     */
    @JvmField
    val checkedChips: Any
    @JvmField
    val checkedIds: Serializable?
    @JvmField
    var host: Any? = null

    constructor() {
        checkedChips = HashMap<Int, InternalCheckable>()
        checkedIds = HashSet<Int>()
    }

    // Context-based configuration; it reuses the same fields for unrelated values.
    constructor(
        context: Context,
        name: String?,
        callback: CredentialCallback,
        singleSelection: Boolean,
        selectionRequired: Boolean
    ) {
        this.checkedChips = context
        this.checkedIds = name
        this.host = callback
        this.singleSelection = singleSelection
        this.selectionRequired = selectionRequired
    }

    /**
     * Result follows child order, not set order: children with ids 5, 3, 8 and checked set {8, 5}
     * give [5, 8]. Children that are not InternalCheckable are skipped.
     */
    fun getCheckedIds(chipGroup: ChipGroup): ArrayList<Int> {
        val currentCheckedIds: Set<Int> = HashSet(this.checkedIds as HashSet<Int>)
        val ids = ArrayList<Int>()
        for (i in 0..<chipGroup.childCount) {
            val child: View = chipGroup.getChildAt(i)
            if (child is InternalCheckable && currentCheckedIds.contains(child.getId())) {
                ids.add(child.getId())
            }
        }
        return ids
    }

    /**
     * Returns false with no change when the id is already checked. The previous chip is unchecked
     * with notify false, so uncheckChip's keep-the-last-chip guard cannot block the swap.
     */
    fun checkChip(chip: InternalCheckable): Boolean {
        val id = chip.getId()
        val ids = this.checkedIds as HashSet<Int>
        if (ids.contains(id)) {
            return false
        }

        val previousChip: InternalCheckable? =
            (this.checkedChips as HashMap<Int, InternalCheckable>).get(firstCheckedId)
        if (previousChip != null) {
            uncheckChip(previousChip, false)
        }

        val modified = ids.add(id)

        if (!chip.isChecked()) {
            chip.setChecked(true)
        }

        return modified
    }

    /**
     * With notify true, the only remaining checked chip is re-checked and kept, and false is
     * returned. With notify false, that chip can be removed.
     */
    fun uncheckChip(chip: InternalCheckable, notify: Boolean): Boolean {
        val id = chip.getId()
        val ids = this.checkedIds as HashSet<Int>
        if (!ids.contains(id)) {
            return false
        } else if (notify && ids.size == 1 && ids.contains(
                id
            )
        ) {
            chip.setChecked(true)

            return false
        }

        val removed = ids.remove(id)

        if (chip.isChecked()) {
            chip.setChecked(false)
        }

        return removed
    }

    /**
     * NO_ID unless single selection has something checked; then it is whichever id the HashSet
     * iterator yields first.
     */
    val firstCheckedId: Int
        get() {
            if (singleSelection) {
                val ids = checkedIds as HashSet<Int>
                if (!ids.isEmpty()) {
                    return ids.iterator().next()
                }
            }
            return ChipGroup.NO_ID
        }

    /**
     * Does nothing without a host; otherwise passes the group and its current checked ids to the
     * group's i when that is set.
     */
    fun notifyListener() {
        if (host == null) return
        val ids: MutableSet<Int> = HashSet(checkedIds as HashSet<Int>)
        val group = (host as ChipGroupHolder).owner as ChipGroup
        if (group.i != null) {
            group.i.onCheckedChanged(group, group.s.getCheckedIds(group))
        }
    }
}
