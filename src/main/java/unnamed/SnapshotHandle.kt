/*
 * Closeable wrapper whose close simply closes the wrapped cache snapshot.
 */
package unnamed

import java.io.Closeable

class SnapshotHandle(val snapshot: CacheSnapshot) : Closeable {
    override fun close() {
        this.snapshot.close()
    }
}
