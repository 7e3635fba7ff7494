package unnamed

import android.graphics.Bitmap

/**
 * Holds a bitmap together with a flag.
 */
public class BitmapFrame(
    private val bitmap: Bitmap,
    private val flagged: Boolean,
) : FrameSource {

    override fun getBitmap(): Bitmap = bitmap

    override fun isFlagged(): Boolean = flagged
}
