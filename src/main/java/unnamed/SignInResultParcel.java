/*
 * Parcelable sign-in result built from a user session. It keeps the session, picks provider info
 * from the session's profiles and copies the session's extra credential info. These three are
 * written as parcel fields 1 to 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class SignInResultParcel implements SignInResult {
    public static final Parcelable.Creator<SignInResultParcel> CREATOR = new ParcelCreators(28);
    public UserSession response;
    public ProviderInfo primaryInfo;
    public CredentialInfo extraInfo;

    public SignInResultParcel(UserSession session) {
        Checks.checkNotNull(session);
        this.response = session;
        List<UserProfile> profiles = session.profiles;
        this.primaryInfo = null;
        // The loop does not stop at a match, so the last profile with non-empty rawInfo wins; e.g.
        // of profiles A, B and C where only A and C have rawInfo, C is chosen.
        for (int i = 0; i < profiles.size(); i++) {
            if (!TextUtils.isEmpty(profiles.get(i).rawInfo)) {
                this.primaryInfo = new ProviderInfo(profiles.get(i).providerId, profiles.get(i).rawInfo, session.userState);
            }
        }
        // With no profiles, or none having rawInfo, the code falls back to info built from the
        // user state alone.
        if (this.primaryInfo == null) {
            this.primaryInfo = new ProviderInfo(session.userState);
        }
        this.extraInfo = session.extraInfo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.response, i, false);
        ParcelWriter.writeParcelable(parcel, 2, this.primaryInfo, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.extraInfo, i, false);
        ParcelWriter.endObject(start, parcel);
    }

    /**
     * The no-argument constructor leaves all three fields null.
     */
    public SignInResultParcel() {
    }
}
