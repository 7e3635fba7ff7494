/*
 * Holds the sources of one disk cache key, and closing the entry closes every source in turn.
 */
package unnamed

import java.io.Closeable

class CacheEntry(
	val diskCache: DiskCache,
	val key: String,
	val sequenceNumber: Long,
	val sources: ArrayList<CacheSource>,
	lengths: LongArray,
) : Closeable {

	override fun close() {
		for (source in sources) {
			TimeConverter.closeQuietly(source)
		}
	}
}
