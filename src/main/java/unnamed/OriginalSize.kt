package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A [Size] that represents the original dimensions of an image. */
object OriginalSize : Size() {

    /**
     * Parcelable looks up this static CREATOR field to rebuild the object from a Parcel.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val CREATOR: Parcelable.Creator<OriginalSize> = IndexedParcelCreator(28) as Parcelable.Creator<OriginalSize>

    override fun toString() = "coil.size.OriginalSize"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object has no state, so a single int is all that is written.
        dest.writeInt(1)
    }
}
