/*
 * Wraps a Bitmap as a SourceConfigContract whose equality and hash follow the wrapped bitmap's own
 * equals and hashCode.
 */
package unnamed

import android.graphics.Bitmap

class BitmapSource(val bitmap: Bitmap) : SourceConfigContract {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BitmapSource) return false
		if (bitmap != other.bitmap) return false
		return true
	}

	override fun hashCode(): Int = bitmap.hashCode()
	override fun toString(): String = "OfBitmap(bitmap=$bitmap)"
}
