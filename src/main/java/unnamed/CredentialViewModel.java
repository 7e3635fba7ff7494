/*
 * Runs a credential hint flow. requestHint publishes a failure whose IntentRequiredException
 * carries request code 101 and the hint picker intent. handleActivityResult accepts only that
 * code, then looks up a provider for the picked credential's id, handing the view model, id and
 * credential to a HintCompletionListener. handleHintResult turns a finished task plus a credential
 * into a success or failure result.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.tasks.Task;

public final class CredentialViewModel extends AuthViewModel {
    public CredentialViewModel(Application application) {
        super(application);
    }

    /**
     * The hint request enables email address identifiers; code 101 here must match the check in
     * handleActivityResult.
     */
    public final void requestHint() {
        setResult(TaskResults.failure(
                new IntentRequiredException(101, Credentials.getClient(getAppContext()).getHintPickerIntent(new HintRequest.Builder().setEmailAddressIdentifierSupported(true).build()))));
    }

    public final void handleHintResult(String str, Credential credential, Task task) {
        // On success, the task result is cast to String and passed with str into UserBuilder, and
        // the credential's name and profile picture uri are added. On failure, the task's
        // exception is published instead.
        if (task.isSuccessful()) {
            UserBuilder builder = new UserBuilder((String) task.getResult(), str);
            builder.setName(credential.getName());
            builder.setPhotoUri(credential.getProfilePictureUri());
            setResult(TaskResults.success(builder.build()));
            return;
        }
        setResult(TaskResults.failure(task.getException()));
    }

    public final void handleActivityResult(int i, int i2, Intent intent) {
        // Acts only for request code 101 with result -1, which is Activity.RESULT_OK. Loading is
        // published before the provider lookup starts.
        if (i == 101 && i2 == -1) {
            setResult(TaskResults.loading());
            Credential credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");
            String id = credential.getId();
            GoogleIdTokenParser.fetchTopProvider(getAuth(), (FlowParams) getFlowParams(), id).addOnCompleteListener(new HintCompletionListener(this, id, 0, credential));
        }
    }
}
