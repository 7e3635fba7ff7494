/*
 * Decides whether a bitmap may be cached. Images with a width or height under 75 pixels are
 * refused. Otherwise the answer is fdAvailable, which is rechecked from time to time by counting
 * the process's open file descriptors against a limit of 750.
 */
package unnamed

import java.io.File

object FdLimitPolicy : HardwareBitmapPolicy() {
    val fdDirectory = File("/proc/self/fd")

    @Volatile
    var openFdCount = 0

    @Volatile
    var fdAvailable = true

    override fun isCacheable(size: TargetSize): Boolean {
        if (size is PixelSize) {
            if (size.width < 75 || size.height < 75) {
                return false
            }
        }

        // Re-count the open file descriptors only on every 50th call
        synchronized(this) {
            // The counter is compared before it goes up, so the first recount happens on the 51st
            // call; until then fdAvailable keeps its initial true.
            if (openFdCount++ >= 50) {
                openFdCount = 0
                fdAvailable = ((fdDirectory.list() ?: emptyArray()).size < 750)
            }
            return fdAvailable
        }
    }
}
