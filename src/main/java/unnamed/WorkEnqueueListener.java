/*
 * Notified as work enqueueing begins, with the context and deadline status.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface WorkEnqueueListener {

    public void beginEnqueueingWork(@NotNull Context applicationContext, boolean reachedDeadline);

}
