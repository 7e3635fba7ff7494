/*
 * Observer that, on any change, marks itself handled and then closes the sign-in hub activity held
 * by its callbacks. It passes two of that activity's fields to setResult and then finishes it. The
 * LoaderHost argument is not stored.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class ActivityResultObserver implements ChangeObserver {
    public boolean handled;
    public final SignInCallbacks target;

    public ActivityResultObserver(LoaderHost loaderHost, SignInCallbacks callbacks) {
        this.handled = false;
        this.target = callbacks;
    }

    @Override
    public final void onChanged(Object value) {
        this.handled = true;
        SignInCallbacks callbacks = this.target;
        callbacks.getClass();
        SignInHubActivity signInHubActivity = (SignInHubActivity) callbacks.owner;
        // setResult comes before finish so the result is in place when the activity closes.
        signInHubActivity.setResult(signInHubActivity.N, signInHubActivity.O);
        signInHubActivity.finish();
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }
}
