/*
 * Holds a result code and an optional Intent, and writes them to a Parcel in a fixed layout: the
 * code first, then a 0 or 1 flag, then the Intent only when the flag is 1. CREATOR comes from
 * ActivityResultCreator.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ActivityResult(
    val resultCode: Int,
    val data: Intent?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String {
        // -1 and 0 print as RESULT_OK and RESULT_CANCELED; any other code prints as its number.
        val resultCodeToString = when (this.resultCode) {
            -1 -> "RESULT_OK"
            0 -> "RESULT_CANCELED"
            else -> this.resultCode.toString()
        }
        return "ActivityResult{resultCode=$resultCodeToString, data=$data}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.resultCode)
        // The flag tells a reader whether an Intent follows.
        if (this.data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.data.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> =
            ActivityResultCreator(0)
    }
}
