/*
 * A Parcelable pair of a name and an enabled flag, with value equality on both fields and a hash
 * built from the same fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class NamedFlag extends AbstractSafeParcelable {
    public final boolean enabled;
    public final String name;

    @NonNull
    public static final Parcelable.Creator<NamedFlag> CREATOR = new CreatorFactory(11);

    public NamedFlag(String name, boolean enabled) {
        super(0);
        // The name must be non-empty only when the flag is enabled; a disabled flag skips this
        // check.
        if (enabled) {
            CoroutineBuilders.checkNotEmpty(name);
        }
        this.enabled = enabled;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedFlag)) {
            return false;
        }
        NamedFlag namedFlag = (NamedFlag) obj;
        return this.enabled == namedFlag.enabled && BitUtils.equal(this.name, namedFlag.name);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), this.name});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes a header-framed record in which field 1 holds the flag as the int 1 or 0 and
        // field 2 holds the name. finishHeader closes the header that beginHeader opened.
        int beginHeader = ModuleHelpersKt.beginHeader(20293, parcel);
        ModuleHelpersKt.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ModuleHelpersKt.writeString(parcel, 2, this.name, false);
        ModuleHelpersKt.finishHeader(beginHeader, parcel);
    }
}
