/*
 * Forwards padding and offset calls to Compose's padding, statusBarsPadding and offset modifiers,
 * each appending one element to the modifier it gets. In the masked forms, each set bit replaces
 * that argument with 0 dp before the call, so a caller can pass any value for a side it leaves at
 * zero. The Float overloads wrap raw numbers in Dp and hand on to the all-Dp form, where the mask
 * still applies.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// PaddingKt and OffsetKt as the compiled layouts call them (their minified names).
object a {
    /** Modifier.padding(start, top, end, bottom); mask bits 1, 2, 4, 8 leave each side at 0. */
    fun k(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) Dp(0f) else start,
            if (mask and 2 != 0) Dp(0f) else top,
            if (mask and 4 != 0) Dp(0f) else end,
            if (mask and 8 != 0) Dp(0f) else bottom,
        )

    /**
     * Only bottom arrives as Dp; with mask 1, a start of 16f still yields 0 dp.
     */
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Dp, mask: Int): Modifier =
        k(modifier, Dp(start), Dp(top), Dp(end), bottom, mask)

    /**
     * Only top arrives as Dp; the other sides are converted before the same mask is applied.
     */
    fun k(modifier: Modifier, start: Float, top: Dp, end: Float, bottom: Float, mask: Int): Modifier =
        k(modifier, Dp(start), top, Dp(end), Dp(bottom), mask)

    /** Modifier.padding(horizontal, vertical); mask bits 1 and 2 leave each at 0. */
    fun i(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) Dp(0f) else horizontal,
            vertical = if (mask and 2 != 0) Dp(0f) else vertical,
        )

    /**
     * A vertical of 8f becomes 8 dp unless mask bit 2 zeroes it.
     */
    fun i(modifier: Modifier, horizontal: Dp, vertical: Float, mask: Int): Modifier = i(modifier, horizontal, Dp(vertical), mask)

    /**
     * The Float horizontal is wrapped in Dp; mask bit 1 still zeroes it afterwards.
     */
    fun i(modifier: Modifier, horizontal: Float, vertical: Dp, mask: Int): Modifier = i(modifier, Dp(horizontal), vertical, mask)

    fun h(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal = horizontal, vertical = vertical)

    fun g(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    fun j(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

    fun f(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Modifier.statusBarsPadding. */
    fun b(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** Modifier.offset(x, y). */
    fun d(modifier: Modifier, x: Dp, y: Dp): Modifier = modifier.offset(x, y)

    /** Modifier.offset(x, y); mask bits 1 and 2 leave each at 0. */
    fun e(modifier: Modifier, x: Float, y: Dp, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) Dp(0f) else Dp(x), if (mask and 2 != 0) Dp(0f) else y)
}
