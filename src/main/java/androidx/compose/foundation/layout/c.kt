/*
 * Forwards size calls to Compose's size modifiers, appending each to the modifier passed in. The
 * Int overloads read a whole number as dp, so 48 becomes Dp(48f). heightIn starts from an empty
 * Modifier instead of taking one in, so the caller must chain its result onto their own modifier.
 * defaultMinSize takes a mask whose bit 1 swaps minWidth for Dp.Unspecified.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// SizeKt as the compiled layouts call it (its minified name); each hands on to the real modifier.
object c {
    /** Modifier.fillMaxWidth. */
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.fillMaxHeight. */
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** Modifier.height. */
    fun e(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /**
     * Reads the Int as dp, so 56 gives a 56 dp height.
     */
    fun e(modifier: Modifier, height: Int): Modifier = modifier.height(Dp(height.toFloat()))

    /** Modifier.size. */
    fun h(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    /**
     * Makes the same conversion for a square size: 24 gives 24 dp on both sides.
     */
    fun h(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))

    /** Modifier.width. */
    fun j(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** Modifier.defaultMinSize; mask bit 1 leaves minWidth and bit 2 minHeight unspecified. */
    fun b(modifier: Modifier, minWidth: Dp, mask: Int): Modifier =
        modifier.defaultMinSize(
            if (mask and 1 != 0) Dp.Unspecified else minWidth,
            Dp.Unspecified,
        )

    /**
     * Converts the Float to dp and applies the same mask, so with bit 1 set the value passed is
     * ignored.
     */
    fun b(modifier: Modifier, minWidth: Float, mask: Int): Modifier = b(modifier, Dp(minWidth), mask)

    /** Modifier.heightIn. */
    fun f(minHeight: Dp, maxHeight: Dp): Modifier = Modifier.heightIn(minHeight, maxHeight)

    /** Modifier.wrapContentHeight. */
    fun l(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Modifier.wrapContentSize. */
    fun m(modifier: Modifier, alignment: Alignment): Modifier = modifier.wrapContentSize(alignment)
}
