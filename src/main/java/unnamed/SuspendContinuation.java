/*
 * Continuation state for a suspending SuspendHost.run call. It holds the resume result, the label
 * that run dispatches on, and fields that run can use to keep values across suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public SuspendHost spilledHost;
    public Throwable exceptionState;
    public Continuation resumeCallback;
    public Object result;
    public int label;
    public final SuspendHost host;

    public SuspendContinuation(SuspendHost suspendHost, ContinuationBase continuation) {
        super(continuation);
        this.host = suspendHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as resuming before run is
        // re-entered with it; run's first two arguments are null in this case.
        this.label |= Integer.MIN_VALUE;
        return this.host.run(null, null, this);
    }
}
