/*
 * Identifies an account key by id, name, tag, uri, a verified flag and a version, and writes those
 * six values into numbered Parcel slots through ParcelWriter. Equality and hashing both use id,
 * name, uri, verified and version but leave out tag, so two keys that differ only in tag are equal
 * and hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class AccountKey extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<AccountKey> CREATOR = new CreatorFactory(9);

    public final String id;
    public final String name;
    public final String tag;
    public final String uri;
    public final boolean verified;
    public final int version;

    public AccountKey(String id, String name, String tag, String uri, boolean verified, int version) {
        super(0);
        // id goes through CoroutineBuilders.checkNotNull before any field is set; the other
        // strings are stored unchecked.
        CoroutineBuilders.checkNotNull(id);
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.uri = uri;
        this.verified = verified;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountKey)) {
            return false;
        }
        AccountKey accountKey = (AccountKey) obj;
        // A null obj fails instanceof and yields false. The compared fields are the same ones
        // boxed into hashCode, which keeps equal keys hashing alike.
        return BitUtils.equal(this.id, accountKey.id) && BitUtils.equal(this.uri, accountKey.uri) && BitUtils.equal(this.name, accountKey.name) && BitUtils.equal(this.verified, accountKey.verified) && this.version == accountKey.version;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.verified;
        Integer version = this.version;
        return Arrays.hashCode(new Object[] { this.id, this.name, this.uri, bool, version
        });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int i = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.id, false);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeString(parcel, 3, this.tag, false);
        ParcelWriter.writeString(parcel, 4, this.uri, false);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        // version gets a 4-byte header and is written as is, right after verified, which is stored
        // as 1 or 0.
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishObjectHeader(i, parcel);
    }
}
