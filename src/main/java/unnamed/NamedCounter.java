/*
 * Parcelable pairing a name with an AtomicLong counter. A new counter starts at 0, and the parcel
 * carries the counter's current value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter implements Parcelable {
    public static final Parcelable.Creator<NamedCounter> CREATOR = new ParcelCreators(7);
    public final AtomicLong counter;
    public final String name;

    public NamedCounter(String str) {
        this.name = str;
        this.counter = new AtomicLong(0L);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The order is name, then value. The Parcel constructor reads in the same order, so the
        // two must change together.
        parcel.writeString(this.name);
        parcel.writeLong(this.counter.get());
    }

    public NamedCounter(Parcel parcel) {
        this.name = parcel.readString();
        // The restored counter continues from the value that was written, not from 0.
        this.counter = new AtomicLong(parcel.readLong());
    }
}
