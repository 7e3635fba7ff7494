/*
 * Resumes FlowUtilsKt.runCatchingWithTimeout with a zero timeout and a null argument. Unless that
 * call suspends again, its value is returned wrapped in a ResultWrapper.
 */
package unnamed;

public final class SuspendResultContinuation extends BaseContinuation {
    public int label;
    public Object result;

    public SuspendResultContinuation(ContinuationRef cs) {
        super(cs);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object runCatchingWithTimeout = FlowUtilsKt.runCatchingWithTimeout(0L, null, this);
        return runCatchingWithTimeout == SuspendMarkers.COROUTINE_SUSPENDED ? runCatchingWithTimeout : new ResultWrapper(runCatchingWithTimeout);
    }
}
