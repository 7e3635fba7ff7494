/*
 * Exposes a frame's bitmap and a flag through two getters that implementations supply.
 */
package unnamed

import android.graphics.Bitmap

/** A decoded frame: its bitmap and whether it is flagged. */
interface FrameSource {
    fun getBitmap(): Bitmap
    fun isFlagged(): Boolean
}
