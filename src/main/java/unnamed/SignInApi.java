/*
 * Builds a static "SignIn.API" descriptor from a client key and a client builder when the class
 * first loads.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApi {
    public static final ApiDescriptor SIGN_IN_API;
    public static final ApiClientKey CLIENT_KEY;

    static {
        SignInClientBuilder builder = new SignInClientBuilder();
        CLIENT_KEY = new ApiClientKey(0);
        new Scope(1, "profile");
        new Scope(1, "email");
        SIGN_IN_API = new ApiDescriptor("SignIn.API", CLIENT_KEY, builder);
    }
}
