/*
 * Keeps per-bitmap reference counts, keyed by identity hash and holding only weak references, and
 * returns a bitmap to the pool only when its count reaches zero while its entry is still valid.
 * Every public method is synchronized and ends with clearEmptyReferences, which sweeps entries
 * whose bitmap was collected.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference

class BitmapReferenceCounter(
    val weakMemoryCache: cR2,
    val bitmapPool: gP1
) : BitmapTracker {

    val bitmapRefs = IntSparseArray<BitmapEntry>(0)
    var operations = 0

    @Synchronized
    override fun trackBitmap(bitmap: Bitmap, cachedInMemory: Boolean) {
        val key = System.identityHashCode(bitmap)
        if (cachedInMemory) {
            // Only this path creates a valid entry, and an existing entry is left unchanged. If
            // another bitmap has the same identity hash, findEntry misses and put replaces that
            // bitmap's entry.
            findEntry(key, bitmap)
                ?: bitmapRefs.put(key, BitmapEntry(WeakReference(bitmap), true))
        } else {
            val entry = findEntry(key, bitmap) ?: BitmapEntry(WeakReference(bitmap), false)
                .also { bitmapRefs.put(key, it) }
            // Nothing in this class sets the flag back to true, so this bitmap can no longer be
            // released to the pool.
            entry.isValid = false
        }
        clearEmptyReferences()
    }

    @Synchronized
    override fun releaseBitmap(bitmap: Bitmap): Boolean {
        val key = System.identityHashCode(bitmap)
        val entry = findEntry(key, bitmap) ?: return false
        entry.count--
        val shouldRelease = entry.count <= 0 && entry.isValid
        if (shouldRelease) {
            // Remove the entry for this key.
            val index = ArraySearch.binarySearch(bitmapRefs.keys, bitmapRefs.entryCount, key)
            if (index >= 0) {
                val values = bitmapRefs.values
                if (values[index] !== SparseArrayMarkers.DELETED) {
                    values[index] = SparseArrayMarkers.DELETED
                    bitmapRefs.garbage = true
                }
            }
            weakMemoryCache.e(bitmap)
            // The pool put runs later on the main looper, outside this lock.
            mainHandler.post { bitmapPool.put(bitmap) }
        }
        clearEmptyReferences()
        return shouldRelease
    }

    @Synchronized
    override fun acquireBitmap(bitmap: Bitmap) {
        val key = System.identityHashCode(bitmap)
        val entry = findEntry(key, bitmap) ?: BitmapEntry(WeakReference(bitmap), false)
            .also { bitmapRefs.put(key, it) }
        entry.count++
        clearEmptyReferences()
    }

    fun clearEmptyReferences() {
        // The counter is read before it is incremented and is never reset, so the first 50 calls
        // skip the sweep and every later call sweeps.
        if (operations++ >= 50) {
            // Remove all entries with empty references.
            val keysToRemove = (0 until bitmapRefs.size())
                .filter { i -> bitmapRefs.valueAt(i).bitmap.get() == null }
            for (i in keysToRemove) {
                val values = bitmapRefs.values
                if (values[i] !== SparseArrayMarkers.DELETED) {
                    values[i] = SparseArrayMarkers.DELETED
                    bitmapRefs.garbage = true
                }
            }
        }
    }

    fun findEntry(key: Int, bitmap: Bitmap): BitmapEntry? {
        return bitmapRefs.get(key)
            ?.takeIf { it.bitmap.get() === bitmap }
    }

    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
    }
}
