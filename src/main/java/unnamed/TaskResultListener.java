/*
 * Listener for a Play services task that yields a SignInResultParcel. A success from either
 * callback goes to the flow's onSignInResult with the stored request. A failed completion passes
 * the wrapped exception to onFailure.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultListener implements OnSuccessListener, OnCompleteListener {
    public final ProviderFlow activity;
    public final AuthCredentialRequest callback;

    public TaskResultListener(ProviderFlow activity, AuthCredentialRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        ProviderFlow activity = this.activity;
        activity.getClass();
        // onComplete also fires for failed or cancelled tasks, so success is checked before
        // getResult, which would throw otherwise.
        if (task.isSuccessful()) {
            SignInResultParcel result = (SignInResultParcel) task.getResult();
            activity.onSignInResult(this.callback, result);
        } else {
            activity.onFailure(TaskResults.wrap(task.getException()));
        }
    }

    @Override
    public void onSuccess(Object value) {
        SignInResultParcel result = (SignInResultParcel) value;
        activity.onSignInResult(callback, result);
    }
}
