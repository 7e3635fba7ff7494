/*
 * Executor with at most one worker thread and an unbounded queue, so tasks run one at a time in
 * queue order. Runnables passed to submit are wrapped in a TrackedFutureTask that refers back to
 * this executor.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutor extends ThreadPoolExecutor {
    public final ExecutorOwner owner;

    public SingleThreadExecutor(ExecutorOwner executorOwner) {
        super(1, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
        this.owner = executorOwner;
        setThreadFactory(new WorkerThreadFactory());
        // Even the single core thread exits after one idle minute, and a new thread starts when
        // the next task arrives.
        allowCoreThreadTimeOut(true);
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return new TrackedFutureTask(this, runnable, obj);
    }
}
