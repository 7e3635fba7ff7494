/*
 * Pairs an Intent with its own new TaskCompletionSource, so each holder has a separate task that
 * can be completed once.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskHolder {
    public final Intent intent;
    public final TaskCompletionSource completionSource;

    public IntentTaskHolder(final Intent intent) {
        this.completionSource = new TaskCompletionSource();
        this.intent = intent;
    }
}
