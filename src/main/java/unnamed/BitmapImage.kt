/*
 * Wraps an Android Bitmap as an ImageFilter and a RequestBuilderContract. Equality follows the
 * bitmap, and toString prints OfBitmap(bitmap=...).
 */
package unnamed

import android.graphics.Bitmap

data class BitmapImage(val bitmap: Bitmap) : ImageFilter, RequestBuilderContract {
    override fun toString(): String = "OfBitmap(bitmap=$bitmap)"
}
