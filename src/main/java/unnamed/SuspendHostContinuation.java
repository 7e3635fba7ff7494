/*
 * Continuation frame for SuspendHost.runSuspending that keeps the host and three values across
 * suspension. On resume it records the result, sets the sign bit of label, and re-enters
 * runSuspending with null arguments.
 */
package unnamed;

public final class SuspendHostContinuation extends BaseContinuation {
    public SuspendHost L$0;
    public ScopeValue L$1;
    public FrameValue L$2;
    public EntryValue L$3;
    public Object result;
    public int label;
    public final SuspendHost this$0;

    public SuspendHostContinuation(SuspendHost yg, BaseContinuation ds) {
        super(ds);
        this$0 = yg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHost.runSuspending(this.this$0, null, null, this);
    }
}
