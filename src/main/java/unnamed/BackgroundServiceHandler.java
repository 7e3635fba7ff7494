/*
 * Declares a contract for running background services as a suspending call, cancelling that run,
 * and tracking whether a job reschedule is needed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface BackgroundServiceHandler {
    boolean getNeedsJobReschedule();

    void setNeedsJobReschedule(boolean needsJobReschedule);

    boolean cancelRunBackgroundServices();

    Object runBackgroundServices(@NotNull Continuation<? super Unit> continuation);
}
