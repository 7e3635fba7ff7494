/*
 * Carries an account's token, display name, email, photo, provider, locale, flags, extra value and
 * two status flags as a Parcelable. Instances come from the full constructor or from an
 * AccountInfoBuilder, and CREATOR supplies the reading side. writeToParcel writes the ten fields
 * into numbered slots 1 to 10 through ParcelWriter, so each slot number must match what the
 * reading side expects for that field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class AccountInfo extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<AccountInfo> CREATOR = new SafeParcelCreator(3);

    public final String extra;
    public String locale;
    public final String displayName;
    public final String email;
    public final String photoUrl;
    public final String providerId;
    public final String token;
    public final boolean newUser;
    public int flags;
    public final boolean verified;

    public AccountInfo(String token, String displayName, String email, String photoUrl, boolean verified, String providerId, boolean newUser, String locale, int flags, String extra) {
        super(0);
        this.token = token;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.verified = verified;
        this.providerId = providerId;
        this.newUser = newUser;
        this.locale = locale;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Copies only the builder's token, name, photo, provider and the two status flags. Email and
     * extra are set to null, while locale and flags are never assigned and keep their defaults of
     * null and 0.
     */
    public AccountInfo(AccountInfoBuilder builder) {
        super(0);
        this.token = (String) builder.token;
        this.displayName = (String) builder.displayName;
        this.email = null;
        this.photoUrl = (String) builder.photoUrl;
        this.verified = builder.verified;
        this.providerId = (String) builder.providerId;
        this.newUser = builder.newUser;
        this.extra = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObjectHeader after the last slot, so the
        // two calls bracket slots 1 to 10.
        int i = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.token, false);
        ParcelWriter.writeString(parcel, 2, this.displayName, false);
        ParcelWriter.writeString(parcel, 3, this.email, false);
        ParcelWriter.writeString(parcel, 4, this.photoUrl, false);
        // Booleans and the int get an explicit 4-byte header followed by writeInt, with true
        // stored as 1 and false as 0.
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        ParcelWriter.writeString(parcel, 6, this.providerId, false);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.newUser ? 1 : 0);
        ParcelWriter.writeString(parcel, 8, this.locale, false);
        int i3 = this.flags;
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(i3);
        ParcelWriter.writeString(parcel, 10, this.extra, false);
        ParcelWriter.finishObjectHeader(i, parcel);
    }
}
