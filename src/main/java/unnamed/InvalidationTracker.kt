/*
 * Keeps merged integer values per key for one owner node, along with flags that say what must be
 * redone. snapshot rebuilds the values, and propagateValue maps a descendant's value into the
 * owner's coordinates and merges it in. resolveParent picks the ancestor to report to, and
 * invalidate pushes the flags upward. Mode 0 reads each node's own measure result and position;
 * any other mode reads the lookahead delegate, which must then be non-null.
 */
package unnamed

import androidx.compose.ui.layout.HorizontalAlignmentLine

/**
 * Tracks the values a node contributes for each key and which nodes have to be
 * measured or laid out again when they change.
 */
class InvalidationTracker(val owner: MeasuredNode, val mode: Int) {
    var measureDirty = false
    var layoutDirty = false
    var positionDirty = false
    var drawDirty = false
    var rulerDirty = false

    var parent: MeasuredNode? = null
    var valid = true

    val values = HashMap<ValueKey, Int>()

    fun valuesFor(node: NodeScope): Map<ValueKey, Int> =
        if (mode == 0) {
            node.measureResult().lineValues()
        } else {
            node.lookaheadDelegate()!!.measureResult().lineValues()
        }

    fun measuredValue(node: NodeScope, key: ValueKey): Int =
        if (mode == 0) {
            node.valueOf(key)
        } else {
            node.lookaheadDelegate()!!.valueOf(key)
        }

    /**
     * layoutDirty is not counted here, so a tracker with only a layout change pending looks clean
     * to resolveParent.
     */
    fun isDirty(): Boolean = measureDirty || positionDirty || drawDirty || rulerDirty

    fun hasResolvedParent(): Boolean {
        resolveParent()
        return this.parent != null
    }

    /**
     * Recurses upward, so each ancestor's tracker applies its own flags after this one and the
     * walk stops at the node with no parent. A measure change goes to the parent in preference to
     * a layout request.
     */
    fun invalidate() {
        valid = true
        val ownerParent = owner.parentNode() ?: return
        if (measureDirty) {
            ownerParent.invalidateMeasure()
        } else if (positionDirty || layoutDirty) {
            ownerParent.requestLayout()
        }
        if (drawDirty) {
            owner.invalidateMeasure()
        }
        if (rulerDirty) {
            owner.requestLayout()
        }
        ownerParent.tracker().invalidate()
    }

    fun snapshot() {
        val list = values
        list.clear()
        // Children are collected first; the owner's own inner-scope values are then put in,
        // replacing any child entry with the same key.
        owner.forEachChild(ValueSnapshotCollector(this))
        val map = valuesFor(owner.innerScope())
        list.putAll(map)
        valid = false
    }

    companion object {
        @JvmStatic
        fun propagateValue(
            tracker: InvalidationTracker,
            key: ValueKey,
            value: Int,
            start: NodeScope,
        ) {
            val width = value.toFloat()
            var nodeOffset = Offsets.of(width, width)

            var node = start
            while (true) {
                nodeOffset =
                    if (tracker.mode == 0) {
                        node.toParentPosition(nodeOffset)
                    } else {
                        // Lookahead positions are packed longs, with x in the high 32 bits and y
                        // in the low 32. For example, value 10 at a node placed at (3, 5) becomes
                        // (13, 15).
                        val position = node.lookaheadDelegate()!!.position
                        OffsetMath.add(
                            Offsets.fromInts((position shr 32).toInt(), (position and 0xffffffffL).toInt()),
                            nodeOffset
                        )
                    }
                // Steps outward; the chain must reach the owner's inner scope or the non-null
                // assertion throws. The inner scope's own offset is never added.
                node = node.wrappedBy!!
                if (node == tracker.owner.innerScope()) {
                    break
                }
                // A wrapper that reports this key itself replaces the accumulated offset with its
                // own measured value.
                if (tracker.valuesFor(node).containsKey(key)) {
                    val measuredValue = tracker.measuredValue(node, key).toFloat()
                    nodeOffset = Offsets.of(measuredValue, measuredValue)
                }
            }

            var rounded =
                if (key is HorizontalAlignmentLine) {
                    Rounding.round(OffsetMath.yOf(nodeOffset))
                } else {
                    Rounding.round(OffsetMath.xOf(nodeOffset))
                }

            val valueMap = tracker.values
            // An existing entry is combined with the new value through the key's merger instead of
            // being overwritten.
            if (valueMap.containsKey(key)) {
                val currentValue = (MapLookup.valueAt(valueMap, key) as Number).toInt()
                rounded = (key.merger.invoke(currentValue, rounded) as Number).toInt()
            }
            valueMap.put(key, rounded)
        }
    }

    /**
     * A dirty tracker points at its own owner. Otherwise it adopts the parent tracker's parent if
     * that one is dirty, or else re-resolves from its current parent's parent node. A missing
     * parent node, a null current parent, or a dirty current parent leaves the field unchanged.
     */
    fun resolveParent() {
        var resolved: MeasuredNode? = owner
        if (!isDirty()) {
            val ownerParent = owner.parentNode() ?: return
            val candidate = ownerParent.tracker().parent
            resolved = candidate
            if (candidate == null || !candidate.tracker().isDirty()) {
                val current = this.parent
                if (current == null || current.tracker().isDirty()) {
                    return
                }
                current.parentNode()?.tracker()?.resolveParent()
                resolved = current.parentNode()?.tracker()?.parent
            }
        }
        this.parent = resolved
    }
}
