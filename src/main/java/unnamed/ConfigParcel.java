/*
 * Parcelable bundle of a mode, two flags, a count and a limit. Each value is written as a numbered
 * parcel field, and reading back goes through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ConfigParcel extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new SafeParcelCreators(7);
    public final int mode;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int count;
    public final int limit;

    /**
     * The argument order differs from the field order: count and limit come before the two flags.
     */
    public ConfigParcel(int mode, int count, int limit, boolean flagOne, boolean flagTwo) {
        super(0);
        this.mode = mode;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields get ids 1 to 5 in the order mode, flagOne, flagTwo, count, limit, and booleans
        // are written as int 1 or 0. endObject must get the start position returned here to close
        // the object.
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flagOne ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flagTwo ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.limit);
        ParcelWriter.endObject(start, parcel);
    }
}
