/*
 * Holds the state of a suspended call to AuthTokenFlow.emitRefreshDecision; on resume it stores
 * the result, sets the sign bit of label, and calls the method again with null arguments and this
 * object.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class ResumeContinuation2 extends Continuation3 {
    public FlowCollector collector;
    public Object result;
    public final AuthTokenFlow owner;
    public int label;

    public ResumeContinuation2(AuthTokenFlow flow, Continuation3 continuation) {
        super(continuation);
        this.owner = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthTokenFlow.emitRefreshDecision(this.owner, null, null, this);
    }
}
