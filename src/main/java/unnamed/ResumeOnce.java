/*
 * Resumes a waiting caller at most once, using an atomic decision flag that completion and
 * suspension race on. afterCompletion forwards to afterResume. If the result arrives first, the
 * flag moves from 0 to 2 to record that; if the caller had already suspended (flag 1), the
 * intercepted delegate is resumed with the result; any other value throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class ResumeOnce extends ScopedCoroutine
{
    public static final AtomicIntegerFieldUpdater UPDATER;
    private volatile int _decision$volatile;
    
    static {
        UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision$volatile");
    }
    
    public ResumeOnce(final Continuation continuation2, final CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }
    
    @Override
    public final void afterCompletion(final Object o) {
        this.afterResume(o);
    }
    
    @Override
    public final void afterResume(final Object o) {
        // 0 = undecided, 1 = suspended (resume the caller here), 2 = resumed before suspending
        while (true) {
            final AtomicIntegerFieldUpdater updater = ResumeOnce.UPDATER;
            final int value = updater.get(this);
            if (value != 0) {
                if (value != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                CompletableFactory.resumeCancellable(ContinuationKt.intercepted(this.delegate), ResultState.toState(o), null);
            }
            else {
                // A failed compareAndSet means the other side changed the flag meanwhile, so the
                // loop rereads it.
                if (!updater.compareAndSet(this, 0, 2)) {
                    continue;
                }
                break;
            }
            break;
        }
    }
}
