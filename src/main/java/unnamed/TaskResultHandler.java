/*
 * Forwards a Play services Task's completion, failure and success callbacks to one AuthRepository.
 * A failure is first wrapped in a TaskResults. A success result is read as a SignInResultParcel,
 * and its account ID and email form an IdpCredential that becomes a sign-in request, submitted
 * together with the parcel.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultHandler
implements OnSuccessListener,
OnFailureListener,
OnCompleteListener {
    public final AuthRepository authRepository;

    public TaskResultHandler(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public void onComplete(Task task) {
        this.authRepository.onTaskComplete(task);
    }

    @Override
    public void onFailure(Exception exception) {
        TaskResults taskResults = TaskResults.fromException(exception);
        this.authRepository.onTaskFailed(taskResults);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast requires the task to produce a SignInResultParcel. The other three credential
        // fields are left null.
        SignInResultParcel signInResultParcel = (SignInResultParcel)object;
        AuthBase authBase = this.authRepository;
        String string2 = signInResultParcel.extraInfo.accountId;
        String string3 = signInResultParcel.response.info.email;
        IdpCredential idpCredential = new IdpCredential(string2, string3, null, null, null);
        authBase.submit(new SignInHandler(idpCredential).buildRequest(), signInResultParcel);
    }
}
