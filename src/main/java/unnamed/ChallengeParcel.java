/*
 * Parcelable challenge record holding a version code, a parsed challenge type, raw bytes and an
 * optional label. It is written with field ids 1 to 4, and its equality and hash ignore the
 * version code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class ChallengeParcel extends BaseSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ChallengeParcel> CREATOR = new SafeParcelCreators(28);

    public final int versionCode;
    public final ChallengeType type;
    public final byte[] data;
    public final String label;

    public ChallengeParcel(int versionCode, String type, byte[] data, String label) {
        super(0);
        this.versionCode = versionCode;
        // The type arrives as a string; an unrecognised one surfaces as IllegalArgumentException,
        // so a constructed instance always has a non-null parsed type.
        try {
            this.type = ChallengeType.fromString(type);
        } catch (UnsupportedChallengeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        this.data = data;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChallengeParcel)) {
            return false;
        }
        ChallengeParcel challengeParcel = (ChallengeParcel) obj;
        // Bytes are compared by content, the type by reference, and the label null-safely. Two
        // records differing only in versionCode are equal.
        if (!Arrays.equals(this.data, challengeParcel.data) || this.type != challengeParcel.type) {
            return false;
        }
        String str2 = this.label;
        if (str2 != null) {
            return str2.equals(challengeParcel.label);
        }
        if (challengeParcel.label != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the data hash, then the type hash, then the label hash with factor 31; a null
        // label adds 0. With data hash 1, type hash 2 and no label, this is ((1 + 31) * 31 + 2) *
        // 31 = 30814. versionCode is left out here as in equals.
        int hashCode = (this.type.hashCode() + ((Arrays.hashCode(this.data) + 31) * 31)) * 31;
        String str = this.label;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 1 is a header with size 4 followed by the raw int. Fields 2 to 4 use typed writers
        // that take their own ids, and the header position recorded here is closed at the end.
        int headerPosition = ModuleHelpersKt.beginObjectHeader(20293, parcel);
        ModuleHelpersKt.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ModuleHelpersKt.writeString(parcel, 2, this.type.value, false);
        ModuleHelpersKt.writeByteArray(parcel, 3, this.data, false);
        ModuleHelpersKt.writeString(parcel, 4, this.label, false);
        ModuleHelpersKt.finishObjectHeader(headerPosition, parcel);
    }
}
