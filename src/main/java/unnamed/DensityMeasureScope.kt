/*
 * Abstract measure scope that is also a Placeable. It converts between px, dp and sp using
 * getDensity, builds layout results after checking their size, and reports alignment lines shifted
 * by its position. Subclasses supply the attachment state, raw alignment values, measured size and
 * results.
 */
package unnamed

import kotlin.jvm.functions.Function1

abstract class DensityMeasureScope : Placeable(), MeasureContext {
    var isMeasuring = false
    var isLayoutValid = false

    val invalidationListener = MeasureScopeLambda(this, 0)

    companion object {
        // Invalidates the node's own alignment lines when the outer host belongs to a different
        // layout node or is absent. Otherwise it invalidates the lines of the parent lines owner,
        // if there is one with lines.
        @JvmStatic
        fun refreshAlignmentOwner(rl: ViewHost) {
            val outerHost = rl.outer
            val outerNode = outerHost?.layoutNode
            val node = rl.layoutNode

            if (outerNode != node) {
                node.I.o.alignmentLines.invalidate()
            } else {
                val owner: LinesOwner? = node.I.o.parentLinesOwner()
                if (owner != null) {
                    val lines: AlignmentLines? = (owner as MeasurePassOwner).alignmentLines
                    if (lines != null) {
                        lines.invalidate()
                    }
                }
            }
        }
    }

    override fun pxToSp(pxValue: Float): Long {
        return FloatKt.toSpValue(this, toDp(pxValue))
    }

    override fun isLookingAhead(): Boolean {
        return false
    }

    /**
     * With density 2.0, 8 dp becomes 16 px here, and toDp(16) returns 8.
     */
    override fun toPx(dp: Float): Float {
        return getDensity() * dp
    }

    override fun roundToPx(sp: Long): Int {
        return MathUtil.roundToInt(toPxFromSize(sp))
    }

    override fun roundToPx(dp: Float): Int {
        return FloatKt.roundedPx(this, dp)
    }

    override fun toSize(l: Long): Long {
        return FloatKt.sizeValue(l, this)
    }

    override fun toPxFromSize(l: Long): Float {
        return FloatKt.pxValue(l, this)
    }

    override fun toDpSize(l: Long): Long {
        return FloatKt.dpSizeValue(l, this)
    }

    override fun toDp(i: Int): Float {
        return i / getDensity()
    }

    override fun toDp(f: Float): Float {
        return f / getDensity()
    }

    override fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<*, Unit?>): LayoutResult {
        // Masking with the top eight bits rejects negative sizes and anything above 16777215; for
        // example, a width of 16777216 or -1 throws, while 16777215 passes.
        if (width and 0xff000000.toInt() != 0 || height and 0xff000000.toInt() != 0) {
            var message = "Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215."
            if (true) throw IllegalStateException(message.toString())
        }
        return SimpleLayoutResult(width, height, alignmentLines, placementBlock, this)
    }

    override fun getFloatValue(l: Long): Float {
        return FloatKt.floatValue(l, this)
    }

    /**
     * Int.MIN_VALUE means no value and is returned when the scope is detached or the line is
     * unknown. Otherwise the low 32 bits of the packed position are added, so a line value of 5
     * with a low half of 10 gives 15.
     */
    override fun get(alignmentLine: AlignmentKey): Int {
        if (!isAttached()) {
            return Int.MIN_VALUE
        }

        val lineValue: Int = getAlignmentLineValue(alignmentLine)
        if (lineValue == Int.MIN_VALUE) {
            return Int.MIN_VALUE
        }

        val packed: Long = position
        return lineValue + (packed and 0xffffffffL).toInt()
    }

    abstract fun isAttached(): Boolean

    abstract fun getAlignmentLineValue(p0: AlignmentKey): Int

    abstract fun getMeasuredSize(): Long

    abstract fun remeasure()

    abstract fun getMeasureResult(): LayoutResult

    abstract fun getDelegate(): DensityMeasureScope
}
