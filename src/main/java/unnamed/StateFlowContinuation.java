/*
 * Continuation for the state collector's emit: it stores the result, sets label's top bit, then
 * re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateFlowContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final FlowTransform3 stateCollector;

    public StateFlowContinuation(FlowTransform3 flowTransform3, Continuation continuation2) {
        super(continuation2);
        this.stateCollector = flowTransform3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateCollector.emit(null, this);
    }
}
