/*
 * A mutable state holder that works with snapshots and can be written to an Android Parcel. Reads
 * and writes go through SnapshotRecords. The policy decides whether a new value counts as a change
 * and whether two edits made at the same time can be merged. writeToParcel stores the value, then
 * an integer code for the policy.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableMutableState<T>(
    value: T,
    override val policy: SnapshotMutationPolicy<T>
) : StateObjectImpl(), Parcelable, MutableState<T> {

    /**
     * The head of the record chain. firstStateRecord exposes it to the snapshot machinery, and its
     * setter expects a ValueRecord.
     */
    @JvmField
    var stateRecord: ValueRecord<T> = ValueRecord(value)

    override var firstStateRecord: StateRecord
        get() = stateRecord
        set(value) { stateRecord = value as ValueRecord<T> }

    override var value: T
        get() = (SnapshotRecords.readable(stateRecord, this) as ValueRecord<T>).value
        set(value) {
            val smgRecord = SnapshotRecords.current(stateRecord) as ValueRecord<T>
            // A value the policy calls equivalent is dropped, so no record is written and no write
            // is notified.
            if (!policy.equivalent(smgRecord.value, value)) {
                val record = stateRecord
                // The writable record is fetched and filled under the shared lock. The snapshot is
                // returned out of the block so that notifyWrite runs after the lock is released.
                val snapshot = synchronized(SnapshotRecords.lock) {
                    val current = SnapshotRecords.currentSnapshot()
                    (SnapshotRecords.overwritableRecord(record, this, current, smgRecord) as ValueRecord<T>).value = value
                    current
                }
                SnapshotRecords.notifyWrite(snapshot, this)
            }
        }

    public override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ): StateRecord? {
        val previousRecord = previous as ValueRecord<T>
        val currentRecord = current as ValueRecord<T>
        val appliedRecord = applied as ValueRecord<T>
        // Keeps the current record when both sides hold equivalent values. Otherwise it returns
        // null, so no merged record is produced.
        return when {
            policy.equivalent(
                currentRecord.value,
                appliedRecord.value
            ) -> current
            else -> null
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The value is written with writeValue and the policy code follows it, so a reader must
     * consume them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(value)
        MutationPolicies.structuralEqualityPolicy<T>()
        // Code 0 means structural, 1 referential and 2 never-equal. Any other policy makes error()
        // throw an IllegalStateException.
        val policyCode = if (policy == StructuralPolicy.instance) {
            0
        } else {
            MutationPolicies.referentialEqualityPolicy<T>()
            if (policy == ReferentialPolicy.instance) {
                1
            } else {
                MutationPolicies.neverEqualPolicy<T>()
                if (policy != NeverEqualsPolicy.instance) {
                    error("Only known types of MutableState's SnapshotMutationPolicy are supported")
                }
                2
            }
        }
        dest.writeInt(policyCode)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState<Any>> = StateCreator(0)
    }

    override fun toString(): String =
        "MutableState(value=${(SnapshotRecords.current(stateRecord) as ValueRecord<T>).value})@${hashCode()}"
}
