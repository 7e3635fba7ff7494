/*
 * A parcelable pair of an int code and a payload. writeToParcel opens an object header, writes the
 * code as field 1 and the payload as field 2, then closes the header; CREATOR is the shared
 * creator for this type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends SafeParcelableBase
{
    public static final Parcelable.Creator<ParcelableHolder> CREATOR;
    public final int code;
    public final ParcelPayload payload;
    
    static {
        CREATOR = new ParcelCreator(24);
    }
    
    public ParcelableHolder(final int code, final ParcelPayload payload) {
        super(0);
        this.code = code;
        this.payload = payload;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = ModuleHelpersKt.beginObjectHeader(20293, parcel);
        // Field 1 is declared as four bytes, the size of the int written next.
        ModuleHelpersKt.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ModuleHelpersKt.writeParcelable(parcel, 2, this.payload, n, false);
        ModuleHelpersKt.finishObjectHeader(header, parcel);
    }
}
