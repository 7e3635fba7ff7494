package unnamed

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * 持有 Bitmap 弱引用的条目。
 */
class BitmapEntry(
    val generation: Int,
    val bitmap: WeakReference<Bitmap?>,
    val recycled: Boolean,
    val size: Int,
)
