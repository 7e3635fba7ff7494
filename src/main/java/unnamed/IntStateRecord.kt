/*
 * Holds one Int for snapshots: assign copies the value from another record and throws for any
 * other record type, and create returns a new record with the current value.
 */
package unnamed

class IntStateRecord(
    @JvmField
    var value: Int
) : SnapshotRecord() {
    override fun assign(value: SnapshotRecord) {
        this.value = (value as IntStateRecord).value
    }

    override fun create(): SnapshotRecord = IntStateRecord(value)
}
