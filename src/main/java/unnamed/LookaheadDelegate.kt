/*
 * Holds the lookahead measure result and placement for a layout wrapper, and supplies the
 * wrapper's density, layout direction and parent data to lookahead measuring. setMeasureResult
 * records the size and syncs alignment lines, placeAt updates the position and places children,
 * and positionIn sums offsets up the wrapper chain. The delegate counts as attached only once a
 * measure result has been set.
 */
package unnamed

abstract class LookaheadDelegate(val wrapper: ViewHost) :
    DensityMeasureScope(), Measurable {
    internal var alignmentLines: LinkedHashMap<AlignmentLine, Int>? = null
    private var _measureResult: MeasureResult? = null
    final override var position: IntOffset = IntOffset.Zero
        private set
    val lookaheadCoordinates = LookaheadCoordinates(this)
    val alignmentLinesCache = LinkedHashMap<AlignmentLine, Int>()

    internal fun setMeasureResult(value: MeasureResult?) {
        // The measured size follows the result; a null result resets it to zero.
        if (value != null) {
            measuredSize = intSizeOf(value.width, value.height)
        } else {
            measuredSize = 0L
        }
        // Alignment lines are copied only when a new non-null result brings lines that differ from
        // the stored ones, and the lookahead pass is told about the change before the copy.
        if (_measureResult != value && value != null) {
            if ((!alignmentLines.isNullOrEmpty() || value.alignmentLines.isNotEmpty()) &&
                value.alignmentLines != alignmentLines
            ) {
                wrapper.layoutNode.layoutDelegate.lookaheadPassDelegate!!.alignmentLines.onAlignmentsChanged()

                // The map is created on first need and then reused, so it is cleared and refilled
                // rather than replaced.
                val linesMap = alignmentLines ?: LinkedHashMap<AlignmentLine, Int>().also {
                    alignmentLines = it
                }

                linesMap.clear()
                linesMap.putAll(value.alignmentLines)
            }
        }
        _measureResult = value
    }

    override val parentData: Any?
        get() = wrapper.parentData

    override val density: Float
        get() = wrapper.density

    override val fontScale: Float
        get() = wrapper.fontScale

    override val layoutDirection: LayoutDirection
        get() = wrapper.layoutNode.layoutDirection

    override val isLookingAhead: Boolean
        get() = true

    override val delegate: DensityMeasureScope?
        get() = wrapper.wrapped?.lookaheadDelegate

    override val isAttached: Boolean
        get() = _measureResult != null

    /**
     * Throws if read before setMeasureResult has stored a result.
     */
    override val measureResult: MeasureResult
        get() = checkNotNull(_measureResult) {
            "LookaheadDelegate has not been measured yet when measureResult is requested."
        }

    override fun remeasure() {
        // Places again at the current position, with no layer.
        placeAt(position, zIndex = 0f, layerBlock = null)
    }

    open fun placeChildren() {
        measureResult.placeChildren()
    }

    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: ((GraphicsLayerScope) -> Unit)?,
    ) {
        if (this.position != position) {
            this.position = position
            wrapper.layoutNode.layoutDelegate.lookaheadPassDelegate?.onPositionChanged()
            DensityMeasureScope.invalidateAlignment(wrapper)
        }
        // During a placement that exists only for alignment, the position change is still recorded
        // but children are not placed.
        if (isPlacingForAlignment) return
        placeChildren()
    }

    fun positionIn(ancestor: LookaheadDelegate): IntOffset {
        var offset = IntOffset.Zero
        var di: LookaheadDelegate = this

        // The ancestor must lie on the wrappedBy chain, or a !! throws once the chain ends. For
        // example, positions (2,3) and (5,0) below the ancestor sum to (7,3).
        while (di != ancestor) {
            offset += di.position
            di = di.wrapper.wrappedBy!!.lookaheadDelegate!!
        }
        return offset
    }
}
