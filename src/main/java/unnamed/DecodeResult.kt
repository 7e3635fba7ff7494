/*
 * Pairs a decoded drawable with a flag telling whether it was sampled.
 */
package unnamed

import android.graphics.drawable.Drawable

internal data class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean,
)
