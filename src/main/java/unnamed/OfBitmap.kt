/*
 * Wraps a bitmap as one kind of source configuration, with data-class equality.
 */
package unnamed

import android.graphics.Bitmap

data class OfBitmap(
    val bitmap: Bitmap,
) : SourceConfigContract
