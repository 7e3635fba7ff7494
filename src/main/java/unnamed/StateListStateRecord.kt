/*
 * Snapshot record holding a list with its size and modification count. assign copies all three
 * under a shared lock, while create carries over only the list and leaves both counters at zero.
 */
package unnamed

class StateListStateRecord(var list: PersistentItems) : SnapshotRecord() {
    var size = 0
    var modificationCount = 0
    override fun assign(value: SnapshotRecord) {
        synchronized(ChangedBits.lock) {
            list = (value as StateListStateRecord).list
            size = (value as StateListStateRecord).size
            modificationCount = (value as StateListStateRecord).modificationCount
            val unit = Unit
        }
    }

    override fun create(): SnapshotRecord = StateListStateRecord(list)
}
