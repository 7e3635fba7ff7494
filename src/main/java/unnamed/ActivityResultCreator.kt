/*
 * Rebuilds an ActivityResult from a parcel, reading fields in a fixed order; the constructor's
 * kind is ignored.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** Reads an [ActivityResult] back in the order that its writeToParcel writes it. */
class ActivityResultCreator(@Suppress("unused") kind: Int) : Parcelable.Creator<ActivityResult> {
    override fun createFromParcel(parcel: Parcel): ActivityResult {
        val resultCode = parcel.readInt()
        // A flag of 0 means no Intent follows, so nothing more is read. Any other value reads a
        // full Intent next.
        val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
        return ActivityResult(resultCode, data)
    }

    /**
     * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires.
     */
    override fun newArray(size: Int): Array<ActivityResult?> = arrayOfNulls(size)
}
