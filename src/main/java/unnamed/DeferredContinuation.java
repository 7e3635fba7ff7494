/*
 * Continuation that re-enters the backend client's requestBackend on resume and wraps the value
 * that comes back.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeferredContinuation extends Continuation3 {
    public final BackendApiClient f$0;
    public int label;
    public Object result;

    public DeferredContinuation(BackendApiClient n, Continuation3 continuation3) {
        super(continuation3);
        this.f$0 = n;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objRequestBackend = this.f$0.requestBackend(null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The suspension marker is returned unchanged so the caller also suspends. Any other value
        // is wrapped in a Result.
        return objRequestBackend == coroutineSingletons ? objRequestBackend : new Result<>(objRequestBackend);
    }
}
