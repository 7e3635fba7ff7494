/*
 * Gathers Compose alignment and arrangement constants under many alias names, and passes
 * measure-policy requests on to MeasurePolicies. Each alias is a getter that returns the library
 * constant, so several names share one value: topStart, DEFAULT and boxAlignment all give
 * Alignment.TopStart. StartAlignment lets one value serve as both a two-dimensional and a
 * horizontal alignment. BoxLayout, ColumnLayout and RowLayout repeat one call under several method
 * names and pass the alignment, arrangement and composer straight through.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// Alignment's and Arrangement's companions, by the names that the layouts give the values.
object Alignments {
    /**
     * The aliases down to boxContentAlignment all return Alignment.TopStart; each names the
     * constant itself, so changing one leaves the others as they are.
     */
    val topStart: Alignment get() = Alignment.TopStart
    val TOP_START: Alignment get() = Alignment.TopStart
    val DEFAULT: Alignment get() = Alignment.TopStart
    val boxAlignment: Alignment get() = Alignment.TopStart
    val boxContentAlignment: Alignment get() = Alignment.TopStart
    val topEnd: Alignment get() = Alignment.TopEnd
    val TOP_CENTER: Alignment get() = Alignment.TopCenter
    /**
     * center, CENTER, imageAlignment and placeholderAlignment all return Alignment.Center.
     */
    val center: Alignment get() = Alignment.Center
    val CENTER: Alignment get() = Alignment.Center
    val imageAlignment: Alignment get() = Alignment.Center
    val placeholderAlignment: Alignment get() = Alignment.Center
    val centerStart: Alignment get() = Alignment.CenterStart
    /**
     * Bottom start puts a text block at the lower left in left-to-right layouts and at the lower
     * right in right-to-left ones.
     */
    val textBlockAlignment: Alignment get() = Alignment.BottomStart
    /**
     * Sheet is the only alias for bottom center.
     */
    val Sheet: Alignment get() = Alignment.BottomCenter
    /**
     * From here on the values are horizontal only, for column-style layouts, not for a Box.
     */
    val start: Alignment.Horizontal get() = Alignment.Start
    val startHorizontally: Alignment.Horizontal get() = Alignment.Start
    val columnAlignment: Alignment.Horizontal get() = Alignment.Start
    val columnHorizontalAlignment: Alignment.Horizontal get() = Alignment.Start
    val centerHorizontally: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val CENTER_HORIZONTALLY: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val END: Alignment.Horizontal get() = Alignment.End
    /**
     * These values are vertical only, for row-style layouts.
     */
    val top: Alignment.Vertical get() = Alignment.Top
    val rowAlignment: Alignment.Vertical get() = Alignment.Top
    val centerVertically: Alignment.Vertical get() = Alignment.CenterVertically
    val CENTER_VERTICALLY: Alignment.Vertical get() = Alignment.CenterVertically

    /** Start: a column's Start, or a box's TopStart. */
    val START: StartAlignment get() = StartAlignment

    /** The key of a coroutine's Job in its context. */
    val jobKey: CoroutineContext.Key<Job> get() = Job
}

/**
 * Implements both Alignment and Alignment.Horizontal, so one object fits a Box and a Column. The
 * two-dimensional form defers to TopStart and the one-dimensional form defers to Start.
 */
object StartAlignment : Alignment, Alignment.Horizontal {
    /**
     * In a 100x100 space, a 20x20 child lands at (0, 0) left-to-right and at (80, 0)
     * right-to-left.
     */
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        Alignment.TopStart.align(size, space, layoutDirection)

    /**
     * Returns 0 left-to-right and space minus size right-to-left, for example 80 for a size of 20
     * in a space of 100.
     */
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int =
        Alignment.Start.align(size, space, layoutDirection)
}

/**
 * A single alias for a Box's content alignment; it is TopStart, like Alignments.topStart.
 */
object BoxAlignments {
    val contentAlignment: Alignment get() = Alignment.TopStart
}

/**
 * Arrangement aliases; as with the alignments, names within a group share one constant.
 */
object Arrangements {
    val top: Arrangement.Vertical get() = Arrangement.Top
    val TOP: Arrangement.Vertical get() = Arrangement.Top
    val topArrangement: Arrangement.Vertical get() = Arrangement.Top
    val start: Arrangement.Horizontal get() = Arrangement.Start
    val START: Arrangement.Horizontal get() = Arrangement.Start
    val defaultArrangement: Arrangement.Horizontal get() = Arrangement.Start
    val center: Arrangement.HorizontalOrVertical get() = Arrangement.Center
    val CENTER: Arrangement.HorizontalOrVertical get() = Arrangement.Center
    /**
     * spaceBetween and SPACED both give SpaceBetween, which puts free space between children and
     * none at the ends.
     */
    val spaceBetween: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
    val SPACED: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween
    /**
     * alignments returns Arrangement.Top, the same as top and TOP.
     */
    val alignments: Arrangement.Vertical get() = Arrangement.Top

    /**
     * Leaves fixed gaps between children: three children spaced by 8 dp get two 8 dp gaps.
     */
    fun spacedBy(space: androidx.compose.ui.unit.Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

/**
 * Another name for Arrangements; both names refer to the same object.
 */
typealias LayoutArrangements = Arrangements

/**
 * Every method here makes the same call to MeasurePolicies.box, so they can be used
 * interchangeably.
 */
object BoxLayout {
    /**
     * The alignment, propagateMinConstraints and composer are all handed on unchanged.
     */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        MeasurePolicies.box(alignment, propagateMinConstraints, composer)

    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        MeasurePolicies.box(alignment, propagateMinConstraints, composer)

    fun rememberMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        MeasurePolicies.box(alignment, propagateMinConstraints, composer)

    fun rememberPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        MeasurePolicies.box(alignment, propagateMinConstraints, composer)

    fun rememberBoxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer) =
        MeasurePolicies.box(alignment, propagateMinConstraints, composer)
}

/**
 * Another name for BoxLayout.
 */
typealias BoxLayouts = BoxLayout

/**
 * Three names for the same MeasurePolicies.column call with the same arguments.
 */
object ColumnLayout {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) =
        MeasurePolicies.column(arrangement, alignment, composer)

    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) =
        MeasurePolicies.column(arrangement, alignment, composer)

    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer) =
        MeasurePolicies.column(arrangement, alignment, composer)
}

/**
 * Another name for ColumnLayout.
 */
typealias ColumnLayouts = ColumnLayout

/**
 * Two names for the same MeasurePolicies.row call.
 */
object RowLayout {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        MeasurePolicies.row(arrangement, alignment, composer)

    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer) =
        MeasurePolicies.row(arrangement, alignment, composer)
}
